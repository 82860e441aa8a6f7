/*
 * Wraps AppLovin interstitials for one activity, choosing whether to use them from
 * main_interstitial and which API family from is_max. Call loadInter before showInterstitial. Call
 * setOnInterListener before either, because the paths that end the ad flow call onInterDismissed
 * on it.
 */
package com.synoVo.RecRoomGuide.adss;

import android.app.Activity;
import android.content.Context;

import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.adss.appLovinAds.AppLovinAds;

public class Inter {
    private final Context context;
    private final Activity activity;
    private final AppLovinAds appLovinAds;


    public Inter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        appLovinAds = new AppLovinAds();
    }


    public void loadApplovinInter() {
        // Only a closed ad reports back; the completion and failure callbacks are left empty, so a
        // failed load shows up later as a false return from the show call.
        appLovinAds.setOnAdListener(new AppLovinAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdComplete() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onInterFailed() {

            }
        });
        if (Config.jsonData.is_max) {
            appLovinAds.loadInterstitial(activity);
        } else {
            appLovinAds.loadInterstitial_D(activity);
        }
    }

    /**
     * is_max picks the same pair of calls used at load time, and a false return from the show call
     * is treated as a dismissal so the caller's flow can go on.
     */
    public void showApplovinInter() {
        if (Config.jsonData.is_max) {
            if (!appLovinAds.showInterstitial()) {
                mOnInterListener.onInterDismissed();
            }
        } else {
            if (!appLovinAds.showInterstitial_D()) {
                mOnInterListener.onInterDismissed();
            }
        }

    }


    public interface OnInterListener {
        void onInterDismissed();
    }

    private OnInterListener mOnInterListener;

    public void setOnInterListener(OnInterListener onInterListener) {
        this.mOnInterListener = onInterListener;
    }

    public void loadInter() {
        if (Config.applovin.equals(Config.jsonData.main_interstitial)) {
            loadApplovinInter();
        }
    }

    /**
     * When another network is configured, dismissal is reported at once, so callers can always
     * wait on onInterDismissed.
     */
    public void showInterstitial() {
        if (Config.applovin.equals(Config.jsonData.main_interstitial)) {
            showApplovinInter();
        } else {
            mOnInterListener.onInterDismissed();
        }
    }


}
