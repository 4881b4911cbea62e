// Stand-in for com.android.billingclient:billing 3.x BillingFlowParams (3.x is not served; 4.0 has no setOldSku).
package com.android.billingclient.api;

public final class BillingFlowParams {
    private final SkuDetails mSkuDetails;

    BillingFlowParams(SkuDetails skuDetails) {
        mSkuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getSku() {
        return mSkuDetails.getSku();
    }

    public static final class Builder {
        private SkuDetails mSkuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            mSkuDetails = skuDetails;
            return this;
        }

        /** No store runs here to replace a subscription, so the old SKU changes nothing. */
        public Builder setOldSku(String oldSku, String purchaseToken) {
            return this;
        }

        /**
         * A missing SkuDetails builds here, while Play Billing's build throws
         * IllegalArgumentException.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(mSkuDetails);
        }
    }
}
