/* Stand-in for Audience Network's SDK, which is not served here: it shows nothing. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
