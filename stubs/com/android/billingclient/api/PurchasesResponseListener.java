package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's purchase-query callback (the library is not served here). */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
