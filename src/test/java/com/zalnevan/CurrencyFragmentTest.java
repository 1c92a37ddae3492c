/*
 * Exercises the currency screen of MainActivity: the from and to country pickers shown in dialogs,
 * the amount field and the rate answer. reset puts USD and INR in MyApps, clears the marked list
 * and MainActivity.result_currancy, and makes ShadowPausedAsyncTask run tasks at once on the
 * calling thread so any background work ends before the asserts. open builds the activity on its
 * first call and picks drawer entry 4 each time. pick opens one side's dialog and returns its
 * list, and tap lays that list out, clicks a row and idles the main looper. assets counts the
 * files under assets/currency, which the tests match against the full list length.
 */
package com.zalnevan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrezo.gstcalculator.Drawer;
import com.pelrezo.gstcalculator.MainActivity;
import com.pelrezo.gstcalculator.MyApps;
import com.pelrezo.gstcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrencyFragmentTest {
    /**
     * Stays null until the first open; later opens in the same test reuse this activity.
     */
    FragmentActivity activity;

    @Before
    public void reset() {
        MyApps.setFrom(777);
        MyApps.setTo(777);
        MyApps.setFromCountry("USD");
        MyApps.setToCountry("INR");
        MyApps.setMark("");
        MainActivity.result_currancy = "";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void open() {
        // Building only once lets a second open re-pick the screen on the same activity, as
        // noNetworkShowsToast needs.
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Drawer.pick(activity, 4);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView laidOut(RecyclerView r) {
        // A RecyclerView creates no child rows until it is measured and laid out; 1000 × 4000
        // pixels leaves room for the rows the tests read by index.
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1000, 4000);
        return r;
    }

    static String name(RecyclerView r, int i) {
        return ((TextView) r.getChildAt(i).findViewById(R.id.country_name)).getText().toString();
    }

    int assets() throws Exception {
        return activity.getAssets().list("currency").length;
    }

    @Test
    public void opensWithUsdToInr() {
        open();
        assertEquals("United States", text(R.id.country_from));
        assertEquals("India", text(R.id.country_to));
        assertEquals("USD", text(R.id.from_currancy_label));
        assertEquals("INR", text(R.id.to_currancy_label));
        assertNotNull(((ImageView) activity.findViewById(R.id.from_image)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.to_image)).getDrawable());
        assertEquals("1.0", text(R.id.amount));
    }

    RecyclerView pick(int side) {
        activity.findViewById(side).performClick();
        // getLatestDialog is the dialog most recently shown, so this is the one the click just
        // opened; the assert fails if it is not on screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.findViewById(R.id.country_list);
    }

    void tap(RecyclerView r, int i) {
        laidOut(r).getChildAt(i).performClick();
        // Idling runs the work the click posted to the main looper, so labels and stored choices
        // are updated before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingFromAndToStoresAndShowsChoice() throws Exception {
        open();
        RecyclerView r = pick(R.id.relative_country_from);
        assertEquals(assets(), r.getAdapter().getItemCount());
        // The full list starts with Australia, so tapping row 0 must store index 0 and code AUD.
        assertEquals("Australia", name(laidOut(r), 0));
        tap(r, 0);
        assertEquals(0, MyApps.getFrom());
        assertEquals("AUD", MyApps.getFromCountry());
        assertEquals("Australia", text(R.id.country_from));
        assertEquals("AUD", text(R.id.from_currancy_label));

        r = pick(R.id.relative_country_to);
        TextView search = ShadowDialog.getLatestDialog().findViewById(R.id.search);
        // Filtering ignores case: "states" matches only United States. The list view is read again
        // from the latest dialog after typing.
        search.setText("states");
        r = ShadowDialog.getLatestDialog().findViewById(R.id.country_list);
        assertEquals(1, r.getAdapter().getItemCount());
        assertEquals("United States", name(laidOut(r), 0));
        tap(r, 0);
        // The stored index is assets() − 1, its place in the full list, not 0 from the filtered
        // list.
        assertEquals(assets() - 1, MyApps.getTo());
        assertEquals("USD", MyApps.getToCountry());
        assertEquals("United States", text(R.id.country_to));
        assertEquals("USD", text(R.id.to_currancy_label));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedFetchAfterPickKeepsNoStaleRate() {
        // Seeds a response with quote 80.0; with the default amount of 1.0 the answer shows 80.0.
        MainActivity.result_currancy = "{\"success\":true,\"info\":{\"quote\":80.0}}";
        open();
        assertEquals("80.0", text(R.id.answer));
        // After this pick no new rate arrives: the answer clears, a toast reports it and
        // result_currancy is emptied. An amount of 2 then gives 0.0, not 160.0 from the old quote.
        tap(pick(R.id.relative_country_to), 0);
        assertEquals("Australia", text(R.id.country_to));
        assertEquals("", text(R.id.answer));
        assertEquals("Rate not available", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.amount)).setText("2");
        assertEquals("0.0", text(R.id.answer));
        assertEquals("", MainActivity.result_currancy);
    }

    @Test
    public void leadingDotIsCleared() {
        open();
        ((TextView) activity.findViewById(R.id.amount)).setText(".");
        assertEquals("", text(R.id.amount));
    }

    @Test
    public void noNetworkShowsToast() {
        open();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        for (int t : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both mobile and Wi-Fi are marked disconnected, so the screen sees no network
            // whichever type it checks.
            shadowOf(cm.getNetworkInfo(t)).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        for (int side : new int[]{R.id.relative_country_from, R.id.relative_country_to}) {
            // The toasts are reset for each side, so each assert sees only the toast from that
            // click.
            ShadowToast.reset();
            activity.findViewById(side).performClick();
            assertEquals("Internet not avilable", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Picking the screen again also checks the network and shows the same toast.
        open();
        assertEquals("Internet not avilable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void markedCurrenciesAreListed() throws Exception {
        open();
        StringBuilder mark = new StringBuilder("[1");
        // Builds a mark list with one entry per asset, such as [1, 0, 0, 0, 1, 0, …], so only
        // indexes 0 and 4 are set; the asserts below show these are Australia and India.
        for (int i = 1; i < assets(); i++) mark.append(i == 4 ? ", 1" : ", 0");
        MyApps.setMark(mark + "]");
        CurrencyFragment f = (CurrencyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView r = activity.findViewById(R.id.country_selected_list);
        // Request 201 with RESULT_OK leaves the marked list without an adapter; only result code
        // 100 below fills it.
        f.onActivityResult(201, Activity.RESULT_OK, null);
        assertNull(r.getAdapter());
        f.onActivityResult(201, 100, null);
        laidOut(r);
        assertEquals(2, r.getChildCount());
        assertEquals("Australia", name(r, 0));
        assertEquals("India", name(r, 1));
        ImageView flag = r.getChildAt(0).findViewById(R.id.flag);
        // The flag image appears after a delay, so the loop sleeps and idles the looper for up to
        // about 2 seconds (100 × 20 ms) until it is set.
        for (int i = 0; i < 100 && flag.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(flag.getDrawable());
    }
}
