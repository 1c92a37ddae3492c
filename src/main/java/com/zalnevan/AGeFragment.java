/*
 * Calculates a person's age between a "today" date and a birth date. Each date is typed into its
 * own row of day, month and year fields, or chosen from a date picker. A shared text watcher moves
 * focus from field to field, pads one-digit months and keeps each row's weekday label current as
 * the user types. Calculate pads and validates both dates. updateDisplay then computes a Joda
 * Period and, through calcDiff, fills whole-unit totals from years down to seconds. remainingdays
 * finds the next birthday, and upComingBirthdays lists it and the nine after it with their
 * weekdays.
 */
package com.zalnevan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.Ads.ExitInterface;
import com.Ads.InterstitialAds;
import com.Ads.NativeAds;
import com.pelrezo.gstcalculator.Levis;
import com.pelrezo.gstcalculator.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.Seconds;
import org.joda.time.Weeks;
import org.joda.time.Years;

/**
 * Holds the view references, the date formats it parses with and the last picked dates. The six
 * date fields are bound in onCreateView before any listener or watcher reads them.
 */
public class AGeFragment extends Fragment  {
    DatePickerDialog dpd1, dpd2;
    /**
     * Lenient by default, so parsing "31-02-2023" rolls over to 3 March instead of failing;
     * Calculate therefore checks input with the strict isValidDate first. remainingdays also uses
     * it to cut the current time down to midnight.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /**
     * Day and month only. Formatting two dates through it and parsing them back puts both in the
     * same year, so remainingdays can compare them by day and month alone.
     */
    SimpleDateFormat ddmmDateformat = new SimpleDateFormat("dd-MM", Locale.ENGLISH);
    /**
     * Pads to at least two digits: 5 becomes "05", while 12 stays "12" and 2024 stays "2024".
     */
    DecimalFormat df = new DecimalFormat("00");
    boolean flag = false;
    EditText etBMonthDialog, etBDayDialog, etBYearDialog, etOccasion;
    String name, occasion;
    ArrayList<String> Occasions;
    Spinner spinner;
    String result = "";
    /**
     * Pulls the four-digit year out of the current date for remainingdays.
     */
    SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

    TextView tvTodayDay, tvOldBirthDay;
    TextView tvCalculate, tvClear;
    TextView tvNextDate1, tvNextDate2, tvNextDate3, tvNextDate4, tvNextDate5,
            tvNextDate6, tvNextDate7, tvNextDate8, tvNextDate9, tvNextDate10,
            tvNextDay1, tvNextDay2, tvNextDay3, tvNextDay4, tvNextDay5,
            tvNextDay6, tvNextDay7, tvNextDay8, tvNextDay9, tvNextDay10;

