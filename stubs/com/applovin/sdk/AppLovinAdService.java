/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    /** The error code a load reports without a network. */
    private static final int NO_NETWORK = -1009;
    private final Context context;

    AppLovinAdService(Context context) {
        this.context = context;
    }

    /** Hands a new ad to the listener after the caller returns, or fails without a network. */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null)
                listener.failedToReceiveAd(NO_NETWORK);
            else
                listener.adReceived(new AppLovinAd());
        });
    }
}
