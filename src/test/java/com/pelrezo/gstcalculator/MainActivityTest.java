/*
 * Robolectric tests that start MainActivity fully, then drive it through its drawer list, its No
 * Ads button and the back key, reading the title, the fragment in content_frame and the next
 * started intent. Drawer positions 0–7 are screens and a store link; 8–10 are the Settings, Share
 * and Rate Us entries.
 */
package com.pelrezo.gstcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnevan.CitiFragment;
import com.zalnevan.GSTFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    ListView drawer;

    @Before
    public void start() {
        // Set true before launch, so that finding it false afterwards shows the start-up billing
        // check wrote it.
        Levis.getInstance().isSubscribe = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup, such as the drawer toggle's deferred sync.
        shadowOf(Looper.getMainLooper()).idle();
        drawer = activity.findViewById(R.id.fragment_navigation_drawer);
    }

    private Intent pick(int position) {
        Drawer.pick(activity, position);
        // Returns the next recorded started intent, or null when the pick started none; reading it
        // removes it from the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsCalculatorWithDrawer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApps);
        assertEquals("Calculator", activity.getSupportActionBar().getTitle());
        // 11 labels: eight screen positions, then Settings, Share and Rate Us.
        assertEquals(11, drawer.getAdapter().getCount());
        assertEquals("Citizen Calculator", drawer.getAdapter().getItem(0));
        assertEquals("Rate Us", drawer.getAdapter().getItem(10));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CitiFragment);
        // The billing stand-in answers with no purchase.
        assertFalse(Levis.getInstance().isSubscribe);
    }

    @Test
    public void drawerPickShowsItsScreen() {
        pick(1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GSTFragment);
        // updateDrawer has marked the picked screen.
        assertEquals(1, drawer.getCheckedItemPosition());
    }

    @Test
    public void drawerLinksStartTheirIntents() {
        // Position 7 opens another app's store page; position 10, Rate Us, opens this app's own.
        assertEquals("market://details?id=com.pelrezo.FileTransfer", pick(7).getDataString());
        assertEquals(SettingActivity.class.getName(), pick(8).getComponent().getClassName());

        // Share arrives wrapped in a chooser, with the actual send intent in EXTRA_INTENT.
        Intent chooser = pick(9);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Calculate your problem"));
        assertEquals("CITIZEN CALCULATOR", share.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals("market://details?id=com.pelrezo.gstcalculator", pick(10).getDataString());
    }

    @Test
    public void noAdsButtonOpensPremium() {
        activity.findViewById(R.id.btnNoAds).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesOpenDrawerElseFinishes() {
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before back is pressed.
        drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The close is animated; a second of looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll(); // the closing slide settles on the next frame drawn
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
