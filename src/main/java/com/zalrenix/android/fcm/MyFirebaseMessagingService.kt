/*
 * Handles Firebase Cloud Messaging callbacks. A message with a currentStatus entry is parsed into
 * subscriptions, stored in the application's subscription repository and checked for account hold.
 * Any other message is shown only when its notificationType is typeNormal. New tokens go to the
 * same repository, and every repository access casts the application to ZalrenixApplication.
 */
package com.zalrenix.android.fcm

import android.util.Log
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.android.download.NotificationHelper
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.base.entity.Subscription
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Hands the token to cancelInstance on the repository; the cast throws if the application is
     * another type.
     */
    private fun sendTokenToServer(token: String) {
        val app = application as ZalrenixApplication
        app.subscriptionRepository.cancelInstance(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // Returns early after this branch, so a subscription message never also shows a normal
        // notification.
        if (data.containsKey("currentStatus")) {
            // данные подписки: парсим и складываем в репозиторий
            val subscriptions = remoteMessage.data["currentStatus"]?.let { Subscription.parseList(it) }

            // A null result is only logged, with nothing stored or shown.
            if (subscriptions == null) {
                Log.e(TAG, "Invalid subscription data")
            } else {
                val app = application as ZalrenixApplication
                app.subscriptionRepository.refreshSubscriptions(subscriptions)

                // Runs after the refresh; each held subscription shows the notification again, so
                // two holds mean two calls.
                for (subscription in subscriptions) {
                    if (PurchaseChecker.isAccountHold(subscription)) {
                        NotificationHelper.showAccountHoldNotification(applicationContext)
                    }
                }
            }
            return
        }

        val notification = remoteMessage.notification
        val body: String
        val title: String

        // A missing notification or title or body becomes an empty string, so the display call
        // never gets null text.
        if (notification == null) {
            title = ""
            body = ""
        } else {
            title = notification.title ?: ""
            body = notification.body ?: ""
        }

        // Any other or missing notificationType shows nothing.
        when (data["notificationType"]) {
            // обычное уведомление - просто покажем его на экране
            "typeNormal" -> NotificationHelper.showNotification(applicationContext, title, body, -1)
        }
    }

    /**
     * Every new token is registered with the subscription server.
     */
    override fun onNewToken(token: String) {
        // Runs the base handling before the token is sent on.
        super.onNewToken(token)
        sendTokenToServer(token)
    }

    companion object {
        private val TAG = MyFirebaseMessagingService::class.java.simpleName
    }
}
