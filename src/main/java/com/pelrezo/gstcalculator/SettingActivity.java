/*
 * Mirrors two stored flags into switches and writes each change back at once; CitiFragment reads
 * the flags on every key press, so a change applies without a restart.
 */
package com.pelrezo.gstcalculator;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

/** The key sound and vibration switches of the calculator, kept in MyApps's preferences. */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        CompoundButton sound = findViewById(R.id.switchSound);
        CompoundButton vibrate = findViewById(R.id.switchVibrate);
        sound.setChecked(MyApps.getSound());
        vibrate.setChecked(MyApps.getVibrate());
        // The listeners are attached only after setChecked, so loading the stored values does not
        // write them straight back.
        sound.setOnCheckedChangeListener((button, checked) -> MyApps.setSound(checked));
        vibrate.setOnCheckedChangeListener((button, checked) -> MyApps.setVibrate(checked));
    }
}
