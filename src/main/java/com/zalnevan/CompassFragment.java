/*
 * The sensor manager is fetched when the view is made; listeners are registered in onResume and
 * dropped in onPause, so readings arrive only while the screen is in front. Each event stores a
 * copy of its values, and a heading is drawn only once both sensors have reported and a rotation
 * matrix can be built from them.
 */
package com.zalnevan;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrezo.gstcalculator.R;

/**
 * A compass: while shown it turns the latest accelerometer and magnetic-field readings into a
 * heading, shown in whole degrees with its direction, and turns the rose to it.
 */
public class CompassFragment extends Fragment implements SensorEventListener {
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    SensorManager sensorManager;
    ImageView ivCompass;
    TextView tvHeading;
    private float[] gravity, geomagnetic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.compass_main, container, false);
        ivCompass = view.findViewById(R.id.ivCompass);
        tvHeading = view.findViewById(R.id.tvHeading);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without either sensor no listener is registered, so this message is never replaced by a
        // heading.
        if (accelerometer == null || magnetometer == null) {
            tvHeading.setText("Compass not supported on this device");
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Cloned because the platform may reuse the event's values array for later events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth comes in radians from −π to π; adding 360 before the modulo maps negative
        // angles into 0–359, so −90 becomes 270.
        int degrees = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        // Each direction covers 45° centred on its angle: 270 / 45 = 6 gives W, and 350 / 45
        // rounds to 8, which % 8 wraps back to N.
        tvHeading.setText(degrees + "° " + DIRECTIONS[(int) Math.round(degrees / 45.0) % 8]);
        // The rose turns against the heading so that its north mark keeps pointing north.
        ivCompass.setRotation(-degrees);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
