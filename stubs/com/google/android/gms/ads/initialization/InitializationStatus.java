package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialization status (not served here; ads are not rebuilt). */
public interface InitializationStatus {
}
