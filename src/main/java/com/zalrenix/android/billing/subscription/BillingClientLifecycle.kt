/*
 * Wraps one BillingClient for the subscription plans and turns its callbacks into LiveData. The
 * connection starts in init, and only a successful setup runs the SKU-details and purchases
 * queries. A failed setup or a disconnect leaves both LiveData values as they were. Purchases
 * arrive from the initial query, from later queryPurchases calls, and from the update callback
 * after a flow started by launchBillingFlow.
 */
package com.zalrenix.android.billing.subscription

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Owns the Play Billing client of the subscription plans. It connects when it is built, then
 * publishes the store's purchases and the plans' SKU details; it also acknowledges purchases and
 * launches the purchase flow that BillingViewModel prepares.
 */
class BillingClientLifecycle(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    /** The subscriptions the store knows of on this device. */
    val purchases = MutableLiveData<List<Purchase>>()

    /** The SKU details of the plans, by SKU. */
    val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()

    /**
     * The application context is used so the client does not hold an activity. Registering this
     * object as the listener routes flow results to onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(this)
    }

    /**
     * Any response other than OK skips both queries, so skusWithSkuDetails stays unset until a
     * later successful setup.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            queryPurchases()
        }
    }

    // The next launch or query finds the client disconnected; nothing is retried here.
    override fun onBillingServiceDisconnected() {
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(SKUS)
            .setType(SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null list becomes an empty map. If two entries share a SKU, the last one wins
                // in associateBy.
                skusWithSkuDetails.postValue(skuDetailsList.orEmpty().associateBy { it.sku })
            }
        }
    }

    fun queryPurchases() {
        // postValue makes this safe to call from any thread, and a null purchases list is
        // published as an empty list rather than skipped.
        purchases.postValue(billingClient.queryPurchases(SUBS).purchasesList.orEmpty())
    }

    /** A cancelled or failed flow leaves the known purchases as they were. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK result with a null list publishes an empty list, which replaces the earlier
            // purchases.
            purchases.postValue(purchasesList.orEmpty())
        }
    }

    fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The acknowledgement result is ignored, so nothing here reports a failed acknowledgement.
        billingClient.acknowledgePurchase(params) { }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // Returns only the launch response code; the purchase itself arrives later through
        // onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, params).responseCode
    }

    companion object {
        private const val SUBS = "subs"

        /**
         * These SKUs are the only ones queried, so a plan missing here never appears in
         * skusWithSkuDetails.
         */
        private val SKUS = listOf(
            "monthly_subscription",
            "three_months_subscription",
            "annual_subscription",
            "three_months_subscription_per_month",
            "annual_subscription_per_month"
        )
    }
}
