// Stand-in for com.android.billingclient:billing 3.x AcknowledgePurchaseResponseListener (3.x is not served).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
