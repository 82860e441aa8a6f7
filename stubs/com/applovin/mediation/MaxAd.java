/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.mediation;

/** The ad a MAX listener is told about. */
public class MaxAd {
}
