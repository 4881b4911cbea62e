/*
 * Builds the billing client, the repository and the subscription view model by hand, on a plain
 * Application, so the app's own application class never runs. The database is a real one from
 * DatabaseModule. The test follows one purchase as two accounts register it. start() must run
 * after the purchases and the signed-in email are set, because it waits for the first purchase
 * query. The @After step closes the database and clears both the purchases and the Firebase user.
 */
package com.zalrenix.android.billing

import android.app.Application
import android.os.Looper
import app.prefs.PreferenceStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.zalrenix.android.billing.subscription.BillingClientLifecycle
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.android.local.AppDatabase
import com.zalrenix.android.local.DatabaseModule
import com.zalrenix.android.repository.SubscriptionRepository
import com.zalrenix.android.repository.WebService
import com.zalrenix.android.repository.local.LocalDataSource
import com.zalrenix.android.repository.web.WebDataSource
import com.zalrenix.android.ui.SubscriptionViewModel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Purchases and their registration with the subscription server, wired as the app's component wires them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var billing: BillingClientLifecycle
    private lateinit var repository: SubscriptionRepository
    private lateinit var subscriptionViewModel: SubscriptionViewModel

    @Before
    fun setUp() {
        db = DatabaseModule().provideDatabase(app)
    }

    @After
    fun tearDown() {
        db.close()
        BillingClient.testPurchases.clear()
        FirebaseAuth.getInstance().signOut()
    }

    private fun start() {
        billing = BillingClientLifecycle(app)
        repository = SubscriptionRepository(LocalDataSource(db), WebDataSource(WebService(app)), billing)
        subscriptionViewModel = SubscriptionViewModel(repository, PreferenceStore(app))
        // An observer keeps the LiveData active, so its value is computed and kept up to date even
        // though no screen watches it.
        subscriptionViewModel.subscriptions.observeForever { }
        // A non-null value means the first purchase query has answered.
        waitFor { billing.purchases.value != null }
    }

    private fun signIn(email: String) {
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser(email, email, email, null))
        // The Firebase user and the stored email change together, so every reader of either one
        // sees the same account.
        PreferenceStore(app).email = email
    }

    private fun waitFor(condition: () -> Boolean) {
        // Uses a 15 s limit. Each pass runs the main looper's pending work and then sleeps 10 ms
        // for background threads; check throws IllegalStateException on timeout.
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aPaidPurchaseIsActiveForTheAccountThatRegisteredItAndTransfers() {
        val purchase = Purchase("monthly_subscription", "token-1", Purchase.PurchaseState.PURCHASED)
        BillingClient.testPurchases.add(purchase)
        signIn("a@test")
        start()

        subscriptionViewModel.saveSubscription("monthly_subscription", "token-1")
        waitFor { subscriptionViewModel.subscriptions.value.orEmpty().any(PurchaseChecker::isActive) }
        // Registered by a@test on this store account, the purchase counts as its own local
        // purchase.
        assertTrue(subscriptionViewModel.subscriptions.value!!.single().isLocalPurchase)
        assertTrue(purchase.isAcknowledged)

        // Another app account on the same store account: the purchase is someone else's.
        signIn("b@test")
        // Registers the device for b@test before the same token is saved again.
        subscriptionViewModel.registerDevice()
        subscriptionViewModel.saveSubscription("monthly_subscription", "token-1")
        waitFor { subscriptionViewModel.subscriptions.value.orEmpty().any(PurchaseChecker::isTransferRequired) }
        // The token is still held by a@test, so it must be transferred before b@test becomes
        // active.
        assertFalse(PurchaseChecker.isActive(subscriptionViewModel.subscriptions.value!!.single()))

        subscriptionViewModel.transferSubscriptions()
        waitFor { subscriptionViewModel.subscriptions.value.orEmpty().any(PurchaseChecker::isActive) }
    }
}
