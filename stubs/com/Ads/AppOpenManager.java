package com.Ads;

import android.app.Application;

/** Stand-in for the app's app-open-ad manager (the ad SDKs are not served here): it shows no ad. */
public class AppOpenManager {
    public AppOpenManager(Application application) {
    }
}
