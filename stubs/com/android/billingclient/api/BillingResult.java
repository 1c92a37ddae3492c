package com.android.billingclient.api;

/** Stand-in for Google Play Billing's result of a call (the library is not served here). */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
