/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ad. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    /** A tablet is a screen whose smallest width is 600dp or more. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
