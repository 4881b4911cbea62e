/*
 * Connects UI actions to SubscriptionRepository for the account named by the stored email. It
 * records and removes purchases, exposes the repository's subscriptions and web loading state, and
 * re-registers the device.
 */
package com.zalrenix.android.ui

import android.util.Log
import androidx.lifecycle.LiveData
import com.zalrenix.android.base.BaseViewModel
import com.zalrenix.android.repository.SubscriptionRepository
import com.zalrenix.base.entity.Subscription
import com.google.firebase.messaging.FirebaseMessaging
import app.prefs.PreferenceStore
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val appPreferences: PreferenceStore
) : BaseViewModel() {

    var transferred = false

    private var fcmToken: String? = null
    fun getConnectionState() = subscriptionRepository.isWebLoading()
    val subscriptions: LiveData<List<Subscription>> = subscriptionRepository.subscriptions

    fun saveSubscription(sku: String, purchaseToken: String) {
        subscriptionRepository.addPurchase(appPreferences.getEmail(), sku, purchaseToken)
    }

    /**
     * The steps run in this order: local subscriptions are cleared, the FCM token request starts,
     * and the web refresh begins at once. The refresh therefore does not wait for the token.
     */
    fun registerDevice() {
        subscriptionRepository.clearLocalSubscriptions()
        //Update registration token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure the callback returns early, which leaves fcmToken unchanged and
                    // skips cancelInstance.
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result
                storeToken(token)

            }
        subscriptionRepository.refreshWebSubscriptions()
    }

    fun transferSubscriptions() {
        Log.d(TAG, "transferSubscriptions")
        // A null list does nothing. Entries with a blank SKU or token are skipped, and the rest
        // are removed one by one from the stored email's account.
        subscriptions.value?.forEach {
            val productId = it.sku
            val purchaseToken = it.purchaseToken
            if (!productId.isBlank() && !purchaseToken.isBlank()) {
                subscriptionRepository.removePurchase(appPreferences.getEmail(), productId, purchaseToken)
            }
        }
    }

    private fun storeToken(token: String) {
        // The token is passed to the repository before it is cached in fcmToken.
        subscriptionRepository.cancelInstance(token)
        fcmToken = token
    }

    companion object {
        private const val TAG = "SubscriptionViewModel"
    }
}
