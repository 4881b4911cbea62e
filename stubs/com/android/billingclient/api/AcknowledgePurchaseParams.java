// Stand-in for com.android.billingclient:billing 3.x AcknowledgePurchaseParams (3.x is not served).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private final String mPurchaseToken;

    AcknowledgePurchaseParams(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public static final class Builder {
        private String mPurchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        /**
         * A null token builds here, while Play Billing's build throws IllegalArgumentException for
         * it.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(mPurchaseToken);
        }
    }
}
