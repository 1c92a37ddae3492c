/*
 * Reaches PremiumActivity through the intent that MainActivity's No Ads button started, after
 * MainActivity's billing check has left isSubscribe false.
 */
package com.pelrezo.gstcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Test
    public void notSubscribedAndSubscribeOpensStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnNoAds).performClick();
        Intent premiumIntent = shadowOf(main).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, premiumIntent).setup().get();

        assertEquals("Ad-free subscription is not active", ((TextView) premium.findViewById(R.id.tvPremiumStatus)).getText().toString());
        // The button is visible while not subscribed, so the click reaches its listener.
        premium.findViewById(R.id.btnSubscribe).performClick();
        Intent store = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: address is tried first, and since starting it did not fail, it is the intent
        // recorded.
        assertEquals("market://details?id=com.pelrezo.gstcalculator", store.getDataString());
    }
}
