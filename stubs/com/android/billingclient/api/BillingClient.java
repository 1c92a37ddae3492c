package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for Google Play Billing's client (the library is not served here). There is no store:
 * setup succeeds and every purchase query answers with no purchase, so the app sees an unpaid user.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Answers at once on the caller's thread; Play Billing reports setup later, asynchronously.
     */
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Always an empty list here; Play Billing returns the purchases the user owns.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<Purchase>());
    }

    public static final class Builder {
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
