package com.Ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** Stand-in for the app's native-ad helper (the ad SDKs are not served here): it loads and shows no ad. */
public class NativeAds {
    private static final NativeAds ADS = new NativeAds();

    public static NativeAds getAds() {
        return ADS;
    }

    public void load(Activity activity, FrameLayout adLayout) {
    }
}
