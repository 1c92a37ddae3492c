package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialization callback (not served here; ads are not rebuilt). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
