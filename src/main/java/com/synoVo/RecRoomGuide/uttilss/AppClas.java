/*
 * Runs once per app process start. It empties the app's cache directory, then initialises the
 * Audience Network ads SDK. Any exception during cache deletion is swallowed so startup continues.
 */
package com.synoVo.RecRoomGuide.uttilss;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import java.io.File;

public class AppClas extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        trimCache(getApplicationContext());
        AudienceNetworkAds.initialize(getApplicationContext());
    }

    public void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) { /* deleting cache failed: ignored. */}
    }

    /**
     * Deletes depth-first: children go before their parent, since a directory can only be deleted
     * when empty. Stops and returns false at the first child that can't be deleted, and finally
     * deletes dir itself.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
