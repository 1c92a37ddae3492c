/*
 * Every key shares one handler that dispatches on the button's text, so the labels in the layout
 * must match the cases exactly, including the minus sign "−". State lives in three fields:
 * accumulator holds the left operand, pendingOperator the operation awaiting its right operand,
 * and newNumber whether the next digit starts a fresh entry. The display text itself is the right
 * operand, parsed back by shown() whenever it is needed.
 */
package com.zalnevan;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrezo.gstcalculator.MyApps;
import com.pelrezo.gstcalculator.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A pocket calculator: operations chain left to right (12 + 3 × 2 = gives 30) and dividing by
 * zero shows "Error". The result of "=" is kept with MyApps.setLast and shown on the next open.
 */
public class CitiFragment extends Fragment {
    private static final String ERROR = "Error";
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9, R.id.keyDot, R.id.keyPlus,
            R.id.keyMinus, R.id.keyMultiply, R.id.keyDivide, R.id.keyEquals, R.id.keyClear};

    /**
     * US symbols keep the decimal point a "." on every device locale, which Double.parseDouble in
     * shown() needs; at most ten fraction digits are kept, so 1 ÷ 3 shows 0.3333333333.
     */
    private final DecimalFormat format = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
    TextView display;
    private double accumulator;
    private String pendingOperator;
    private boolean newNumber = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.citi_main, container, false);
        display = view.findViewById(R.id.display);
        String last = MyApps.getLast();
        display.setText(last.isEmpty() ? "0" : last);
        for (int key : KEYS) {
            view.findViewById(key).setOnClickListener(this::onKey);
        }
        return view;
    }

    private void onKey(View key) {
        feedback(key);
        // Every view listed in KEYS must be a Button, because its label is what selects the
        // action.
        String label = ((Button) key).getText().toString();
        switch (label) {
            case "C":
                accumulator = 0;
                pendingOperator = null;
                newNumber = true;
                display.setText("0");
                break;
            case "=":
                // With no pending operator, "=" only stores what is shown; after a division by
                // zero it stores "Error", which shown() later reads as 0.
                if (pendingOperator != null) {
                    apply();
                    pendingOperator = null;
                }
                newNumber = true;
                MyApps.setLast(display.getText().toString());
                break;
            case "+":
            case "−":
            case "×":
            case "÷":
                // An operator pressed straight after another (newNumber still true) only replaces
                // it, so "5 + ×" multiplies; with none pending, the shown number, possibly a
                // previous result, becomes the left operand.
                if (pendingOperator != null && !newNumber) {
                    apply();
                } else if (pendingOperator == null) {
                    accumulator = shown();
                }
                pendingOperator = label;
                newNumber = true;
                break;
            default:
                String text = display.getText().toString();
                // A fresh entry, a lone 0 or an error is replaced rather than appended to, so "0"
                // then "5" shows 5, and "." starts the entry as "0.".
                if (newNumber || text.equals("0") || text.equals(ERROR)) {
                    text = label.equals(".") ? "0" : "";
                    newNumber = false;
                }
                // A second decimal point in one entry is ignored.
                if (!(label.equals(".") && text.contains("."))) {
                    display.setText(text + label);
                }
        }
    }

    /** Applies the pending operator to the accumulator and the number shown, and shows the result. */
    private void apply() {
        double operand = shown();
        switch (pendingOperator) {
            case "+":
                accumulator += operand;
                break;
            case "−":
                accumulator -= operand;
                break;
            case "×":
                accumulator *= operand;
                break;
            default:
                // Division by zero resets the accumulator and returns before formatting, leaving
                // "Error" on screen; the caller still clears or replaces the operator.
                if (operand == 0) {
                    accumulator = 0;
                    display.setText(ERROR);
                    return;
                }
                accumulator /= operand;
        }
        display.setText(format.format(accumulator));
    }

    /** The number shown, or 0 while the display shows an error. */
    private double shown() {
        String text = display.getText().toString();
        return text.equals(ERROR) ? 0 : Double.parseDouble(text);
    }

    private void feedback(View key) {
        if (MyApps.getSound()) {
            key.playSoundEffect(SoundEffectConstants.CLICK);
        }
        if (MyApps.getVibrate()) {
            // Vibrates for 30 ms through the system service; requireContext means the fragment
            // must be attached.
            Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        }
    }
}
