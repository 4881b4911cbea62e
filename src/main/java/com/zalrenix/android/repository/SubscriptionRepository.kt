/*
 * Merges three LiveData sources into one subscriptions list: the database-backed local list, the
 * server list and the billing client's purchases. Only the local source sets the exposed value
 * directly. A server update is merged with the current value and the purchases, acknowledged, and
 * written back to the database, and that change then reaches observers through the local source. A
 * purchases update re-flags the current list and writes it back only when some flag changed. The
 * other methods forward calls to the web or local source.
 */
package com.zalrenix.android.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.android.billingclient.api.Purchase
import com.zalrenix.android.billing.subscription.BillingClientLifecycle
import com.zalrenix.android.repository.local.LocalDataSource
import com.zalrenix.android.repository.web.WebDataSource
import com.zalrenix.base.entity.Subscription
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionRepository @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val webDataSource: WebDataSource,
    private val billingClientLifecycle: BillingClientLifecycle
) {

    val subscriptions = MediatorLiveData<List<Subscription>>()

    fun isWebLoading(): LiveData<Boolean> {
        return webDataSource.isLoading
    }

    fun clearLocalSubscriptions() {
        localDataSource.clear()
    }

    fun refreshWebSubscriptions() {
        webDataSource.refresh()
    }

    fun cancelInstance(instanceId: String) {
        webDataSource.cancelInstance(instanceId)
    }

    fun addPurchase(accountId: String, sku: String, purchaseToken: String) {
        webDataSource.registerPurchase(accountId, sku, purchaseToken)
    }

    fun removePurchase(accountId: String, sku: String, purchaseToken: String) {
        webDataSource.consumePurchase(accountId, sku, purchaseToken)
    }

    fun refreshSubscriptions(webSubscriptions: List<Subscription>?) {
        // This is read before the merge, so it holds the last database emission. That can lag
        // behind writes still queued on the local executor.
        val localSubs = subscriptions.value //old value
        val freshSubscriptions =
            findNewSubscriptions(localSubs, webSubscriptions, billingClientLifecycle.purchases.value)
        // On each server update, every server entry with a non-blank token is acknowledged again,
        // including entries acknowledged before.
        webSubscriptions?.let { acknowledgePurchases(it) }
        localDataSource.replaceSubscriptions(freshSubscriptions)
    }

    private fun acknowledgePurchases(webSubscriptions: List<Subscription>) {
        for (subscription in webSubscriptions) {
            if (!subscription.purchaseToken.isBlank()) {
                billingClientLifecycle.acknowledgePurchase(subscription.purchaseToken)
            }
        }
    }

    private fun findNewSubscriptions(
        currentSubscriptions: List<Subscription>?, webSubscriptions: List<Subscription>?,
        localSubscriptions: List<Purchase>?
    ): List<Subscription> {
        val freshSubscriptions: MutableList<Subscription> = ArrayList()
        // applyPurchases changes the server entries in place, setting isLocalPurchase and possibly
        // the token, before they are copied into the result.
        localSubscriptions?.let { applyPurchases(webSubscriptions, it) }
        webSubscriptions?.let { freshSubscriptions.addAll(it) }
        if (localSubscriptions != null && currentSubscriptions != null) {
            // Keep locally purchased subscriptions that the server list does not contain yet
            for (subscription in currentSubscriptions) {
                // An old entry survives only if four things hold: it is owned, it is flagged
                // local, a current purchase matches both its sku and token, and no server entry
                // has its sku. Example: old entry A with token t, purchases hold A/t, and the
                // server returns only B; the result is B then A. A matching purchase listed twice
                // adds the entry twice.
                if (subscription.subAlreadyOwned && subscription.isLocalPurchase) {
                    for (localSubscription in localSubscriptions) {
                        if (localSubscription.sku == subscription.sku && localSubscription.purchaseToken == subscription.purchaseToken) {
                            var found = false
                            if (webSubscriptions != null) {
                                for (webSubscription in webSubscriptions) {
                                    if (webSubscription.sku == subscription.sku) {
                                        found = true
                                    }
                                }
                            }
                            if (!found) {
                                freshSubscriptions.add(subscription)
                            }
                        }
                    }
                }
            }
        }
        return freshSubscriptions
    }

    /**
     * Sets isLocalPurchase when some purchase's sku equals the sku. The token comes from the last
     * such purchase, but it is written only when the flag flips. Returns true if any entry
     * changed.
     */
    private fun applyPurchases(
        webSubscriptions: List<Subscription>?,
        localSubscriptions: List<Purchase>?
    ): Boolean {
        var update = false
        if (webSubscriptions != null && !webSubscriptions.isEmpty()) {
            for (subscription in webSubscriptions) {
                var purchaseToken = subscription.purchaseToken
                var found = false
                if (localSubscriptions != null) {
                    for (purchase in localSubscriptions) {
                        if (subscription.sku == purchase.sku) {
                            found = true
                            purchaseToken = purchase.purchaseToken
                        }
                    }
                }
                // An entry that was already flagged keeps its token even if the purchase token
                // differs. An entry that loses its flag has its own token written back unchanged.
                // A null or empty server list returns false.
                if (subscription.isLocalPurchase != found) {
                    subscription.isLocalPurchase = found
                    subscription.purchaseToken = purchaseToken
                    update = true
                }
            }
        }
        return update
    }

    /**
     * MediatorLiveData observes these sources only while the merged list has an active observer,
     * so nothing is merged before then.
     */
    init {
        subscriptions.addSource(
            localDataSource.subscriptions
        ) { localData: List<Subscription>? ->
            Log.d("Repository", "Subscriptions updated: " + localData?.size)
            subscriptions.value = localData
        }
        subscriptions.addSource(
            webDataSource.subscriptions
        ) { webData: List<Subscription>? -> refreshSubscriptions(webData) }
        subscriptions.addSource(
            billingClientLifecycle.purchases
        ) { localSubscriptions: List<Purchase>? ->
            val value = subscriptions.value
            value?.let {
                if (applyPurchases(value, localSubscriptions)) {
                    localDataSource.replaceSubscriptions(value)
                }
            }
        }
    }
}
