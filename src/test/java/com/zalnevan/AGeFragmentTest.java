/*
 * Robolectric tests of the age screen, opened as drawer position 6 of MainActivity. They type
 * dates into the birth and today fields, press Calculate, read the age, the totals, the next
 * birthday and the birthday list back from text views, and also work the two date pickers and
 * Clear. Age and totals follow the typed today date, while the countdown to the next birthday and
 * the birthday list follow the real current date, so those expectations are computed from Calendar
 * at run time.
 */
package com.zalnevan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelrezo.gstcalculator.Drawer;
import com.pelrezo.gstcalculator.MainActivity;
import com.pelrezo.gstcalculator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AGeFragmentTest {
    private View root;
    /**
     * Kept so that restoreZone can put the JVM's default zone back after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // Total hours depend on the zone's offset changes between the dates: pin it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Joda keeps its own default zone, used by the LocalDate and Period below, so it is pinned
        // too.
        DateTimeZone.setDefault(DateTimeZone.UTC);
        // AGeFragment's date fields are static and so outlive any one fragment; zeroing them keeps
        // one test's picked dates out of the next.
        AGeFragment.yearT = AGeFragment.monthT = AGeFragment.dayT = 0;
        AGeFragment.yearF = AGeFragment.monthF = AGeFragment.dayF = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 6 is the age screen; its root view is kept for the lookups below.
        Drawer.pick(activity, 6);
        root = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void set(int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    private void calc(String d, String m, String y) {
        set(R.id.etBDay, d);
        set(R.id.etBMonth, m);
        set(R.id.etBYear, y);
        root.findViewById(R.id.tvCalculate).performClick();
        // Lets work posted by the click, such as a dialog, run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void calc(Calendar c) {
        // Day and month are zero-padded, and Calendar months count from 0, hence the + 1.
        calc(String.format("%02d", c.get(Calendar.DATE)), String.format("%02d", c.get(Calendar.MONTH) + 1),
                "" + c.get(Calendar.YEAR));
    }

    private static String fmt(String pattern, Calendar c) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    private void today(String d, String m, String y) {
        set(R.id.etTDay, d);
        set(R.id.etTMonth, m);
        set(R.id.etTYear, y);
    }

    @Test
    public void opensWithToday() {
        Calendar now = Calendar.getInstance();
        // Today's fields open filled with the current date, zero-padded, and tvTodayDay shows its
        // short weekday.
        assertEquals(fmt("dd", now), text(R.id.etTDay));
        assertEquals(fmt("MM", now), text(R.id.etTMonth));
        assertEquals(fmt("yyyy", now), text(R.id.etTYear));
        assertEquals(fmt("EEE", now), text(R.id.tvTodayDay));
    }

    @Test
    public void calculateShowsAgeTotalsAndUpcomingBirthdays() {
        today("25", "07", "2020");
        calc("10", "05", "1990");
        // From the 10th of May to the 25th of July thirty years later is 30 years, 2 months to the
        // 10th of July, and 15 days.
        assertEquals("30", text(R.id.tvYears));
        assertEquals("02", text(R.id.tvMonths));
        assertEquals("15", text(R.id.tvDays));
        assertEquals("  30", text(R.id.tvAgeYears));
        // Totals carry two leading spaces: 30 × 12 + 2 = 362 months, and 11034 days = 30 × 365 + 8
        // leap days + 76 days from the 10th of May to the 25th of July.
        assertEquals("  362", text(R.id.tvAgeMonths));
        // Only whole weeks count: 11034 / 7 = 1576.3 gives 1576; hours, minutes and seconds are
        // 11034 × 24, then × 60, then × 60.
        assertEquals("  1576", text(R.id.tvAgeWeeks));
        assertEquals("  11034", text(R.id.tvAgeDays));
        assertEquals("  264816", text(R.id.tvAgeHours));
        assertEquals("  15888960", text(R.id.tvAgeMinutes));
        assertEquals("  953337600", text(R.id.tvAgeSeconds));
        // The short weekday of the birth date itself.
        assertEquals("Thu", text(R.id.tvOldBirthday));

        Calendar next = Calendar.getInstance();
        int y = next.get(Calendar.YEAR);
        next.clear();
        next.set(y, Calendar.MAY, 10);
        Calendar now = Calendar.getInstance();
        // Once this year's birthday has passed, the next one is next year; on the birthday itself
        // it is today.
        if (now.get(Calendar.MONTH) > Calendar.MAY
                || now.get(Calendar.MONTH) == Calendar.MAY && now.get(Calendar.DATE) > 10) next.add(Calendar.YEAR, 1);
        Period gap = new Period(new LocalDate(), LocalDate.fromCalendarFields(next));
        // Joda's Period splits the gap into weeks and days, so weeks × 7 + days gives the day part
        // shown.
        assertEquals(String.format("%02d %02d", gap.getMonths(), gap.getWeeks() * 7 + gap.getDays()),
                text(R.id.tvBMonth) + " " + text(R.id.tvBDay));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlo5).getVisibility());
        assertEquals("  " + fmt("dd MMM yyyy", next), text(R.id.tvNextDate1));
        assertEquals("  " + fmt("EEEE", next), text(R.id.tvNextDay1));
        // tvNextDate10 is the tenth upcoming birthday, nine years after the first.
        next.add(Calendar.YEAR, 9);
        assertEquals("  " + fmt("dd MMM yyyy", next), text(R.id.tvNextDate10));
        assertEquals("  " + fmt("EEEE", next), text(R.id.tvNextDay10));
    }

    @Test
    public void impossibleDateIsMarkedInvalid() {
        // 31 February does not exist: the label turns red with Invalid Date and no age is shown.
        calc("31", "02", "2001");
        TextView label = root.findViewById(R.id.tvOldBirthday);
        assertEquals("Invalid Date", label.getText().toString());
        assertEquals(Color.parseColor("#ff7575"), label.getCurrentTextColor());
        assertEquals("00", text(R.id.tvYears));
    }

    @Test
    public void birthDateTodayOrLaterShowsAlertAndNoResult() {
        Calendar c = Calendar.getInstance();
        // Birth date equal to today's, since the today fields still hold the real date they opened
        // with.
        calc(c);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Birth date and Today date same !", shadowOf(dialog).getMessage().toString());
        // One day later lies after today, which gives the other message.
        c.add(Calendar.DATE, 1);
        calc(c);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Birth date bigger than Today date !", shadowOf(dialog).getMessage().toString());
        assertEquals("00", text(R.id.tvYears));
        // After a refused date the totals stay empty, unlike after Clear, which shows "  0".
        assertEquals("", text(R.id.tvAgeDays));
        assertEquals(View.GONE, root.findViewById(R.id.rlo5).getVisibility());
    }

    @Test
    public void clearEmptiesBirthDateAndResets() {
        calc("10", "05", "1990");
        root.findViewById(R.id.tvClear).performClick();
        // Clear empties the birth fields and the weekday label and puts the results back to their
        // zero texts.
        assertEquals("", text(R.id.etBDay) + text(R.id.etBMonth) + text(R.id.etBYear) + text(R.id.tvOldBirthday));
        assertEquals("00", text(R.id.tvYears));
        assertEquals("00", text(R.id.tvBDay));
        assertEquals("  0", text(R.id.tvAgeDays));
        assertEquals(View.GONE, root.findViewById(R.id.rlo5).getVisibility());
    }

    @Test
    public void birthDatePickerFillsBirthFields() {
        root.findViewById(R.id.ivCalendar2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), picker.getDatePicker().getYear());
        // DatePicker months count from 0, so 4 is May; the fields receive 07, 05 and 1990, and the
        // picked year lands in AGeFragment.yearT.
        picker.updateDate(1990, 4, 7);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("07-05-1990", text(R.id.etBDay) + "-" + text(R.id.etBMonth) + "-" + text(R.id.etBYear));
        assertEquals(1990, AGeFragment.yearT);
    }

    @Test
    public void todayPickerOpensOnTodayWhenAFieldIsEmpty() {
        set(R.id.etTDay, "");
        root.findViewById(R.id.ivCalendar1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.DATE), picker.getDatePicker().getDayOfMonth());
        assertEquals(now.get(Calendar.MONTH), picker.getDatePicker().getMonth());
    }

    @Test
    public void ageAcrossMonthEndAndLeapDay() {
        today("01", "03", "2021");
        // A one-month gap is counted from the 31st of January even though February has only 28
        // days: 1 month and 1 day, 29 days in all.
        calc("31", "01", "2021");
        assertEquals("00 01 01", text(R.id.tvYears) + " " + text(R.id.tvMonths) + " " + text(R.id.tvDays));
        assertEquals("  29", text(R.id.tvAgeDays));
        // The today fields still hold the 1st of March: from a 29 February birth the year before,
        // that is 1 year and 1 day.
        calc("29", "02", "2020");
        assertEquals("01 00 01", text(R.id.tvYears) + " " + text(R.id.tvMonths) + " " + text(R.id.tvDays));
        today("28", "02", "2021");
        calc("29", "02", "2020");
        // In a non-leap year, 28 February completes the year for a 29 February birth date: exactly
        // 1 year, 365 days.
        assertEquals("01 00 00", text(R.id.tvYears) + " " + text(R.id.tvMonths) + " " + text(R.id.tvDays));
        assertEquals("  365", text(R.id.tvAgeDays));
    }

    @Test
    public void nextBirthdayTodayLaterOrPassed() {
        Calendar b = Calendar.getInstance();
        b.add(Calendar.YEAR, -20);
        calc(b);
        // A birthday falling today counts as 0 months and 0 days away, with today as the next
        // date.
        assertEquals("00 00", text(R.id.tvBMonth) + " " + text(R.id.tvBDay));
        assertEquals("  " + fmt("dd MMM yyyy", Calendar.getInstance()), text(R.id.tvNextDate1));

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 10);
        b = (Calendar) later.clone();
        b.add(Calendar.YEAR, -20);
        calc(b);
        assertEquals("00 10", text(R.id.tvBMonth) + " " + text(R.id.tvBDay));
        assertEquals("  " + fmt("dd MMM yyyy", later), text(R.id.tvNextDate1));

        Calendar passed = Calendar.getInstance();
        passed.add(Calendar.DATE, -10);
        b = (Calendar) passed.clone();
        b.add(Calendar.YEAR, -20);
        calc(b);
        passed.set(passed.get(Calendar.YEAR) + 1, passed.get(Calendar.MONTH), b.get(Calendar.DATE));
        // Ten days past leaves 11 whole months to the next birthday, a year on from that date; the
        // day part is left unchecked.
        assertEquals("11", text(R.id.tvBMonth));
        assertEquals("  " + fmt("dd MMM yyyy", passed), text(R.id.tvNextDate1));
    }
}
