/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    /**
     * showAndRender reports displayed, then hidden, each posted, to the listener set last; with no
     * ad it shows and reports nothing.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener listener;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                this.listener = listener;
            }

            @Override
            public void showAndRender(AppLovinAd ad) {
                if (ad == null) return;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> listener.adDisplayed(ad));
                handler.post(() -> listener.adHidden(ad));
            }
        };
    }
}
