/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.mediation;

/** What a rewarded ad granted. */
public class MaxReward {
}
