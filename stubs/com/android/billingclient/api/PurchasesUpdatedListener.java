// Stand-in for com.android.billingclient:billing 3.x PurchasesUpdatedListener (3.x is not served).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
