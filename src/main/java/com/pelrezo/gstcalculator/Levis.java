/*
 * One shared, mutable instance whose public fields any screen reads or writes directly, with no
 * locking beyond its creation.
 */
package com.pelrezo.gstcalculator;

/**
 * App-wide values shared by the activities and fragments: the subscription and ad flags, the ad
 * unit ids from remote config, the screen and toolbar sizes and the rate service's address.
 */
public class Levis {
    private static Levis instance;

    public boolean isSubscribe, isAdxAd, isGoogleAd;
    public int height, width, toolbarHeight;
    public String baseUrl, inter_admob, interADX, admob_unit_id, advance_admob_native, advanceADX_native, adx_unit_id;

    /**
     * Synchronized so that two first callers cannot each create an instance; every later call
     * returns the same object.
     */
    public static synchronized Levis getInstance() {
        if (instance == null) {
            instance = new Levis();
        }
        return instance;
    }
}
