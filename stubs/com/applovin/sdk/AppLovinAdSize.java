/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.sdk;

public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(90);
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize(0);

    /** Height in dp; 0 for a full-screen ad. */
    public final int heightDp;

    private AppLovinAdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
