/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.sdk;

/** The app passes none, so no member is called. */
public interface AppLovinAdVideoPlaybackListener {
}
