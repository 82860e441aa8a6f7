/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.sdk;

/** Handed to the initialization listener. */
public class AppLovinSdkConfiguration {
}
