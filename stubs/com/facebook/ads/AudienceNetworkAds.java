package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network (not served here; ads are not rebuilt): it loads no ad. */
public class AudienceNetworkAds {
    /**
     * Does nothing here; the real SDK starts its initialization.
     */
    public static void initialize(Context context) {
    }
}
