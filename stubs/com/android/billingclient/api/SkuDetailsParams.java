// Stand-in for com.android.billingclient:billing 3.x SkuDetailsParams (3.x is not served).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    private final List<String> mSkus;

    SkuDetailsParams(List<String> skus) {
        mSkus = skus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return mSkus;
    }

    public static final class Builder {
        private List<String> mSkus = new ArrayList<>();

        public Builder setSkusList(List<String> skus) {
            mSkus = new ArrayList<>(skus);
            return this;
        }

        /**
         * The type is dropped here, while Play Billing keeps it to pick in-app or subscription
         * SKUs.
         */
        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(mSkus);
        }
    }
}
