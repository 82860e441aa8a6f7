/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/** One instance for each ad unit id. */
public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd());
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /** The video starts and plays to its end, then the reward is granted. */
    @Override
    protected void onShown() {
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        handler.post(() -> rewardedListener.onRewardedVideoStarted(ad));
        handler.post(() -> rewardedListener.onRewardedVideoCompleted(ad));
        handler.post(() -> rewardedListener.onUserRewarded(ad, new MaxReward()));
    }
}
