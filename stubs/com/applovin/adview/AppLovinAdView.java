/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdSize;

/** A placeholder banner: a coloured strip with the word Ad, shown once loaded. */
public class AppLovinAdView extends TextView {
    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        setMinHeight(Math.round(size.heightDp * context.getResources().getDisplayMetrics().density));
        setVisibility(INVISIBLE);
    }

    public void loadNextAd() {
        post(() -> setVisibility(VISIBLE));
    }
}
