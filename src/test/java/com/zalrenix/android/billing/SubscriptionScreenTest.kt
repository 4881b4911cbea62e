/*
 * Checks the plan screen and premium state through the started home activity. Purchases are
 * supplied by adding them to BillingClient.testPurchases before the flow that reads them runs.
 * Sign-in is reproduced by setting the Firebase user and calling handleSignInResponse directly,
 * and pushed statuses go through a MyFirebaseMessagingService built by Robolectric. The @After
 * step empties the purchase list and signs out, so no purchase or user leaks into the next test.
 */
package com.zalrenix.android.billing

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.RemoteMessage
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.fcm.MyFirebaseMessagingService
import com.zalrenix.android.ui.home.HomeStart
import com.zalrenix.android.ui.home.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the started app: the plan screen, purchases on the billing stand-in (unpaid
 * unless a test adds a purchase), the subscription server stand-in and push messages.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest : HomeStart() {

    @After
    fun tearDown() {
        BillingClient.testPurchases.clear()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Returns null when the view is not on screen, so any equality check against a visibility
     * value fails.
     */
    private fun visibility(id: Int) = activity.findViewById<View>(id)?.visibility

    @Test
    fun thePlansAreOfferedAndChoosingOneWithoutPaymentLeavesTheUserUnpaid() {
        start()
        assertEquals(View.VISIBLE, visibility(ResourceIds.ivPremium))
        activity.openSubscriptionPlan()
        // Waiting for a price containing 0.99 makes sure the offers have loaded before Subscribe
        // is tapped.
        waitFor { activity.findViewById<TextView>(ResourceIds.tvMonthlyPrice)?.text?.contains("0.99") == true }

        tap(activity.findViewById(ResourceIds.tvSubscribe)!!)

        // With no purchase added, the flow yields an empty list, not null.
        assertEquals(emptyList<Purchase>(), activity.billingClientLifecycle.purchases.value)
        assertEquals(View.VISIBLE, visibility(ResourceIds.home_paywall_message))
        assertEquals(View.VISIBLE, visibility(ResourceIds.ivPremium))
    }

    @Test
    fun aPaidPurchaseRegisteredAtSignInHidesThePremiumIcon() {
        // Added before start() so the first purchase query already sees it.
        BillingClient.testPurchases.add(Purchase("annual_subscription", "paid-1", Purchase.PurchaseState.PURCHASED))
        start()
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("paid@test", "paid@test", "Reader", null))
        // RESULT_OK with an empty intent completes the sign-in, after which the paid purchase is
        // registered for this account.
        activity.firebaseViewModel.handleSignInResponse(
            activity, activity.appPreferences, "This phone", Activity.RESULT_OK, Intent()
        )
        waitFor { visibility(ResourceIds.ivPremium) == View.GONE }

        activity.openSubscriptionPlan()
        waitFor { visibility(ResourceIds.home_membership) == View.VISIBLE }
        assertEquals(View.GONE, visibility(ResourceIds.home_paywall_message))
    }

    @Test
    fun aPlanBoughtInTheFlowIsStoredAcknowledgedAndHidesThePaywall() {
        start()
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("buyer@test", "buyer@test", "Reader", null))
        activity.firebaseViewModel.handleSignInResponse(
            activity, activity.appPreferences, "This phone", Activity.RESULT_OK, Intent()
        )
        // The store sells the three-month plan when its flow runs.
        val purchase = Purchase("three_months_subscription", "paid-3", Purchase.PurchaseState.PURCHASED)
        // Added after start() but before the flow runs, so the purchase arrives through the buying
        // flow rather than the first query.
        BillingClient.testPurchases.add(purchase)
        activity.openSubscriptionPlan()
        waitFor { activity.findViewById<TextView>(ResourceIds.tvMonthlyPrice)?.text?.contains("0.99") == true }
        // Picks the three-month offer so the flow sells the plan that was added.
        tap(activity.findViewById(ResourceIds.viewThreeMonths)!!)
        tap(activity.findViewById(ResourceIds.tvSubscribe)!!)
        waitFor { visibility(ResourceIds.home_membership) == View.VISIBLE }

        // Acknowledgement is checked on the same Purchase object that was added to the list.
        assertTrue(purchase.isAcknowledged)
        assertEquals(View.GONE, visibility(ResourceIds.home_paywall_message))
        assertEquals(View.GONE, visibility(ResourceIds.ivPremium))
        // Exactly one subscription is stored, for the plan that was bought.
        assertEquals(1, activity.subscriptionViewModel.subscriptions.value!!.size)
    }

    @Test
    fun aPushedStatusIsStoredAndThePlanScreenShowsGraceHoldAndTransfer() {
        // This device's store account bought the three-month plan that another app account holds.
        BillingClient.testPurchases.add(Purchase("three_months_subscription", "other-3", Purchase.PurchaseState.PURCHASED))
        start()
        // Active for one more day: 86,400,000 ms is 24 hours.
        val until = System.currentTimeMillis() + 86_400_000L
        // Three states in one push: a monthly plan in grace and still entitled, an annual plan on
        // hold, and the three-month plan bought on this store account but owned by another account
        // (subAlreadyOwned with isLocalPurchase).
        val status = """[
            {"sku":"monthly_subscription","purchaseToken":"grace-1","isEntitlementActive":true,"willRenew":true,"isGracePeriod":true,"activeUntilMillisec":$until},
            {"sku":"annual_subscription","purchaseToken":"hold-12","isAccountHold":true},
            {"sku":"three_months_subscription","purchaseToken":"other-3","subAlreadyOwned":true,"isLocalPurchase":true,"isEntitlementActive":true,"activeUntilMillisec":$until}
        ]"""
        val messaging = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The status arrives in the data map under currentStatus and has no notification part.
        messaging.onMessageReceived(RemoteMessage(mapOf("currentStatus" to status), null))
        waitFor { activity.subscriptionViewModel.subscriptions.value.orEmpty().size == 3 }

        // The hold notification, then a plain message's own.
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(1, notifications.allNotifications.size)
        messaging.onMessageReceived(
            RemoteMessage(mapOf("notificationType" to "typeNormal"), RemoteMessage.Notification("News", "A new deck"))
        )
        // The second push carries a notification part, so the count rises to two.
        assertEquals(2, notifications.allNotifications.size)
        // A grace period keeps the subscription active.
        waitFor { visibility(ResourceIds.ivPremium) == View.GONE }

        activity.openSubscriptionPlan()
        waitFor { visibility(ResourceIds.home_account_hold_message) == View.VISIBLE }
        assertEquals(View.VISIBLE, visibility(ResourceIds.home_grace_period_message))
        assertEquals(View.VISIBLE, visibility(ResourceIds.home_transfer_message))
        // With the grace plan still entitled, no paywall shows, yet the plan screen shows the
        // three status messages instead of the membership view.
        assertEquals(View.GONE, visibility(ResourceIds.home_membership))
        assertEquals(View.GONE, visibility(ResourceIds.home_paywall_message))
    }
}
