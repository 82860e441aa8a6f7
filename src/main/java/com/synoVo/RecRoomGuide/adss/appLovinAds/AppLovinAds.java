/*
 * Loads and shows AppLovin ads in two ways: through MAX mediation units, whose ad unit ids come
 * from Config.jsonData, and through the plain AppLovin SDK in the methods ending in _D. The banner
 * picks its way from Config.jsonData.is_max, while interstitials and rewarded ads each have a
 * separate load and show pair per way, and the caller picks which one to use. Each load builds a
 * fresh ad object and routes the SDK callbacks into the single OnAdListener, so setOnAdListener
 * must run before any callback can fire. Show methods return true only when an ad was ready and
 * shown, which lets callers go on without an ad.
 */
package com.synoVo.RecRoomGuide.adss.appLovinAds;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.R;

import java.util.Map;

public class AppLovinAds {
    /**
     * Replaced by each loadInterstitial call, and showInterstitial dereferences it, so
     * loadInterstitial must run at least once before the first show.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Set by loadRewarded and read by showRewarded, so it has the same load-before-show order as
     * the interstitial.
     */
    private MaxRewardedAd maxRewardedAd;
    /**
     * Static and public, so one instance is shared by every AppLovinAds object, and each
     * loadRewarded_D replaces it.
     */
    public static AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial;
    private OnAdListener mOnAdListener;
    /**
     * Static dialog that loadInterstitial_D creates anew on each call; showInterstitial_D renders
     * loadedAd into it.
     */
    private static AppLovinInterstitialAdDialog interstitialAdDialog;
    public static AppLovinAd loadedAd;

    /*--------------------------------------banner---------------------------------------*/
    public void loadApplovinBanner(Activity activity) {
        // Both branches add the ad view into this layout and make bannerContainer visible, so the
        // layout needs both ids.
        RelativeLayout bannerAd = activity.findViewById(R.id.bannerAd);
        if (Config.jsonData.is_max) {
            MaxAdView maxAdView = new MaxAdView(Config.jsonData.applovin_banner, activity);
            // The MAX banner fills the parent's width, and its height in pixels comes from the
            // banner_height dimension resource.
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(maxAdView);
            maxAdView.loadAd();
        } else {
            // Tablets get the wider LEADER size and phones get BANNER; no explicit layout params
            // are set on this view.
            AppLovinAdSize size = AppLovinSdkUtils.isTablet(activity) ? AppLovinAdSize.LEADER : AppLovinAdSize.BANNER;
            AppLovinAdView adView = new AppLovinAdView(size, activity);
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerAd.addView(adView);
            adView.loadNextAd();
        }
    }

    /*--------------------------------------Inter---------------------------------------*/

    // MAX
    public void loadInterstitial(Activity activity) {
        if (maxInterstitialAd != null) maxInterstitialAd = null;
        // A new interstitial is built for the applovin_interstitial unit on every call, and the
        // listener below is attached before loadAd starts the request.
        maxInterstitialAd = new MaxInterstitialAd(Config.jsonData.applovin_interstitial, activity);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            // A load failure reports onInterFailed, and this is the only path on which the MAX
            // interstitial uses that callback.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                mOnAdListener.onInterFailed();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            // A display failure reports onAdClosed, just like a normal hide, so the caller
            // continues as though the ad had been seen.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                mOnAdListener.onAdClosed();
            }
        });
        maxInterstitialAd.loadAd();
    }

    /**
     * Showing does not start a new load, so after one display the caller must call
     * loadInterstitial again before isReady can return true.
     */
    public boolean showInterstitial() {
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            return true;
        } else {
            return false;
        }
    }

    // Non-MAX AppLovin SDK
    public void loadInterstitial_D(Activity activity) {
        // Each load clears the static loadedAd, and the received ad is kept there for
        // showInterstitial_D. Only a failure reaches the listener.
        loadedAd = null;
        // Requests an ad of INTERSTITIAL size. The result arrives asynchronously, so
        // showInterstitial_D keeps returning false until adReceived has stored it.
        AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                mOnAdListener.onInterFailed();
            }
        });
        // The dialog is built right after the request starts. The loaded ad is handed to it only
        // at show time through showAndRender.
        interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                mOnAdListener.onAdClosed();
            }
        });
    }

    /**
     * Returns false without showing until loadedAd has arrived. The display listener is replaced
     * on every call, so closing reports onAdClosed.
     */
    public boolean showInterstitial_D() {

        if (interstitialAdDialog != null && loadedAd != null) {
            interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {
                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    mOnAdListener.onAdClosed();
                }
            });
            interstitialAdDialog.showAndRender(loadedAd);
            return true;
        } else {
            return false;
        }
    }

    /*--------------------------------------rewarded---------------------------------------*/

    // MAX
    public void loadRewarded(Activity activity) {
        if (maxRewardedAd != null) maxRewardedAd = null;
        // The instance is fetched through getInstance for the applovin_rewarded unit rather than
        // constructed.
        maxRewardedAd = MaxRewardedAd.getInstance(Config.jsonData.applovin_rewarded, activity);
        // A granted reward reports onAdComplete. Hiding reports onAdClosed. A display failure
        // reports onAdFailed. Load failures reach no callback.
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {}

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                mOnAdListener.onAdFailed();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                mOnAdListener.onAdComplete();
            }
        });
        maxRewardedAd.loadAd();
    }

    /**
     * Like showInterstitial, this does not reload; callers request the next rewarded ad
     * themselves.
     */
    public boolean showRewarded() {
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
            return true;
        } else {
            return false;
        }
    }

    // Non-MAX AppLovin SDK
    public void loadRewarded_D(Activity activity) {
        // Replaces the shared static instance, so showRewarded_D always uses the most recently
        // created one.
        appLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(activity);
        appLovinIncentivizedInterstitial.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {}

            @Override
            public void failedToReceiveAd(int errorCode) {
                // After a failure it preloads once more with no listener, so a second failure
                // leads to no further retry from here.
                appLovinIncentivizedInterstitial.preload(null);
            }
        });
    }

    /**
     * userRewardVerified and hiding reach the listener; over-quota, rejection and validation
     * failures are silent. Returns false while no ad is ready to display.
     */
    public boolean showRewarded_D(Activity activity) {
        if (appLovinIncentivizedInterstitial != null && appLovinIncentivizedInterstitial.isAdReadyToDisplay()) {
            // The arguments after the activity are a reward listener, no playback listener and a
            // display listener.
            appLovinIncentivizedInterstitial.show(activity, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                    mOnAdListener.onAdComplete();
                }

                @Override
                public void userOverQuota(AppLovinAd ad, Map<String, String> response) {}

                @Override
                public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {}

                @Override
                public void validationRequestFailed(AppLovinAd ad, int responseCode) {}
            }, null, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {}

                @Override
                public void adHidden(AppLovinAd ad) {
                    mOnAdListener.onAdClosed();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * The anonymous listeners read this field when they fire, so replacing it also redirects
     * callbacks from ads that were already loaded.
     */
    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    /**
     * onInterFailed comes from interstitial load failures on both ways; onAdFailed comes only from
     * a MAX rewarded display failure; onAdComplete comes from a granted reward; onAdClosed comes
     * from any hide and from a MAX interstitial display failure.
     */
    public interface OnAdListener{
        void onInterFailed();
        void onAdFailed();
        void onAdComplete();
        void onAdClosed();
    }
}
