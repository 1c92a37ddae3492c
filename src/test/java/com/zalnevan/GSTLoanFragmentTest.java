/*
 * Checks the GST and loan screens of MainActivity by typing into their fields, clicking their
 * buttons and reading the result texts. start builds a fresh activity for each test. Each test
 * then picks entry 1 for GST or entry 2 for loans before type and shown look up views by id, since
 * those views belong to the screen currently shown. Results are shown with two decimals.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.pelrezo.gstcalculator.Drawer;
import com.pelrezo.gstcalculator.MainActivity;
import com.pelrezo.gstcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GSTLoanFragmentTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private String shown(int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    @Test
    public void gstAddsAndRemoves() {
        Drawer.pick(activity, 1);
        type(R.id.etGstAmount, "1000");
        type(R.id.etGstRate, "18");
        activity.findViewById(R.id.btnAddGst).performClick();
        // Adding 18% to 1000 gives GST 180.00 and a total of 1180.00.
        assertEquals("GST: 180.00", shown(R.id.tvGst));
        assertEquals("Total: 1180.00", shown(R.id.tvGstTotal));

        activity.findViewById(R.id.btnRemoveGst).performClick();
        // Removing treats 1000 as including GST: the net is 1000 / 1.18 = 847.46, and the GST is
        // 1000 − 847.46 = 152.54.
        assertEquals("GST: 152.54", shown(R.id.tvGst));
        assertEquals("Net: 847.46", shown(R.id.tvGstTotal));
    }

    @Test
    public void loanGivesInstalmentInterestAndTotal() {
        Drawer.pick(activity, 2);
        type(R.id.etLoanAmount, "100000");
        type(R.id.etLoanRate, "12");
        type(R.id.etLoanMonths, "12");
        activity.findViewById(R.id.btnCalculateLoan).performClick();
        // EMI = P·r·(1+r)^n / ((1+r)^n − 1), with r = 12 / 12 / 100 = 0.01 per month and n = 12:
        // 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.88. The total is 12 × 8884.88 ≈ 106618.55,
        // and the interest is the total minus 100000.
        assertEquals("EMI: 8884.88", shown(R.id.tvEmi));
        assertEquals("Interest: 6618.55", shown(R.id.tvInterest));
        assertEquals("Total: 106618.55", shown(R.id.tvLoanTotal));

        type(R.id.etLoanRate, "0");
        activity.findViewById(R.id.btnCalculateLoan).performClick();
        // At a zero rate that formula would be 0 / 0, but the screen shows plain division instead:
        // 100000 / 12 = 8333.33, with no interest.
        assertEquals("EMI: 8333.33", shown(R.id.tvEmi));
        assertEquals("Interest: 0.00", shown(R.id.tvInterest));
    }

    @Test
    public void emptyAmountShowsToastAndNoResult() {
        Drawer.pick(activity, 1);
        type(R.id.etGstRate, "18");
        activity.findViewById(R.id.btnAddGst).performClick();
        // A rate with no amount only raises the toast; the result texts stay empty because nothing
        // was calculated.
        assertEquals("Please enter amount and GST rate", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(R.id.tvGstTotal));

        Drawer.pick(activity, 2);
        type(R.id.etLoanRate, "12");
        type(R.id.etLoanMonths, "12");
        activity.findViewById(R.id.btnCalculateLoan).performClick();
        assertEquals("Please enter amount, interest rate and tenure", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(R.id.tvEmi));
    }
}
