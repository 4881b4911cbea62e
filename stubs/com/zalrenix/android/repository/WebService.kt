// Stand-in for the subscription server behind DeckStore (the app's own backend, not available here):
// keeps in memory which app account registered which store purchase, and answers the signed-in
// account from those registrations and from what the store (the billing stand-in) knows of each
// purchase token.
package com.zalrenix.android.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.zalrenix.base.entity.Subscription
import java.util.Calendar

class WebService(context: Context) : DeckStore {

    private class Registration(val sku: String, var owner: String, val startTimeMillis: Long) {
        /** Accounts that tried to register this token while another account owned it. */
        val claimants = LinkedHashSet<String>()
    }

    /** By purchase token. */
    private val registrations = LinkedHashMap<String, Registration>()

    /** Push registration token of each account. */
    private val instanceIds = HashMap<String, String>()

    override val historyList = MutableLiveData<List<Subscription>>()
    override val isLoading = MutableLiveData(false)

    override fun refresh() {
        isLoading.postValue(true)
        publish()
        isLoading.postValue(false)
    }

    /** Transfer: the purchase moves to the given account. */
    override fun saveNote(accountId: String, sku: String, purchaseToken: String) = synchronized(this) {
        registrations[purchaseToken]?.let {
            it.claimants.remove(accountId)
            it.owner = accountId
        }
        publish()
    }

    /**
     * Registration of a purchase for an account (none refuses it); a token that another account
     * registered first stays its own.
     */
    override fun addNote(accountId: String, sku: String, purchaseToken: String) = synchronized(this) {
        if (accountId.isEmpty()) return@synchronized
        val registration = registrations.getOrPut(purchaseToken) {
            Registration(sku, accountId, System.currentTimeMillis())
        }
        if (registration.owner != accountId) registration.claimants.add(accountId)
        publish()
    }

    /** Registration of the device's push token for the signed-in account. */
    override fun deleteHistory(instanceId: String) = synchronized(this) {
        currentAccount()?.let { instanceIds[it] = instanceId }
        Unit
    }

    private fun currentAccount(): String? = FirebaseAuth.getInstance().currentUser?.email

    @Synchronized
    private fun publish() {
        val account = currentAccount()
        val list = registrations.filter { (_, r) -> r.owner == account || account in r.claimants }
            .map { (token, r) -> toSubscription(token, r, r.owner != account) }
        historyList.postValue(list)
    }

    private fun toSubscription(token: String, r: Registration, ownedByOther: Boolean): Subscription {
        val end = Calendar.getInstance().apply {
            timeInMillis = r.startTimeMillis
            add(Calendar.MONTH, PERIOD_MONTHS[r.sku] ?: 0)
        }.timeInMillis
        // The store decides whether the purchase is paid for.
        val paid = synchronized(BillingClient.testPurchases) {
            BillingClient.testPurchases.any {
                it.purchaseToken == token && it.sku == r.sku && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
        }
        val active = paid && System.currentTimeMillis() < end
        return Subscription(
            subAlreadyOwned = ownedByOther,
            sku = r.sku,
            purchaseToken = token,
            isEntitlementActive = active,
            willRenew = active,
            activeUntilMillisec = end,
            startTimeMillis = r.startTimeMillis
        )
    }

    companion object {
        private val PERIOD_MONTHS = mapOf(
            "monthly_subscription" to 1,
            "three_months_subscription" to 3,
            "annual_subscription" to 12
        )
    }
}
