package com.Ads;

import android.app.Activity;

/** Stand-in for the app's interstitial-ad helper (the ad SDKs are not served here): it loads and shows no ad. */
public class InterstitialAds {
    private static final InterstitialAds ADS = new InterstitialAds();

    public static InterstitialAds getAds() {
        return ADS;
    }

    public void loadFullAdmob(Activity activity, boolean show) {
    }

    public void loadAdExit(Activity activity, ExitInterface exitInterface) {
    }
}
