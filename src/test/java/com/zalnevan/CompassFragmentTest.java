/*
 * Checks the compass screen of MainActivity against Robolectric's shadow SensorManager. reset sets
 * Levis' isSubscribe flag and keeps the shadow sensor manager of the application. Sensors must be
 * added with addSensor before openCompass builds the activity, because with no sensors added the
 * screen shows the not-supported message. send wraps raw values in a SensorEvent and delivers it
 * to every registered listener. The heading is read straight after each send, so the text must
 * update during delivery.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.pelrezo.gstcalculator.Levis;
import com.pelrezo.gstcalculator.Drawer;
import com.pelrezo.gstcalculator.MainActivity;
import com.pelrezo.gstcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassFragmentTest {
    private ShadowSensorManager sensors;

    @Before
    public void reset() {
        Levis.getInstance().isSubscribe = true;
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private TextView openCompass() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Drawer.pick(activity, 5);
        return activity.findViewById(R.id.tvHeading);
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void flatPhoneShowsHeadingNorthThenEast() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        TextView heading = openCompass();

        // Gravity only along +z means the phone lies flat with the screen up.
        send(accelerometer, 0f, 0f, 9.81f);
        // The horizontal field along +y makes the device's y axis point to magnetic north, so the
        // heading is 0° N; the negative z part is the downward component.
        send(magnetometer, 0f, 22f, -40f);
        assertEquals("0° N", heading.getText().toString());
        // A field along −x puts north to the device's left, so its y axis faces east, giving 90°
        // E.
        send(magnetometer, -22f, 0f, -40f);
        assertEquals("90° E", heading.getText().toString());
    }

    @Test
    public void missingSensorsShowMessage() {
        assertEquals("Compass not supported on this device", openCompass().getText().toString());
    }
}
