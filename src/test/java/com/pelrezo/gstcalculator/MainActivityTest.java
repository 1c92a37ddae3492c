package com.pelrezo.gstcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnevan.CitiFragment;
import com.zalnevan.GSTFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        Levis.getInstance().isSubscribe = true;
    }

    @Test
    public void startShowsCalculatorWithDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApps);
        assertEquals("Calculator", activity.getSupportActionBar().getTitle());
        ListView drawer = activity.findViewById(R.id.fragment_navigation_drawer);
        assertEquals(11, drawer.getAdapter().getCount());
        assertEquals("Citizen Calculator", drawer.getAdapter().getItem(0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CitiFragment);
        assertFalse(Levis.getInstance().isSubscribe);
    }
}
