/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.adview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    /** The preloaded ad; null until a preload finishes, and again once it is shown. */
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(Context context) {
        this.context = context;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(context);
    }

    /** Loads after the caller returns, and fails without a network; the listener may be null. */
    public void preload(AppLovinAdLoadListener listener) {
        handler.post(() -> {
            if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
                if (listener != null) listener.failedToReceiveAd(AppLovinAdService.NO_NETWORK);
                return;
            }
            ad = new AppLovinAd();
            if (listener != null) listener.adReceived(ad);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * A preloaded ad is shown once: displayed, the reward, then hidden, each posted; without one
     * nothing happens.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener videoPlaybackListener, AppLovinAdDisplayListener displayListener) {
        AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        handler.post(() -> displayListener.adDisplayed(shown));
        handler.post(() -> rewardListener.userRewardVerified(shown, Collections.emptyMap()));
        handler.post(() -> displayListener.adHidden(shown));
    }
}
