/*
 * Loads a banner only when the config's main_banner names the AppLovin network, handing the
 * activity to this object's own AppLovinAds; any other value leaves the banner unloaded.
 */
package com.synoVo.RecRoomGuide.adss;

import android.app.Activity;
import android.content.Context;

import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.adss.appLovinAds.AppLovinAds;

public class Bnr {
    private final Context context;
    private final Activity activity;
    private final AppLovinAds appLovinAds;

    public Bnr(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        appLovinAds = new AppLovinAds();
    }

    /**
     * Comparing from the constant side means a null main_banner just skips loading.
     */
    public void loadBnr() {

        if (Config.applovin.equals(Config.jsonData.main_banner)) {
            loadApplovinBnr();
        }

    }


    private void loadApplovinBnr() {
        appLovinAds.loadApplovinBanner(activity);
    }

}
