/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The preloaded ad; null until a preload finishes, and again once it is shown. */
    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /** Loads after the caller returns; the listener may be null. */
    public void preload(AppLovinAdLoadListener listener) {
        handler.post(() -> {
            ad = new AppLovinAd();
            if (listener != null) listener.adReceived(ad);
        });
    }

    /** A preloaded ad is shown once and reports the reward, posted; without one nothing happens. */
    public void show(Activity activity, AppLovinAdRewardListener listener) {
        AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        handler.post(() -> listener.userRewardVerified(shown, Collections.emptyMap()));
    }
}
