package com.android.billingclient.api;

/** Stand-in for Google Play Billing's purchase-query parameters (the library is not served here). */
public class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Discards the type; Play Billing uses it to choose which purchases to query.
         */
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