    TextView tvAgeYears, tvAgeMonths, tvAgeWeeks, tvAgeDays, tvAgeHours, tvAgeMinutes, tvAgeSeconds;
    TextView tvSeprator1, tvSeprator2, tvSeprator3, tvSeprator4;
    TextView tvYears, tvMonths, tvDays, tvBMonth, tvBDay;
    EditText etBDay, etBMonth, etBYear, etTDay, etTMonth, etTYear;
    ImageView ivCalander1, ivCalander2;
    RelativeLayout rlo5;
    TextView textUpcoming;
    TextView textNextBday;
    /**
     * Scratch values for the today picker. month1 is 1-based while parsed from the field, then
     * lowered to the 0-based month that DatePickerDialog expects.
     */
    private int year1, month1, day1, year2, month2, day2;
    /**
     * Expected to be dd-MM-yyyy, MM-dd-yyyy or yyyy-MM-dd. Any other value matches no watcher
     * branch, so focus would never move automatically.
     */
    String myDateFormate;
    View view;
    int id1;
    /**
     * One instance is attached to all six date fields. The field being edited decides where focus
     * goes next, and the chain follows myDateFormate so focus walks the fields in their on-screen
     * order.
     */
    private final TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on every keystroke in any of the six fields, so both weekday labels follow the
            // text. A half-typed date shows as a blank label because getWeekDay returns an empty
            // string.
            showTodayWeekDay();
            showBirthWeekDay();
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // A field is recognised by comparing the hash code of its current text with that of
            // the edited Editable.
            if (myDateFormate.equals("dd-MM-yyyy")) {

                if (etTDay.getText().hashCode() == editable.hashCode()) {

                    // Two digits complete the day, so focus moves on to the month.
                    if (editable.length() == 2) {
                        etTMonth.requestFocus();
                    }
                } else if (etTMonth.getText().hashCode() == editable.hashCode()) {

                    try {

                        // Deleting the last digit leaves empty text, so parseInt throws and the
                        // catch skips both steps below.
                        int month = Integer.parseInt(etTMonth.getText().toString());

                        // A single digit above 1 cannot start a two-digit month, so it is padded
                        // at once: typing 3 gives "03". A 1 or 0 is left alone because a second
                        // digit may follow. The setText re-enters this watcher with the padded
                        // two-character text, and that pass moves focus on.
                        if (editable.length() == 1 && month > 1) {
                            etTMonth.setText("0" + etTMonth.getText().toString().trim());
                        }

                        if (editable.length() == 2) {
                            etTYear.requestFocus();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etTYear.getText().hashCode() == editable.hashCode()) {
                    // A full four-digit year ends the today row and hands focus to the first birth
                    // field.
                    if (editable.length() == 4) {
                        etBDay.requestFocus();
                    }
                } else if (etBDay.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 2) {
                        etBMonth.requestFocus();
                        showBirthWeekDay();
                    }
                } else if (etBMonth.getText().hashCode() == editable.hashCode()) {

                    try {

                        int month = Integer.parseInt(etBMonth.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etBMonth.setText("0" + etBMonth.getText().toString().trim());
                        }

                        if (editable.length() == 2) {
                            etBYear.requestFocus();
                            showBirthWeekDay();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etBYear.getText().hashCode() == editable.hashCode()) {

                    // The birth year is the last field in this order, so the keyboard is hidden
                    // instead of moving focus. getActivity is used without a null check, so the
                    // fragment must be attached.
                    if (editable.length() == 4) {

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);

                        showBirthWeekDay();
                    }
                }
            } else if (myDateFormate.equals("MM-dd-yyyy")) {

                // Month-first order: month, day, year in each row, with the same padding rule
                // applied to months.
                if (etTMonth.getText().hashCode() == editable.hashCode()) {
                    try {

                        int month = Integer.parseInt(etTMonth.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etTMonth.setText("0" + etTMonth.getText().toString().trim());

                        }

                        if (editable.length() == 2) {
                            etTDay.requestFocus();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etTDay.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 2) {
                        etTYear.requestFocus();
                    }
                } else if (etTYear.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 4) {
                        etBMonth.requestFocus();
                    }
                } else if (etBMonth.getText().hashCode() == editable.hashCode()) {

                    try {

                        int month = Integer.parseInt(etBMonth.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etBMonth.setText("0" + etBMonth.getText().toString().trim());
                        }

                        if (editable.length() == 2) {
                            etBDay.requestFocus();
                            showBirthWeekDay();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etBDay.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 2) {
                        etBYear.requestFocus();
                        showBirthWeekDay();
                    }
                } else if (etBYear.getText().hashCode() == editable.hashCode()) {

                    if (editable.length() == 4) {

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);
                        showBirthWeekDay();
                    }
                }
            } else if (myDateFormate.equals("yyyy-MM-dd")) {

                // Year-first order: the today day field leads to the birth year, and the birth day
                // field comes last, so it hides the keyboard.
                if (etTYear.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 4) {

                        etTMonth.requestFocus();
                    }
                } else if (etTMonth.getText().hashCode() == editable.hashCode()) {
                    try {

                        int month = Integer.parseInt(etTMonth.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etTMonth.setText("0" + etTMonth.getText().toString().trim());
                        }

                        if (editable.length() == 2) {
                            etTDay.requestFocus();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etTDay.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 2) {
                        etBYear.requestFocus();
                    }
                } else if (etBYear.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 4) {
                        etBMonth.requestFocus();
                        showBirthWeekDay();
                    }
                } else if (etBMonth.getText().hashCode() == editable.hashCode()) {
                    try {

                        int month = Integer.parseInt(etBMonth.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etBMonth.setText("0" + etBMonth.getText().toString().trim());

                        }

                        if (editable.length() == 2) {
                            etBDay.requestFocus();
                            showBirthWeekDay();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etBDay.getText().hashCode() == editable.hashCode()) {

                    if (editable.length() == 2) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);
                        showBirthWeekDay();
                    }
                }
            }
        }

    };
    /**
     * Applies the same focus and month-padding rules to the dialog's birth fields. The last field
     * of each order passes focus to etOccasion instead of hiding the keyboard.
     */
    private final TextWatcher dialogTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (myDateFormate.equals("dd-MM-yyyy")) {

                if (etBDayDialog.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 2) {
                        etBMonthDialog.requestFocus();
                    }
                } else if (etBMonthDialog.getText().hashCode() == editable.hashCode()) {

                    try {

                        int month = Integer.parseInt(etBMonthDialog.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etBMonthDialog.setText("0" + etBMonthDialog.getText().toString().trim());
                        }

                        if (editable.length() == 2) {
                            etBYearDialog.requestFocus();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etBYearDialog.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 4) {
                        etOccasion.requestFocus();
                    }
                }
            } else if (myDateFormate.equals("MM-dd-yyyy")) {

                if (etBMonthDialog.getText().hashCode() == editable.hashCode()) {

                    try {

                        int month = Integer.parseInt(etBMonthDialog.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etBMonthDialog.setText("0" + etBMonthDialog.getText().toString().trim());


                        }

                        if (editable.length() == 2) {
                            etBDayDialog.requestFocus();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etBDayDialog.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 2) {
                        etBYearDialog.requestFocus();
                    }
                } else if (etBYearDialog.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 4) {
                        etOccasion.requestFocus();
                    }
                }
            } else if (myDateFormate.equals("yyyy-MM-dd")) {

                if (etBYearDialog.getText().hashCode() == editable.hashCode()) {
                    if (editable.length() == 4) {

                        etBMonthDialog.requestFocus();
                    }
                } else if (etBMonthDialog.getText().hashCode() == editable.hashCode()) {

                    try {

                        int month = Integer.parseInt(etBMonthDialog.getText().toString());

                        if (editable.length() == 1 && month > 1) {
                            etBMonthDialog.setText("0" + etBMonthDialog.getText().toString().trim());

                        }

                        if (editable.length() == 2) {
                            etBDayDialog.requestFocus();
                        }

                    } catch (Exception ex) {

                    }


                } else if (etBDayDialog.getText().hashCode() == editable.hashCode()) {

                    if (editable.length() == 2) {
                        etOccasion.requestFocus();
                    }


                }
            }
        }

    };
    /**
     * Last date chosen for the today row, with a 0-based month. Being static, it is shared with
     * fromDate and outlives a fragment instance; fromDate treats a yearF of 0 as unset and opens
     * on today.
     */
    public static int yearF, monthF, dayF;
    /**
     * Last birth date chosen, with a 0-based month, shared with toDate. resetFullFilled sets yearT
     * to 0, so both birth pickers reopen on today.
     */
    public static int yearT, monthT, dayT;
    String bDay;
    String bMonth;
    String bYear;

    /**
     * Frame for the native layout. It stays null unless isAdxAd or isGoogleAd was set when the
     * view was created.
     */
    FrameLayout googleNativeAdLayout;
    Levis levis = Levis.getInstance();

    /**
     * Re-applies the frame's visibility on each resume, but only when one of the Levis ad flags is
     * set: hidden when isSubscribe is true, shown otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Levis.getInstance().isGoogleAd || Levis.getInstance().isAdxAd) {
            if (Levis.getInstance().isSubscribe) {
                googleNativeAdLayout.setVisibility(View.GONE);
            }else {
                // A failing setVisibility is logged rather than allowed to break onResume.
                try {
                    googleNativeAdLayout.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    Log.e("MyErrorIDKey", "onResume: "+e.getMessage() );
                }
            }
        }
    }

    /**
     * Binds every view, fills the today row with the current date, and wires the pickers,
     * Calculate and Clear. Only then does it attach the watcher and length filters, so the initial
     * setText calls neither move focus nor pass through the watcher.
     */
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.age_main2, container, false);

        tvYears = view.findViewById(R.id.tvYears);
        tvMonths = view.findViewById(R.id.tvMonths);
        tvDays = view.findViewById(R.id.tvDays);
        tvBMonth = view.findViewById(R.id.tvBMonth);
        tvBDay = view.findViewById(R.id.tvBDay);

        tvTodayDay = view.findViewById(R.id.tvTodayDay);
        tvOldBirthDay = view.findViewById(R.id.tvOldBirthday);


        tvAgeYears = view.findViewById(R.id.tvAgeYears);
        tvAgeMonths = view.findViewById(R.id.tvAgeMonths);
        tvAgeWeeks = view.findViewById(R.id.tvAgeWeeks);
        tvAgeDays = view.findViewById(R.id.tvAgeDays);
        tvAgeHours = view.findViewById(R.id.tvAgeHours);
        tvAgeMinutes = view.findViewById(R.id.tvAgeMinutes);
        tvAgeSeconds = view.findViewById(R.id.tvAgeSeconds);

        tvSeprator1 = view.findViewById(R.id.tvSeprator1);
        tvSeprator2 = view.findViewById(R.id.tvSeprator2);
        tvSeprator3 = view.findViewById(R.id.tvSeprator3);
        tvSeprator4 = view.findViewById(R.id.tvSeprator4);

        tvCalculate = view.findViewById(R.id.tvCalculate);
        tvClear = view.findViewById(R.id.tvClear);

        rlo5 = view.findViewById(R.id.rlo5);

        tvNextDate1 = view.findViewById(R.id.tvNextDate1);
        tvNextDate2 = view.findViewById(R.id.tvNextDate2);
        tvNextDate3 = view.findViewById(R.id.tvNextDate3);
        tvNextDate4 = view.findViewById(R.id.tvNextDate4);
        tvNextDate5 = view.findViewById(R.id.tvNextDate5);
        tvNextDate6 = view.findViewById(R.id.tvNextDate6);
        tvNextDate7 = view.findViewById(R.id.tvNextDate7);
        tvNextDate8 = view.findViewById(R.id.tvNextDate8);
        tvNextDate9 = view.findViewById(R.id.tvNextDate9);
        tvNextDate10 = view.findViewById(R.id.tvNextDate10);

        tvNextDay1 = view.findViewById(R.id.tvNextDay1);
        tvNextDay2 = view.findViewById(R.id.tvNextDay2);
        tvNextDay3 = view.findViewById(R.id.tvNextDay3);
        tvNextDay4 = view.findViewById(R.id.tvNextDay4);
        tvNextDay5 = view.findViewById(R.id.tvNextDay5);
        tvNextDay6 = view.findViewById(R.id.tvNextDay6);
        tvNextDay7 = view.findViewById(R.id.tvNextDay7);
        tvNextDay8 = view.findViewById(R.id.tvNextDay8);
        tvNextDay9 = view.findViewById(R.id.tvNextDay9);
        tvNextDay10 = view.findViewById(R.id.tvNextDay10);


        ivCalander1 = view.findViewById(R.id.ivCalendar1);
        ivCalander2 = view.findViewById(R.id.ivCalendar2);

        // The frame is looked up and loaded only under these flags. onResume checks the same flags
        // before touching it.
        if (levis.isAdxAd || levis.isGoogleAd) {
            googleNativeAdLayout = view.findViewById(R.id.fl_adplaceholder);
            NativeAds.getAds().load(getActivity(), googleNativeAdLayout);
        }

        // The ExitInterface's onAdDismiss is empty, so a dismissal triggers nothing in this
        // fragment.
        InterstitialAds.getAds().loadAdExit(requireActivity(), new ExitInterface() {
            @Override
            public void onAdDismiss() {

            }
        });





        // This value picks both the field mapping below and the branch each watcher takes.
        myDateFormate = "dd-MM-yyyy";



        // The layout's three slots per row keep their ids. For other orders the fields are bound
        // to different slots so the screen matches the format; MM-dd-yyyy, for example, puts the
        // month field in the etTDay slot.
        if (myDateFormate.equals("MM-dd-yyyy")) {
            etTMonth = view.findViewById(R.id.etTDay);
            etTDay = view.findViewById(R.id.etTMonth);
            etTYear = view.findViewById(R.id.etTYear);
            etBMonth = view.findViewById(R.id.etBDay);
            etBDay = view.findViewById(R.id.etBMonth);
            etBYear = view.findViewById(R.id.etBYear);

        } else if (myDateFormate.equals("yyyy-MM-dd")) {

            etTYear = view.findViewById(R.id.etTDay);
            etTMonth = view.findViewById(R.id.etTMonth);
            etTDay = view.findViewById(R.id.etTYear);
            etBYear = view.findViewById(R.id.etBDay);
            etBMonth = view.findViewById(R.id.etBMonth);
            etBDay = view.findViewById(R.id.etBYear);
        } else {
            etTDay = view.findViewById(R.id.etTDay);
            etTMonth = view.findViewById(R.id.etTMonth);
            etTYear = view.findViewById(R.id.etTYear);
            etBDay = view.findViewById(R.id.etBDay);
            etBMonth = view.findViewById(R.id.etBMonth);
            etBYear = view.findViewById(R.id.etBYear);
        }


        tvSeprator1.setText("-");
        tvSeprator2.setText("-");
        tvSeprator3.setText("-");
        tvSeprator4.setText("-");

        // Hints are set on the fields rather than the slots, so they follow the mapping above.
        etTDay.setHint("dd");
        etTMonth.setHint("mm");
        etTYear.setHint("yyyy");
        etBDay.setHint("dd");
        etBMonth.setHint("mm");
        etBYear.setHint("yyyy");

        // Today's date, padded with df: on 5 March 2024 this gives "05", "03" and "2024".
        // Calendar.MONTH is 0-based, hence the +1.
        Calendar cl = Calendar.getInstance();
        String day = df.format(cl.get(Calendar.DATE));
        String month = df.format(cl.get(Calendar.MONTH) + 1);
        String year = df.format(cl.get(Calendar.YEAR));
        etTDay.setText(day);
        etTMonth.setText(month);
        etTYear.setText(year);
        tvTodayDay.setText(getWeekDay(day, month, year));
        tvTodayDay.setTextColor(Color.parseColor("#ffffff"));

        // When bDay, bMonth and bYear are null, the birth fields start empty and getWeekDay
        // returns an empty label.
        etBDay.setText(bDay);
        etBMonth.setText(bMonth);
        etBYear.setText(bYear);
        tvOldBirthDay.setText(getWeekDay(bDay, bMonth, bYear));
        tvOldBirthDay.setTextColor(Color.parseColor("#ffffff"));
        // Produces a result only if both rows already hold a full date. Otherwise the parse
        // failure is swallowed by updateDisplay's catch.
        updateDisplay();


        Occasions = new ArrayList<>();
        Occasions.add("Birthday");
        Occasions.add("Anniversary");


        ivCalander1.setOnClickListener(view -> {
            // parseInt throws on empty or half-typed text, and then the picker opens on today.
            try {
                day1 = Integer.parseInt(etTDay.getText().toString().trim());
                month1 = Integer.parseInt(etTMonth.getText().toString().trim());
                year1 = Integer.parseInt(etTYear.getText().toString().trim());
            } catch (NumberFormatException e) {
                Calendar now = Calendar.getInstance();
                day1 = now.get(Calendar.DAY_OF_MONTH);
                month1 = now.get(Calendar.MONTH) + 1;
                year1 = now.get(Calendar.YEAR);
            }

            // DatePickerDialog months run 0 to 11, so the typed month is lowered here. It is
            // raised again when the choice is written back.
            month1 -= 1;

            yearF = year1;
            monthF = month1;
            dayF = day1;

            DatePickerDialog pickerDialog = new DatePickerDialog(getContext(),
                    android.R.style.Theme_Holo_Light_Dialog, (dialog, yearF, monthF, dayF) -> {
                // The lambda's parameters shadow the static fields, so the class name is needed to
                // store the picked date.
                AGeFragment.yearF = yearF;
                AGeFragment.monthF = monthF;
                AGeFragment.dayF = dayF;

                // Writing the fields fires generalTextWatcher, which refreshes the weekday and may
                // move focus along the row. The age itself waits for Calculate.
                etTDay.setText(df.format(dayF));
                etTMonth.setText(df.format(monthF + 1));
                etTYear.setText(df.format(yearF));

            },
                    yearF, monthF, dayF);

            // Only the Holo dialog content is drawn.
            pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pickerDialog.show();


        });

        ivCalander2.setOnClickListener(view -> {

            // yearT is 0 only before any birth date has been picked or after Clear. It is static,
            // so a pick made here or in toDate carries over to later instances of this fragment.
            if (yearT == 0) {
                Calendar now = Calendar.getInstance();
                yearT = now.get(Calendar.YEAR);
                monthT = now.get(Calendar.MONTH);
                dayT = now.get(Calendar.DAY_OF_MONTH);

            }

            DatePickerDialog pickerDialog = new DatePickerDialog(getContext(),
                    android.R.style.Theme_Holo_Light_Dialog, (dialog, yearT, monthT, dayT) -> {
                AGeFragment.yearT = yearT;
                AGeFragment.monthT = monthT;
                AGeFragment.dayT = dayT;

                // Each setText passes through the watcher, so the birth weekday updates, and a
                // four-digit year hides the keyboard.
                etBDay.setText(df.format(dayT));
                etBMonth.setText(df.format(monthT + 1));
                etBYear.setText(df.format(yearT));

            },
                    yearT, monthT, dayT);
            pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pickerDialog.show();

        });

        // Normalises, validates and computes, in that order. Any empty or non-numeric field makes
        // Integer.valueOf throw; the catch logs it and leaves earlier results on screen.
        tvCalculate.setOnClickListener(view -> {
            try {


                // Rewriting each field through df pads it, so "7" becomes "07". Each write also
                // runs the watcher.
                etTDay.setText(df.format(Integer.valueOf(etTDay.getText().toString().trim())));
                etTMonth.setText(df.format(Integer.valueOf(etTMonth.getText().toString().trim())));
                etTYear.setText(df.format(Integer.valueOf(etTYear.getText().toString().trim())));
                etBDay.setText(df.format(Integer.valueOf(etBDay.getText().toString().trim())));
                etBMonth.setText(df.format(Integer.valueOf(etBMonth.getText().toString().trim())));
                etBYear.setText(df.format(Integer.valueOf(etBYear.getText().toString().trim())));

                String todayDay = etTDay.getText().toString().trim();
                String todayMonth = etTMonth.getText().toString().trim();
                String todayYear = etTYear.getText().toString().trim();
                String birthDay = etBDay.getText().toString().trim();
                String birthMonth = etBMonth.getText().toString().trim();
                String birthYear = etBYear.getText().toString().trim();


                boolean isTodayValid = false;
                boolean isBirthValid = false;


                // Both strings are built as day-month-year from the named fields, so they fit the
                // dd-MM-yyyy pattern whatever the on-screen order.
                String todaysDate = todayDay + "-" + todayMonth + "-" + todayYear;
                String oldBirthDateDateS = birthDay + "-" + birthMonth + "-" + birthYear;

                // isValidDate is strict, so "31-04-2024" is rejected here even though the lenient
                // dateFormat would read it as 1 May.
                if (isValidDate(todaysDate)) {
                    isTodayValid = true;
                } else {
                    tvTodayDay.setText(R.string.Invalid_Date);
                    tvTodayDay.setTextColor(Color.parseColor("#ff7575"));
                    // An invalid date clears the earlier figures, so none are shown beside the
                    // error.
                    resetFilled();
                }

                if (isValidDate(oldBirthDateDateS)) {

                    isBirthValid = true;
                } else {

                    tvOldBirthDay.setText(R.string.Invalid_Date);
                    tvOldBirthDay.setTextColor(Color.parseColor("#ff7575"));
                    resetFilled();
                }


                // Runs only when both dates are real calendar dates. updateDisplay still refuses a
                // birth date on or after today.
                if (isTodayValid && isBirthValid) {
                    updateDisplay();
                }

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);

            } catch (Exception e) {
                Log.e("MyLoge","onCreateView: "+e);

            }


        });

        // Hides the keyboard, then resetFullFilled restores today's date and empties the birth
        // row.
        tvClear.setOnClickListener(view -> {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etBYear.getWindowToken(), 0);

            resetFullFilled();

        });

        // One watcher instance serves all six fields; afterTextChanged tells them apart by their
        // text.
        etTDay.addTextChangedListener(generalTextWatcher);
        etTMonth.addTextChangedListener(generalTextWatcher);
        etTYear.addTextChangedListener(generalTextWatcher);
        etBDay.addTextChangedListener(generalTextWatcher);
        etBMonth.addTextChangedListener(generalTextWatcher);
        etBYear.addTextChangedListener(generalTextWatcher);

        // Day and month fields take at most two characters, the same length at which the watcher
        // moves focus on.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(2);

        etTDay.setFilters(FilterArray);
        etTMonth.setFilters(FilterArray);
        etBDay.setFilters(FilterArray);
        etBMonth.setFilters(FilterArray);


        // Years take four characters, matching the watcher's length check for a year.
        InputFilter[] FilterArray2 = new InputFilter[1];
        FilterArray2[0] = new InputFilter.LengthFilter(4);

        etTYear.setFilters(FilterArray2);
        etBYear.setFilters(FilterArray2);


        return view;
    }


    /**
     * Rebuilds the today weekday from its three fields. White text replaces the red used for the
     * Invalid_Date message.
     */
    private void showTodayWeekDay() {
        tvTodayDay.setText(getWeekDay(etTDay.getText().toString().trim(), etTMonth.getText().toString().trim(), etTYear.getText().toString().trim()));
        tvTodayDay.setTextColor(Color.parseColor("#ffffff"));

    }

    /**
     * Same as showTodayWeekDay, for the birth row.
     */
    private void showBirthWeekDay() {
        tvOldBirthDay.setText(getWeekDay(etBDay.getText().toString().trim(), etBMonth.getText().toString().trim(), etBYear.getText().toString().trim()));
        tvOldBirthDay.setTextColor(Color.parseColor("#ffffff"));

    }


    /**
     * Used after a failed validation. It sets the summary counters to number_00 and blanks the
     * seven totals, leaving the typed dates and the upcoming list in place.
     */
    private void resetFilled() {


        tvYears.setText(getResources().getString(R.string.number_00));
        tvMonths.setText(getResources().getString(R.string.number_00));
        tvDays.setText(getResources().getString(R.string.number_00));
        tvBMonth.setText(getResources().getString(R.string.number_00));
        tvBDay.setText(getResources().getString(R.string.number_00));

        tvAgeYears.setText("");
        tvAgeMonths.setText("");
        tvAgeDays.setText("");
        tvAgeWeeks.setText("");
        tvAgeHours.setText("");
        tvAgeMinutes.setText("");
        tvAgeSeconds.setText("");

    }

    /**
     * Full reset for Clear. It empties the birth row, shows zero in every total, puts today's date
     * back in the today row and hides the upcoming-birthdays panel.
     */
    private void resetFullFilled() {


        etBDay.setText("");
        etBMonth.setText("");
        etBYear.setText("");

        tvYears.setText(getResources().getString(R.string.number_00));
        tvMonths.setText(getResources().getString(R.string.number_00));
        tvDays.setText(getResources().getString(R.string.number_00));
        tvBMonth.setText(getResources().getString(R.string.number_00));
        tvBDay.setText(getResources().getString(R.string.number_00));

        tvAgeYears.setText("  0");
        tvAgeMonths.setText("  0");
        tvAgeDays.setText("  0");
        tvAgeWeeks.setText("  0");
        tvAgeHours.setText("  0");
        tvAgeMinutes.setText("  0");
        tvAgeSeconds.setText("  0");

        tvOldBirthDay.setText("");

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        // Any exception from updateDate, such as a null dpd1 or dpd2, is ignored so the reset
        // continues.
        try {
            dpd1.updateDate(year, month, day);
        } catch (Exception e) {

        }
        try {
            dpd2.updateDate(year, month, day);
        } catch (Exception e) {

        }
        // The birth picker opens on yearT, monthT and dayT, so it opens on today again.
        yearT = 0;

        // Calendar months are 0-based, hence the +1 for the month field.
        etTDay.setText(df.format(day));
        etTMonth.setText(df.format(month + 1));
        etTYear.setText(df.format(year));

        rlo5.setVisibility(View.GONE);

    }


    /**
     * Strict parse: "29-02-2023" fails, "29-02-2024" passes, and empty or non-numeric text fails.
     * A fresh format is built for each call, so the lenient dateFormat field is left untouched.
     */
    public boolean isValidDate(String txtDate) {
        SimpleDateFormat validDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        validDateFormat.setLenient(false);

        try {
            validDateFormat.parse(txtDate.trim());
        } catch (ParseException e) {
            return false;
        }
        return true;
    }


    /**
     * Reads both rows; non-numeric text ends in the catch. For a birth date before today it writes
     * the age as years, months and days, the totals through calcDiff, and the countdown and
     * ten-year list through remainingdays. Equal dates, or a birth date after today, only raise an
     * alert.
     */
    private void updateDisplay() {

        try {

            int todayDayNumber = Integer.parseInt(etTDay.getText().toString().trim());
            int todayMonthNumber = Integer.parseInt(etTMonth.getText().toString().trim());
            int todayYearNumber = Integer.parseInt(etTYear.getText().toString().trim());

            int birthDayNumber = Integer.parseInt(etBDay.getText().toString().trim());
            int birthMonthNumber = Integer.parseInt(etBMonth.getText().toString().trim());
            int birthYearNumber = Integer.parseInt(etBYear.getText().toString().trim());

            // The ints drop leading zeros, giving strings such as "5-3-2024". dateFormat still
            // parses these, since a single digit satisfies dd and MM.
            String todaysDate = todayDayNumber + "-" + todayMonthNumber + "-" + todayYearNumber;
            String oldBirthDateDateS = birthDayNumber + "-" + birthMonthNumber + "-" + birthYearNumber;
            Date todayDate = dateFormat.parse(todaysDate);
            Date birthDate = dateFormat.parse(oldBirthDateDateS);

            String todayDay = etTDay.getText().toString().trim();
            String todayMonth = etTMonth.getText().toString().trim();
            String todayYear = etTYear.getText().toString().trim();
            String birthDay = etBDay.getText().toString().trim();
            String birthMonth = etBMonth.getText().toString().trim();
            String birthYear = etBYear.getText().toString().trim();

            String todaysDate1 = todayDay + todayMonth + todayYear;
            String oldBirthDateDateS2 = birthDay + birthMonth + birthYear;

            int integer1 = Integer.parseInt(todaysDate1);
            int integer2 = Integer.parseInt(oldBirthDateDateS2);

            // Both parsed dates carry no time of day, so they are compared at midnight.
            if (todayDate.getTime() > birthDate.getTime()) {
                Period period;
                if (todayDate.compareTo(birthDate) < 0) {
                    period = calcDiff(todayDate, birthDate, true);
                } else {
                    period = calcDiff(birthDate, todayDate, true);
                }

                // The standard Period splits days into weeks and days, so they are added back
                // together. Birth 10-01-2000 to today 25-03-2024 gives 24 years, 2 months, 2 weeks
                // and 1 day, shown as 24, 02 and 15.
                int Y = period.getYears();
                int M = period.getMonths();
                int D = period.getWeeks() * 7;
                D = D + period.getDays();

                tvYears.setText(df.format(Y));
                tvMonths.setText(df.format(M));
                tvDays.setText(df.format(D));

                // Only the day and month of the birth date are used from here on.
                remainingdays(birthDate);

            } else if (todayDate.getTime() == birthDate.getTime()) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage(Html.fromHtml("<html><body><b>Birth date and Today date same !</b></body></html>"));
                alertDialog.setButton("OK", (dialog, which) -> {

                });

                alertDialog.show();
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage(Html.fromHtml("<html><body><b>Birth date bigger than Today date !</b></body></html>"));
                alertDialog.setButton("OK", (dialog, which) -> {

                });

                alertDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the Period from date1 to date2 in Joda's standard fields. When fullFilled is set it
     * also writes seven separate totals, each the whole number of that unit between the two
     * instants rather than a breakdown. From 01-01-2023 to 01-01-2024 these read 1 year, 12
     * months, 52 weeks and 365 days.
     */
    private Period calcDiff(Date date1, Date date2, boolean fullFilled) {

        DateTime dt1 = (date1 == null) ? null : new DateTime(date1);
        DateTime dt2 = (date2 == null) ? null : new DateTime(date2);

        Period p = new Period(dt1, dt2);
        int year = 0, month = 0, week = 0, day = 0, hour = 0, min = 0, sec = 0;

        if (fullFilled) {

            year = Years.yearsBetween(dt1, dt2).getYears();
            tvAgeYears.setText("  " + year);

            month = Months.monthsBetween(dt1, dt2).getMonths();
            tvAgeMonths.setText("  " + month);

            week = Weeks.weeksBetween(dt1, dt2).getWeeks();
            tvAgeWeeks.setText("  " + week);

            day = Days.daysBetween(dt1, dt2).getDays();
            tvAgeDays.setText("  " + day);

            hour = Hours.hoursBetween(dt1, dt2).getHours();
            tvAgeHours.setText("  " + hour);
            // Joda throws ArithmeticException when a count exceeds int range. For minutes that
            // takes a span of several thousand years, and the label then shows NA.
            try {
                min = Minutes.minutesBetween(dt1, dt2).getMinutes();
                tvAgeMinutes.setText("  " + min);
            } catch (Exception e) {
                tvAgeMinutes.setText("  " + "NA");
            }

            // Seconds exceed int range for spans beyond about 68 years, so older ages show NA
            // here.
            try {
                sec = Seconds.secondsBetween(dt1, dt2).getSeconds();
                tvAgeSeconds.setText("  " + sec);
            } catch (Exception e) {
                tvAgeSeconds.setText("  " + "NA");
            }

        }
        return p;
    }

    /**
     * Finds the next birthday on or after today from the birth date's day and month. It writes the
     * months and days left into tvBMonth and tvBDay, then passes that date to upComingBirthdays.
     */
    public void remainingdays(Date date) {
        Date date1 = new Date();
        // Formatting both dates as dd-MM and parsing them back places them in the same year, so
        // cal1.after(cal2) compares day and month only.
        String d1 = ddmmDateformat.format(date1);
        String d2 = ddmmDateformat.format(date);
        Calendar cal1 = Calendar.getInstance();
        try {
            cal1.setTime(ddmmDateformat.parse(d1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal2 = Calendar.getInstance();
        try {
            cal2.setTime(ddmmDateformat.parse(d2));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Date today = null;
        Date nextBirthday = null;


        // Round-tripping through dateFormat drops the time of day, so today becomes midnight,
        // matching the midnight next birthday.
        String dd = dateFormat.format(date1);
        try {
            today = dateFormat.parse(dd);
        } catch (Exception e) {
            e.printStackTrace();
        }


        int d = date.getDate();
        int m = date.getMonth() + 1;


        int y;
        // If today's day and month are past the birthday's, the next birthday falls next year; on
        // the birthday itself it is today. Today 25-03-2024 with birth 10-01-2000 gives 2025.
        if (cal1.after(cal2)) {
            y = Integer.parseInt(simpleDateformat.format(date1)) + 1;
        } else {
            y = Integer.parseInt(simpleDateformat.format(date1));

        }


        try {
            // dateFormat is lenient, so a 29 February birthday in a non-leap year parses as 1
            // March.
            String de = d + "-" + m + "-" + y;
            nextBirthday = dateFormat.parse(de);

            Period period;
            if (today.compareTo(nextBirthday) < 0) {
                period = calcDiff(today, nextBirthday, false);
            } else {
                period = calcDiff(nextBirthday, today, false);
            }


            // Continuing the example, 25-03-2024 to 10-01-2025 is 9 months, 2 weeks and 2 days,
            // shown as 09 and 16. The gap is always under a year, so the years field is not read.
            int M = period.getMonths();
            int D = period.getWeeks() * 7;
            D = D + period.getDays();

            tvBMonth.setText(df.format(M));
            tvBDay.setText(df.format(D));

            upComingBirthdays(nextBirthday);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the panel and lists ten birthdays, starting with the given one and then one for each
     * following year, each with its full weekday name.
     */
    private void upComingBirthdays(Date date) {
        rlo5.setVisibility(View.VISIBLE);
        ArrayList<String> datesList = new ArrayList<>();
        ArrayList<String> daysList = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            try {
                Calendar calender = Calendar.getInstance();
                calender.setTime(date);
                // Calendar.add clamps to the end of the month, so 29 February plus one year gives
                // 28 February.
                calender.add(Calendar.YEAR, i);
                Date date1 = new Date(calender.getTimeInMillis());
                // Month names follow the device's default locale, as in "10 Jan 2025".
                datesList.add(new SimpleDateFormat("dd MMM yyyy").format(date1));
                daysList.add((String) DateFormat.format("EEEE", date1));
            } catch (Exception ignored) {
            }
        }


        // Reads indexes 0 to 9, so all ten entries must have been added; a missing one makes get
        // throw, which remainingdays' catch absorbs.
        tvNextDate1.setText("  " + datesList.get(0));
        tvNextDate2.setText("  " + datesList.get(1));
        tvNextDate3.setText("  " + datesList.get(2));
        tvNextDate4.setText("  " + datesList.get(3));
        tvNextDate5.setText("  " + datesList.get(4));
        tvNextDate6.setText("  " + datesList.get(5));
        tvNextDate7.setText("  " + datesList.get(6));
        tvNextDate8.setText("  " + datesList.get(7));
        tvNextDate9.setText("  " + datesList.get(8));
        tvNextDate10.setText("  " + datesList.get(9));

        tvNextDay1.setText("  " + daysList.get(0));
        tvNextDay2.setText("  " + daysList.get(1));
        tvNextDay3.setText("  " + daysList.get(2));
        tvNextDay4.setText("  " + daysList.get(3));
        tvNextDay5.setText("  " + daysList.get(4));
        tvNextDay6.setText("  " + daysList.get(5));
        tvNextDay7.setText("  " + daysList.get(6));
        tvNextDay8.setText("  " + daysList.get(7));
        tvNextDay9.setText("  " + daysList.get(8));
        tvNextDay10.setText("  " + daysList.get(9));


    }

    /**
     * Returns the short weekday, such as "Mon", for the given parts, or an empty string when they
     * do not parse, as with "05--2024" or null parts. The lenient dateFormat rolls values over, so
     * "32-01-2024" yields the weekday of 1 February.
     */
    private String getWeekDay(String day, String month, String year) {
        String weekday = "";
        try {

            String dates = day + "-" + month + "-" + year;
            Date date = dateFormat.parse(dates);
            weekday = (String) DateFormat.format("EEE", date);


        } catch (Exception e) {

        }
        return weekday;

    }


    /**
     * Callback for the picker fragments. Months arrive 0-based, as DatePickerDialog reports them.
     */
    public interface OnDateSeleted {
        void setDateF(int y1, int m1, int d1);

        void setDateT(int y1, int m1, int d1);
    }

    /**
     * Birth-date picker as a DialogFragment. It opens on the static yearT, monthT and dayT, or on
     * today when yearT is 0.
     */
    public static class toDate extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        OnDateSeleted onDateSeleted;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            if (yearT == 0) {
                final Calendar c = Calendar.getInstance();
                yearT = c.get(Calendar.YEAR);
                monthT = c.get(Calendar.MONTH);
                dayT = c.get(Calendar.DAY_OF_MONTH);
            }

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, yearT, monthT, dayT);

            return dialog;
        }

        public void setListner(OnDateSeleted onDateSeleted) {
            this.onDateSeleted = onDateSeleted;
        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The choice is stored statically, so the next opening, here or through ivCalander2,
            // starts on it.
            yearT = year;
            monthT = month;
            dayT = day;
            // The listener must be set through setListner before a date is picked, since it is
            // called without a null check.
            onDateSeleted.setDateT(year, month, day);
        }

    }

    /**
     * Same as toDate, for the today row. It uses yearF, monthF and dayF, which ivCalander1 also
     * writes.
     */
    public static class fromDate extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        OnDateSeleted onDateSeleted;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            if (yearF == 0) {
                final Calendar c = Calendar.getInstance();
                yearF = c.get(Calendar.YEAR);
                monthF = c.get(Calendar.MONTH);
                dayF = c.get(Calendar.DAY_OF_MONTH);
            }

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, yearF, monthF, dayF);

            return dialog;
        }


        public void setListner(OnDateSeleted onDateSeleted) {
            this.onDateSeleted = onDateSeleted;
        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            yearF = year;
            monthF = month;
            dayF = day;
            // As in toDate, the listener set with setListner is called without a null check.
            onDateSeleted.setDateF(year, month, day);
        }

    }


}
