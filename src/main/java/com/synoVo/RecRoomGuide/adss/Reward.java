/*
 * Wraps AppLovin rewarded ads, choosing whether to use them from main_rewarded and which API
 * family from is_max. Results go to a RewardedListener, which must be set before showRewarded. A
 * new ad is requested as soon as the shown one closes.
 */
package com.synoVo.RecRoomGuide.adss;

import android.app.Activity;
import android.content.Context;

import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.adss.appLovinAds.AppLovinAds;
import com.synoVo.RecRoomGuide.uttilss.InternetConnection;

public class Reward {
    private final Context context;
    private final Activity activity;
    private final AppLovinAds appLovinAds;
    /**
     * Set to 1 by loadRewarded, 0 when an ad completes and 2 when one fails; nothing in this class
     * reads it.
     */
    public int rewardedState;


    public Reward(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        appLovinAds = new AppLovinAds();
    }


    public void loadApplovinRewarded() {
        if (Config.jsonData.is_max) {
            appLovinAds.loadRewarded(activity);
        } else {
            appLovinAds.loadRewarded_D(activity);
        }
    }

    /**
     * The AppLovinAds listener is attached after the show call returns; a false return from that
     * call reports failure right away.
     */
    public void showApplovinRewarded() {

        if (Config.jsonData.is_max) {
            if (!appLovinAds.showRewarded()) {
                mRewardedListener.onRewardedFailed();
            }
        } else {
            if (!appLovinAds.showRewarded_D(activity)) {
                mRewardedListener.onRewardedFailed();
            }
        }

        appLovinAds.setOnAdListener(new AppLovinAds.OnAdListener() {
            @Override
            public void onAdClosed() {
                // Requesting the next ad before telling the caller means a fresh ad is already
                // loading when the caller reacts to the close.
                loadApplovinRewarded();
                mRewardedListener.onAdClosed();
            }

            @Override
            public void onAdComplete() {
                rewardedState = 0;
                mRewardedListener.onRewardedCompleted();
            }

            @Override
            public void onAdFailed() {
                rewardedState = 2;
                mRewardedListener.onRewardedFailed();
            }

            // Interstitial failures do not apply to rewarded ads and are ignored.
            @Override
            public void onInterFailed() {

            }
        });
    }

    public interface RewardedListener {
        void onRewardedCompleted();

        void onRewardedFailed();

        void onAdClosed();
    }

    private RewardedListener mRewardedListener;

    public void setRewardedListener(RewardedListener rewardedListener) {
        this.mRewardedListener = rewardedListener;
    }


    /**
     * The state goes to 1 even when another network is configured and nothing is loaded.
     */
    public void loadRewarded() {
        rewardedState = 1;
        if (Config.applovin.equals(Config.jsonData.main_rewarded)) {
            loadApplovinRewarded();
        }
    }


    public void showRewarded() {
        final InternetConnection internetConnection = new InternetConnection(context);
        // When isConnected is false, the no-internet dialog shows and no listener method is called.
        if (internetConnection.isConnected()) {
            // When main_rewarded names another network, this reports failure without trying to
            // show anything.
            if (Config.applovin.equals(Config.jsonData.main_rewarded)) {
                showApplovinRewarded();
            } else {
                mRewardedListener.onRewardedFailed();
            }
        } else {
            internetConnection.showNoInternetDialog();
        }
    }


}
