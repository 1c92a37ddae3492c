/*
 * Both buttons share calculate, which reads the two fields, stops with a toast when either is
 * blank, and otherwise writes the GST and then the total or the net amount to two text views.
 */
package com.zalnevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelrezo.gstcalculator.R;

import java.util.Locale;

/**
 * GST on an amount at a rate in %: "Add GST" treats the amount as net, "Remove GST" as
 * GST-inclusive. Results are shown to two decimals.
 */
public class GSTFragment extends Fragment {
    EditText etAmount, etRate;
    TextView tvGst, tvTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gst_main, container, false);
        etAmount = view.findViewById(R.id.etGstAmount);
        etRate = view.findViewById(R.id.etGstRate);
        tvGst = view.findViewById(R.id.tvGst);
        tvTotal = view.findViewById(R.id.tvGstTotal);

        view.findViewById(R.id.btnAddGst).setOnClickListener(v -> calculate(true));
        view.findViewById(R.id.btnRemoveGst).setOnClickListener(v -> calculate(false));
        return view;
    }

    private void calculate(boolean add) {
        String amountText = etAmount.getText().toString().trim();
        String rateText = etRate.getText().toString().trim();
        if (amountText.isEmpty() || rateText.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter amount and GST rate", Toast.LENGTH_SHORT).show();
            return;
        }
        double amount = Double.parseDouble(amountText);
        double rate = Double.parseDouble(rateText);
        if (add) {
            // Adding: 1000 at 18% gives GST 180.00 and Total 1180.00.
            double gst = amount * rate / 100;
            tvGst.setText("GST: " + format(gst));
            tvTotal.setText("Total: " + format(amount + gst));
        } else {
            // Removing divides by 1 + rate/100: 1180 at 18% gives Net 1000.00 and GST 180.00, the
            // inverse of adding.
            double net = amount * 100 / (100 + rate);
            tvGst.setText("GST: " + format(amount - net));
            tvTotal.setText("Net: " + format(net));
        }
    }

    /**
     * Shared with LoanFragment; Locale.US keeps "." as the decimal point on every device, and %.2f
     * always prints two places, so 5 shows as 5.00.
     */
    static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
