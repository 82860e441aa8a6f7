/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.sdk;

/** An ad handed out by the stand-in ad service. */
public class AppLovinAd {
}
