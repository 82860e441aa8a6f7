/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;

/** The same placeholder banner as the plain SDK's; the app sizes it. */
public class MaxAdView extends AppLovinAdView {
    public MaxAdView(String adUnitId, Context context) {
        super(AppLovinAdSize.BANNER, context);
    }

    public void loadAd() {
        loadNextAd();
    }
}
