/*
 * Checks the unit-converter screen of MainActivity through its category, from and to spinners, the
 * value field, the result text and the unit-line text. openUnits sets Levis' isSubscribe flag
 * before building the activity, then picks drawer entry 3. select sets a spinner's position and
 * then idles the main looper. A Spinner reports its selection through the main looper, so without
 * idling the conversion would not rerun before the asserts.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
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

@RunWith(RobolectricTestRunner.class)
public class UnitFragmentTest {
    private Activity activity;

    @Before
    public void openUnits() {
        Levis.getInstance().isSubscribe = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Drawer.pick(activity, 3);
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShown(String result, String unitLine) {
        assertEquals(result, ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
        assertEquals(unitLine, ((TextView) activity.findViewById(R.id.tvUnitLine)).getText().toString());
    }

    @Test
    public void lengthMileToFootUpdatesOnSpinnerChange() {
        // Category 1 is length; in both unit lists Mile is at position 4 and Foot at position 6.
        select(R.id.spCategory, 1);
        ((EditText) activity.findViewById(R.id.etValue)).setText("2");
        select(R.id.spFrom, 4);
        select(R.id.spTo, 6);
        // 2 miles × 5280 gives 10560.0; the unit line shows the factor for one unit.
        assertShown("10560.0", "1 Mile = 5280.0 Foot");
    }

    @Test
    public void temperatureRefillsUnitsAndConverts() {
        select(R.id.spCategory, 1);
        // Passing through category 1 first shows that a category change refills the unit lists:
        // temperature has three units, starting at Celsius.
        select(R.id.spCategory, 2);
        Spinner from = activity.findViewById(R.id.spFrom);
        assertEquals(3, from.getAdapter().getCount());
        assertEquals("Celsius", from.getSelectedItem());
        ((EditText) activity.findViewById(R.id.etValue)).setText("100");
        select(R.id.spTo, 1);
        assertEquals("Fahrenheit", ((Spinner) activity.findViewById(R.id.spTo)).getSelectedItem());
        TextView result = activity.findViewById(R.id.tvResult);
        // Compared with a tolerance because 100 °C × 9 / 5 + 32 = 212 may carry rounding in a
        // double.
        assertEquals(212.0, Double.parseDouble(result.getText().toString()), 1e-9);
    }

    @Test
    public void emptyValueClearsResult() {
        EditText value = activity.findViewById(R.id.etValue);
        value.setText("5");
        // Clearing the value after 5 empties both the result and the unit line instead of leaving
        // the result for 5.
        value.setText("");
        assertShown("", "");
    }
}
