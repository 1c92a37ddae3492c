/*
 * Drives the calculator screen of MainActivity through Robolectric by clicking key views and
 * reading the display text. start builds a fresh activity, sets the stored last result and the
 * vibrate flag through MyApps, then picks drawer entry 0. press finds its keys by id in whatever
 * screen is shown, so every test relies on that entry being open first. press clicks the given ids
 * in turn and returns the display, so a call with no ids only reads it. The vibrate test also
 * builds SettingActivity from the intent that MainActivity started.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelrezo.gstcalculator.Drawer;
import com.pelrezo.gstcalculator.MainActivity;
import com.pelrezo.gstcalculator.MyApps;
import com.pelrezo.gstcalculator.R;
import com.pelrezo.gstcalculator.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CitiFragmentTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set before each test so the calculator starts with no stored last result and with
        // vibration off; the vibrate test expects its switch to begin unchecked.
        MyApps.setLast("");
        MyApps.setVibrate(false);
        Drawer.pick(activity, 0);
    }

    /** Presses the keys with these ids in turn and returns the display. */
    private String press(int... keys) {
        for (int key : keys) {
            // performClick runs the key's click listener at once on this thread, so the display is
            // already current when it is read below.
            activity.findViewById(key).performClick();
        }
        return ((TextView) activity.findViewById(R.id.display)).getText().toString();
    }

    @Test
    public void chainsLeftToRightClearsAndShowsDivisionByZero() {
        // Keys are applied left to right, not by precedence: 12 + 3 gives 15, then × 2 gives 30,
        // where multiplying first would give 18.
        assertEquals("30", press(R.id.key1, R.id.key2, R.id.keyPlus, R.id.key3, R.id.keyMultiply, R.id.key2, R.id.keyEquals));
        assertEquals("0", press(R.id.keyClear));
        // Dividing 7 by 0 shows the text Error instead of a number.
        assertEquals("Error", press(R.id.key7, R.id.keyDivide, R.id.key0, R.id.keyEquals));
    }

    @Test
    public void decimalsAndResultThenNewNumber() {
        // The leading dot starts 0., then 5 gives 0.5, and the second dot leaves the display
        // unchanged because the number already has one.
        assertEquals("0.5", press(R.id.keyDot, R.id.key5, R.id.keyDot));
        assertEquals("1.5", press(R.id.keyPlus, R.id.key1, R.id.keyEquals));
        // A digit after "=" starts a new number, and an operator after another replaces it.
        assertEquals("1", press(R.id.key2, R.id.keyMinus, R.id.keyPlus, R.id.key1, R.id.keyMinus, R.id.key2, R.id.keyEquals));
    }

    @Test
    public void lastResultShowsWhenOpenedAnew() {
        press(R.id.key9, R.id.keyMinus, R.id.key4, R.id.keyEquals);
        // Leaving for entry 1 and coming back to entry 0 must still show 5, from 9 − 4, with no
        // key pressed.
        Drawer.pick(activity, 1);
        Drawer.pick(activity, 0);
        assertEquals("5", press());
    }

    @Test
    public void vibrateSettingMakesKeysVibrate() {
        Drawer.pick(activity, 8);
        // Entry 8 starts SettingActivity by intent; Robolectric only records it, so the activity
        // is built here from that intent.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        SettingActivity settingActivity = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        CompoundButton vibrate = settingActivity.findViewById(R.id.switchVibrate);
        assertFalse(vibrate.isChecked());
        // Clicking toggles the switch on, and the new value must be written through to MyApps.
        vibrate.performClick();
        assertTrue(MyApps.getVibrate());

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator is idle until a key is pressed, which shows that the key listener
        // reads the setting.
        assertFalse(shadowOf(vibrator).isVibrating());
        press(R.id.key1);
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
