// Stand-in for com.android.billingclient:billing 3.x BillingClientStateListener (3.x is not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
