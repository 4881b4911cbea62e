// Stand-in for com.android.billingclient:billing 3.x SkuDetails (3.x is not served): every SKU is offered at one plain price, 0.99 USD.
package com.android.billingclient.api;

public final class SkuDetails {
    private static final long PRICE_MICROS = 990_000L;

    private final String mSku;

    public SkuDetails(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return "$0.99";
    }

    public long getPriceAmountMicros() {
        return PRICE_MICROS;
    }
}
