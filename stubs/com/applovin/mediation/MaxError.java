/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.mediation;

/** Why a MAX ad failed. */
public class MaxError {
}
