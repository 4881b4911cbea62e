// Stand-in for com.android.billingclient:billing 3.x Purchase (3.x is not served; 4.0 has no getSku): a purchase a test made.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String mSku;
    private final String mPurchaseToken;
    private final int mPurchaseState;
    private volatile boolean mAcknowledged;

    public Purchase(String sku, String purchaseToken, int purchaseState) {
        mSku = sku;
        mPurchaseToken = purchaseToken;
        mPurchaseState = purchaseState;
    }

    public String getSku() {
        return mSku;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public boolean isAcknowledged() {
        return mAcknowledged;
    }

    /**
     * Flips this same object's flag in place, while Play Billing's Purchase reads its flag from
     * fixed JSON.
     */
    void acknowledge() {
        mAcknowledged = true;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public static final class PurchasesResult {
        private final List<Purchase> mPurchases;

        PurchasesResult(List<Purchase> purchases) {
            mPurchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchases;
        }
    }
}
