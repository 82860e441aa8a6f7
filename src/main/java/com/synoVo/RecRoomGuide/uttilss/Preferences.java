/*
 * Stores a lock flag per item in a private SharedPreferences file, keyed by the item id as a
 * string. Because the key is the id alone, different item lists with the same ids share flags.
 */
package com.synoVo.RecRoomGuide.uttilss;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static final String filename = "new guide app shared data file";
    private final SharedPreferences SP;
    private final Context context;

    public Preferences(Context context) {
        this.context = context;
        SP = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void setLocked(int id, boolean locked){
        SharedPreferences.Editor editor = SP.edit();
        editor.putBoolean(String.valueOf(id), locked);
        // apply writes to disk in the background, while the in-memory value updates at once.
        editor.apply();
    }

    public boolean isLocked(int id){
        // The default is true, so an item is locked until setLocked(id, false) has been stored for
        // it.
        return SP.getBoolean(String.valueOf(id),true);
    }
}
