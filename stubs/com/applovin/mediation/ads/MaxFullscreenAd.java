/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * What MAX interstitial and rewarded ads share: ready only between a finished load and its show;
 * every callback is posted to the main looper and goes to the listener set last.
 */
public abstract class MaxFullscreenAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final MaxAd ad = new MaxAd();
    protected MaxAdListener listener;
    private boolean ready;

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports displayed, then {@link #onShown}, then hidden; an ad not ready fails to display. */
    public void showAd() {
        if (!ready) {
            handler.post(() -> listener.onAdDisplayFailed(ad, new MaxError()));
            return;
        }
        ready = false;
        handler.post(() -> listener.onAdDisplayed(ad));
        onShown();
        handler.post(() -> listener.onAdHidden(ad));
    }

    /** Posts what comes between display and hiding. */
    protected void onShown() {
    }
}
