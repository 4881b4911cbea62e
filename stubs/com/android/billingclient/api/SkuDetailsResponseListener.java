// Stand-in for com.android.billingclient:billing 3.x SkuDetailsResponseListener (3.x is not served).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
