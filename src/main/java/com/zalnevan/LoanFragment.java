/*
 * One button runs calculate, which needs all three fields filled, turns the yearly percentage into
 * a monthly fraction, and writes the instalment, the total interest and the total paid, each
 * rounded by GSTFragment.format.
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

/**
 * Monthly instalment of a loan: EMI = P·r·(1+r)^n / ((1+r)^n − 1) with r the monthly rate, or
 * P / n without interest, then the total interest and the total payment.
 */
public class LoanFragment extends Fragment {
    EditText etAmount, etRate, etMonths;
    TextView tvEmi, tvInterest, tvTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loan_main, container, false);
        etAmount = view.findViewById(R.id.etLoanAmount);
        etRate = view.findViewById(R.id.etLoanRate);
        etMonths = view.findViewById(R.id.etLoanMonths);
        tvEmi = view.findViewById(R.id.tvEmi);
        tvInterest = view.findViewById(R.id.tvInterest);
        tvTotal = view.findViewById(R.id.tvLoanTotal);

        view.findViewById(R.id.btnCalculateLoan).setOnClickListener(v -> calculate());
        return view;
    }

    private void calculate() {
        String amountText = etAmount.getText().toString().trim();
        String rateText = etRate.getText().toString().trim();
        String monthsText = etMonths.getText().toString().trim();
        if (amountText.isEmpty() || rateText.isEmpty() || monthsText.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter amount, interest rate and tenure", Toast.LENGTH_SHORT).show();
            return;
        }
        double principal = Double.parseDouble(amountText);
        // Yearly percent to monthly fraction: 12 becomes 0.01.
        double monthlyRate = Double.parseDouble(rateText) / 12 / 100;
        // The tenure is read as a whole number of months.
        int months = Integer.parseInt(monthsText);

        double emi;
        // A zero rate would make growth − 1 zero and the formula divide by zero, so the principal
        // is split into equal parts instead.
        if (monthlyRate == 0) {
            emi = principal / months;
        } else {
            double growth = Math.pow(1 + monthlyRate, months);
            // Example: 100000 at 12% over 12 months gives growth 1.01^12 ≈ 1.126825 and an EMI of
            // about 8884.88.
            emi = principal * monthlyRate * growth / (growth - 1);
        }
        // The total uses the unrounded EMI: 8884.8789 × 12 ≈ 106618.55, so the interest shows
        // 6618.55.
        double total = emi * months;
        tvEmi.setText("EMI: " + GSTFragment.format(emi));
        tvInterest.setText("Interest: " + GSTFragment.format(total - principal));
        tvTotal.setText("Total: " + GSTFragment.format(total));
    }
}
