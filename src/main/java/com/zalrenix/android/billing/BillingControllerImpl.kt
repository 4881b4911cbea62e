/*
 * Drives the Play Billing client for one-time in-app products. start builds the client and
 * connects. queryProductDetails and launchPurchaseFlow wrap their work in tasks that run at once
 * when connected, or else wait for the next successful setup. Product responses become SkuDetail
 * values for the caller's callback, and the main product's details are cached because
 * launchPurchaseFlow needs them. Purchase updates are acknowledged when needed and reported to the
 * BillingListener as product ids.
 */
package com.zalrenix.android.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.zalrenix.android.ui.home.HomeViewModel

class BillingControllerImpl(
    private var context: Context,
    private val homeViewModel: HomeViewModel,
    private var listener: BillingListener?
) : BillingController {

    /**
     * Set only by the setup listener on OK and cleared on disconnect; while false, tasks are
     * queued instead of run.
     */
    private var connected = false
    private var billingClient: BillingClient? = null
    private var skuDetailsListener: SkuDetailsResponseListener? = null
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    private var stateListener: BillingClientStateListener? = null
    private var mainSku: String? = null
    /**
     * Filled only by an OK product response that includes mainSku; until then launchPurchaseFlow
     * returns without doing anything.
     */
    private var mainSkuDetails: SkuDetails? = null
    private var callback: ((List<SkuDetail>) -> Unit)? = null
    private var purchaseRunnable: Runnable? = null
    private val purchases = ArrayList<Purchase>()

    private var queryRunnable: Runnable? = null
    /**
     * Holds only the latest task waiting for a connection, so a second call made before setup
     * finishes replaces the first task.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Drops the listeners, the queued tasks and the BillingListener, but leaves billingClient, the
     * product callback and the cached product details in place.
     */
    override fun destroy() {
        skuDetailsListener = null
        purchasesUpdatedListener = null
        stateListener = null
        listener = null
        queryRunnable = null
        pendingRunnable = null
        purchaseRunnable = null
        purchaseListener = null
    }

    /**
     * Unlike destroy, this keeps the BillingListener and the purchase update listener but drops
     * the product callback, so later product responses reach no one.
     */
    override fun clearCallbacks() {
        skuDetailsListener = null
        queryRunnable = null
        pendingRunnable = null
        purchaseRunnable = null
        callback = null
        purchaseListener = null
    }

    /**
     * Only one callback and one main product are held at a time, and each new call replaces them.
     * Example: skuList [a, b] with mainSku b hands two SkuDetail items to the callback and caches
     * the details of b.
     */
    override fun queryProductDetails(skuList: List<String>, mainSku: String, callback: (List<SkuDetail>) -> Unit) {
        this.callback = callback
        this.mainSku = mainSku
        skuDetailsListener = null
        skuDetailsListener = SkuDetailsResponseListener { billingResult, list ->
            onSkuDetailsResponse(this, mainSku, billingResult, list)
        }

        queryRunnable = null
        queryRunnable = Runnable {
            querySkuDetails(skuList, this)
        }

        runWhenConnected(queryRunnable)
    }

    /**
     * Must run before the other calls, because every task reaches the client through
     * billingClient, which stays null until here; the safe calls skip their work while it is null.
     */
    override fun start() {
        purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, list ->
                onPurchasesUpdated(this, billingResult, list)
            }

        billingClient = BillingClient.newBuilder(context.applicationContext!!)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener!!)
            .build()
        startConnection()
    }

    override fun launchPurchaseFlow(activity: Activity) {
        val skuDetails = mainSkuDetails ?: return
        purchaseRunnable = null
        purchaseRunnable = Runnable { launchBillingFlow(skuDetails, this, activity) }

        runWhenConnected(purchaseRunnable)
    }

    override fun onResume() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }


    /**
     * Each call builds a new state listener and asks the client to connect again, including from
     * runWhenConnected while an earlier attempt may still be under way.
     */
    private fun startConnection() {
        stateListener = null
        stateListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true
                    // The pending task stays set after it runs, so each later successful setup
                    // runs the latest queued task again.
                    pendingRunnable?.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        }
        billingClient?.startConnection(stateListener!!)
    }

    // Runs the task right away when connected, otherwise once the connection is set up.
    private fun runWhenConnected(runnable: Runnable?) {
        if (connected) {
            runnable?.run()
        } else {
            pendingRunnable = runnable
            startConnection()
        }
    }

    /**
     * Queries the ids as one-time inapp products. It needs skuDetailsListener to have been set by
     * queryProductDetails, or the non-null assertion throws.
     */
    private fun querySkuDetails(skuList: List<String>, billingController: BillingControllerImpl) {
        val skuDetailsParams: SkuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType("inapp")
            .build()
        billingController.billingClient?.querySkuDetailsAsync(skuDetailsParams, skuDetailsListener!!)
    }

    private fun onSkuDetailsResponse(
        billingController: BillingControllerImpl,
        mainSku: String,
        billingResult: BillingResult,
        skuDetails: List<SkuDetails>?
    ) {
        // Any code other than OK is ignored and the callback is not invoked; an OK result with a
        // null list gives the callback an empty list.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val list = ArrayList<SkuDetail>()
                skuDetails?.forEach { sd ->
                    if (sd.sku == mainSku) {
                        billingController.mainSkuDetails = sd
                    }
                    list.add(SkuDetail(sd.sku, sd.price))
                }
                billingController.callback?.invoke(list)
            }
        }
    }

    private fun onPurchasesUpdated(
        billingController: BillingControllerImpl,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // OK rebuilds the purchases list from this update alone. Example: one PURCHASED and one
        // PENDING purchase leave one entry, so onPurchasesRestored receives a single product id.
        // Response codes other than the three handled here are ignored.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                billingController.purchases.clear()

                purchases?.forEach { purchase ->
                    billingController.handlePurchase(purchase)
                }

                val skus = ArrayList<String>()
                for (purchase in billingController.purchases) {
                    skus.add(purchase.sku)
                }
                billingController.listener?.onPurchasesRestored(skus)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                billingController.listener?.onPurchaseCancelled()
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                billingController.listener?.onAlreadyOwned()
            }
        }
    }

    /**
     * Only purchases in the PURCHASED state are kept. Unacknowledged ones are sent for
     * acknowledgement first, and the list entry is added without waiting for that result.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase.purchaseToken)
            }
            purchases.add(purchase)
        }
    }

    private fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient?.acknowledgePurchase(params) { billingResult: BillingResult ->
            onAcknowledged(billingResult)
        }
    }

    // The acknowledgement result is not used.
    private fun onAcknowledged(billingResult: BillingResult) {
    }

    private var purchaseListener: PurchasesUpdatedListener? = null

    /**
     * Runs from purchaseRunnable with the details cached by the last product query; the outcome of
     * the flow arrives later through onPurchasesUpdated.
     */
    private fun launchBillingFlow(
        skuDetails: SkuDetails,
        billingController: BillingControllerImpl,
        activity: Activity
    ) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        billingController.billingClient?.launchBillingFlow(activity, flowParams)
    }
}
