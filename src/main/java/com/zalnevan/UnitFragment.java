/*
 * One listener serves all three spinners: a category pick rebuilds both unit lists for that
 * category, and every pick, like every edit of the value, reruns convert. convert reads the
 * current selections and text, dispatches by category position to that category's UnitConverter
 * pair, and blanks both result lines when that throws. The category list and the switch in the
 * static convert both follow the order of UnitConverter.main.
 */
package com.zalnevan;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.UnitConverter;
import com.pelrezo.gstcalculator.R;

/**
 * Converts a value between two units of the chosen UnitConverter category, and shows what one
 * "from" unit is in the "to" unit.
 */
public class UnitFragment extends Fragment {
    Spinner spCategory, spFrom, spTo;
    EditText etValue;
    TextView tvResult, tvUnitLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.unit_main, container, false);
        spCategory = view.findViewById(R.id.spCategory);
        spFrom = view.findViewById(R.id.spFrom);
        spTo = view.findViewById(R.id.spTo);
        etValue = view.findViewById(R.id.etValue);
        tvResult = view.findViewById(R.id.tvResult);
        tvUnitLine = view.findViewById(R.id.tvUnitLine);

        spCategory.setAdapter(adapter(UnitConverter.main));
        AdapterView.OnItemSelectedListener update = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                if (parent == spCategory) {
                    // The new adapters put both unit spinners on their first unit, so a category
                    // change starts with the same unit on both sides.
                    String[] units = UnitConverter.unitsForCategory(UnitConverter.main[position]).toArray(new String[0]);
                    spFrom.setAdapter(adapter(units));
                    spTo.setAdapter(adapter(units));
                }
                // Runs for every spinner, so changing only the "to" unit also refreshes the
                // result.
                convert();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spCategory.setOnItemSelectedListener(update);
        spFrom.setOnItemSelectedListener(update);
        spTo.setOnItemSelectedListener(update);
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Converts on each keystroke, so the result follows the text as it is typed.
                convert();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    private ArrayAdapter<String> adapter(String[] items) {
        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item the open
        // list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void convert() {
        // Before a category has filled the unit spinners, these selections are null.
        Object from = spFrom.getSelectedItem();
        Object to = spTo.getSelectedItem();
        String value = etValue.getText().toString().trim();
        try {
            // The casts hold because every unit adapter is built from a String array.
            String[] result = convert(spCategory.getSelectedItemPosition(), (String) from, (String) to, value);
            tvResult.setText(result[0]);
            tvUnitLine.setText(result[1]);
        } catch (RuntimeException e) {
            // No units yet, an empty value or one that is not a number: nothing to show.
            tvResult.setText("");
            tvUnitLine.setText("");
        }
    }

    /** The value converted, then the one-unit line, for the category at UnitConverter.main[category]. */
    private static String[] convert(int category, String from, String to, String value) {
        // Position 0 is area, 1 length, 2 temperature, 3 volume, 4 mass, 5 speed, 6 fuel, 7
        // digital storage, and any other position time; reordering UnitConverter.main without this
        // switch would pair one category's units with another category's methods.
        switch (category) {
            case 0:
                return new String[]{UnitConverter.area3(from, to, value), UnitConverter.area2(from, to)};
            case 1:
                return new String[]{UnitConverter.lenght3(from, to, value), UnitConverter.lenght2(from, to)};
            case 2:
                // Temperature uses temp2 for the value and temp1 for the one-unit line, one number
                // lower than the other categories.
                return new String[]{UnitConverter.temp2(from, to, value), UnitConverter.temp1(from, to)};
            case 3:
                return new String[]{UnitConverter.volume3(from, to, value), UnitConverter.volume2(from, to)};
            case 4:
                return new String[]{UnitConverter.mass3(from, to, value), UnitConverter.mass2(from, to)};
            case 5:
                return new String[]{UnitConverter.speed3(from, to, value), UnitConverter.speed2(from, to)};
            case 6:
                return new String[]{UnitConverter.fuel3(from, to, value), UnitConverter.fuel2(from, to)};
            case 7:
                return new String[]{UnitConverter.digital3(from, to, value), UnitConverter.digital2(from, to)};
            default:
                return new String[]{UnitConverter.time3(from, to, value), UnitConverter.time2(from, to)};
        }
    }
}
