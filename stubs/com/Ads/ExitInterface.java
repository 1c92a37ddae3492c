package com.Ads;

/** Stand-in for the app's ad helpers (the ad SDKs are not served here): called when an exit ad closes. */
public interface ExitInterface {
    void onAdDismiss();
}
