/*
 * Turns a plan choice into one of two results: a one-shot SKU event when that plan is already
 * held, or Play BillingFlowParams for a new or replacing purchase. The select methods read device
 * ownership of the three plan SKUs and pick which old plan to replace. launchPurchase then
 * cross-checks the device against the repository's server subscriptions, asks shouldReplaceSku
 * whether the old plan may be swapped, and posts the built params. Every decision reads the
 * current LiveData values as snapshots, so calls made before purchases, SKU details or
 * subscriptions arrive see null. Results leave only through getBillingFlowResult and getSkuEvent.
 */
package com.zalrenix.android.ui

import android.util.Log
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zalrenix.android.base.BaseViewModel
import com.zalrenix.android.base.SingleEventLiveData
import com.zalrenix.android.billing.subscription.BillingClientLifecycle
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.android.repository.SubscriptionRepository
import com.zalrenix.base.entity.Subscription
import javax.inject.Inject

class BillingViewModel @Inject constructor(
    billingClientLifecycle: BillingClientLifecycle,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel() {


    /**
     * Device purchases from the billing library. This class only reads them through .value and
     * never observes them.
     */
    private val purchases: LiveData<List<Purchase>> = billingClientLifecycle.purchases
    /**
     * Maps each SKU to its SkuDetails. launchPurchase stops if the target SKU has no entry here.
     */
    private val skuDetailsMap: LiveData<Map<String, SkuDetails>> =
        billingClientLifecycle.skusWithSkuDetails
    /**
     * Server-registered subscriptions for this app account. They supply the on-server checks and
     * the old purchase token used for a replacement.
     */
    private val subscriptions: LiveData<List<Subscription>> = subscriptionRepository.subscriptions
    /**
     * The only output of launchPurchase. Nothing in this class launches the flow itself.
     */
    private val billingFlowResult: SingleEventLiveData<BillingFlowParams> =
        SingleEventLiveData()
    /**
     * Carries the SKU of a plan already held. emitCurrentSku sends a null emission here when
     * device ownership is not exactly one plan.
     */
    private val skuEvent: SingleEventLiveData<String> = SingleEventLiveData()

    // Builds the billing flow for the given SKU. The old SKU is replaced only when it is owned
    // on the device and registered with the server for this app account.
    private fun launchPurchase(sku: String, oldSku: String?) {
        // Of the four device/server combinations, three log and return without emitting any event,
        // so the caller gets no result. Only a SKU owned nowhere goes on to build params.
        val isSkuOnServer =
            PurchaseChecker.isSkuOnServer(subscriptions.value, sku)
        val isSkuOnDevice = PurchaseChecker.isSkuOnDevice(purchases.value, sku)
        Log.d("Billing", "$sku - isSkuOnServer: $isSkuOnServer, isSkuOnDevice: $isSkuOnDevice")
        if (isSkuOnDevice && isSkuOnServer) {
            // The user already owns this item: both the server and the
            // local device confirm this.
            Log.e(
                "Billing", "You cannot buy a SKU that is already owned: $sku"
                        + ". This is an error in the application trying to use Google Play Billing."
            )
            return
        }
        if (isSkuOnDevice && !isSkuOnServer) {
            // The Google Play Billing Library APIs indicate this SKU is
            // owned, but its purchase token has not been registered with the server.
            Log.e(
                "Billing", "The Google Play Billing Library APIs indicate that"
                        + "this SKU is already owned, but the purchase token is not registered with the server. "
                        + "There might be an issue registering the purchase token."
            )
            return
        }
        if (!isSkuOnDevice && isSkuOnServer) {
            // The user does not own this item according to the Google Play
            // Billing Library APIs, but the server says they own it.
            Log.w(
                "Billing", "WHOA! The server says that the user already owns this item: $sku"
                        + ". This could be from another Google account. You should warn the user "
                        + "that they are trying to buy something from Google Play that they might already have "
                        + "access to from another purchase, possibly from a different Google account on another device.\n"
                        + "You can choose to block this purchase.\n"
                        + "If you are able to cancel the existing subscription on the server, you should allow the "
                        + "user to subscribe with Google Play, and then cancel the subscription after this new "
                        + "subscription is complete. This will allow the user to seamlessly transition their payment "
                        + "method from an existing payment method to this Google Play account."
            )
            return
        }

        // The user does not own this item on the device nor on the server.
        val replaceSkuProrationMode = shouldReplaceSku(
            subscriptions.value, purchases.value, oldSku
        )

        // oldSku is kept only when shouldReplaceSku approved it; otherwise the new SKU is bought
        // as an original purchase. For example, an oldSku of monthly that is not registered on the
        // server gives skuToReplace null.
        val skuToReplace: String? = if (replaceSkuProrationMode)
            oldSku
        else
            null
        // Checked after the ownership tests, so a SKU whose details have not loaded, or a null
        // map, ends with only a log line.
        val skuDetails = skuDetailsMap.value?.get(sku)
        if (skuDetails == null) {
            Log.e("Billing", "Could not find SkuDetails to make purchase.")
            return
        }
        val builder: BillingFlowParams.Builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        // Replace the old SKU, passing the purchase token the server has for it.

        if (skuToReplace != null && skuToReplace != sku) {
            // The token comes from the server record, not from the device purchase. Replacement
            // was chosen only if this same lookup was non-null inside shouldReplaceSku, so the
            // elvis fallback is reached only if subscriptions changed between the two reads. The
            // guard above skips replacing a SKU with itself.
            val oldPurchaseToken = PurchaseChecker.subscriptionForSku(subscriptions.value, oldSku!!)
                ?.purchaseToken ?: ""
            builder.setOldSku(skuToReplace, oldPurchaseToken)
        }

        // Launch the billing flow.
        val params: BillingFlowParams = builder.build()
        billingFlowResult.setValue(params)
    }


    /**
     * Returns true only when all of these hold: oldSku is non-null, it is owned on the device, it
     * is registered on the server, it has a server Subscription, and that record's subAlreadyOwned
     * is false. Every other path returns false, so the caller buys the new SKU without
     * replacement. A null oldSku and a missing record return without logging.
     */
    private fun shouldReplaceSku(
        subscriptions: List<Subscription>?,
        purchases: List<Purchase>?,
        oldSku: String?
    ): Boolean {
        var shouldReplaceSku = false

        if (oldSku != null) {

            val isOldSkuOnServer = PurchaseChecker.isSkuOnServer(
                subscriptions,
                oldSku
            )
            val isOldSkuOnDevice = PurchaseChecker.isSkuOnDevice(purchases, oldSku)
            // Device ownership is tested first, so an old SKU missing from both device and server
            // logs only the device error.
            if (!isOldSkuOnDevice) {
                Log.e(
                    "Billing", "You cannot replace a SKU that is NOT already owned: $oldSku"
                            + ". This is an error in the application trying to use Google Play Billing."
                )
            } else if (!isOldSkuOnServer) {
                // Refuse to replace. The new SKU is bought as an original purchase.
                Log.i(
                    "Billing", "Refusing to replace the old SKU because it is not registered"
                            + " with the server. Instead just buy the new SKU as an original purchase. "
                            + "The old SKU might already be owned by a different app account, "
                            + "and we should not transfer the subscription without user permission."
                )
            } else {
                // If isSkuOnServer matched but no record comes back, this exits early with false
                // and no log.
                val oldSubscription = PurchaseChecker.subscriptionForSku(
                    subscriptions,
                    oldSku
                ) ?: return false
                // A server record with subAlreadyOwned set blocks the replacement and leaves the
                // flag false.
                if (oldSubscription.subAlreadyOwned) {
                    Log.i(
                        "Billing", "The old subscription is used by a different app account."
                                + " However, it was paid for by the same Google account that is on this device."
                    )
                } else {
                    // Replace the old SKU with the new SKU.
                    shouldReplaceSku = true
                }
            }
        }
        return shouldReplaceSku
    }

    /**
     * If annual is already on the device, it is emitted instead of bought. Otherwise the when
     * branches are tried in order, so monthly wins over three-month as the plan to replace: owning
     * both gives launchPurchase(annual, monthly). The !isOnDeviceAnnual terms are always true once
     * the first branch fails.
     */
    fun selectAnnualPlan() {
        val isOnDeviceMonthly =
            PurchaseChecker.isSkuOnDevice(purchases.value, "monthly_subscription")
        val isOnDeviceThreeMonths =
            PurchaseChecker.isSkuOnDevice(purchases.value, "three_months_subscription")
        val isOnDeviceAnnual =
            PurchaseChecker.isSkuOnDevice(purchases.value, "annual_subscription")
        Log.d(
            "Billing",
            "hasMonthly: $isOnDeviceMonthly, hasThreeMonths: $isOnDeviceThreeMonths, hasAnnual: $isOnDeviceAnnual"
        )
        when {
            isOnDeviceAnnual -> {
                skuEvent.setValue("annual_subscription")
            }
            isOnDeviceMonthly && !isOnDeviceAnnual -> {
                launchPurchase(
                    "annual_subscription",
                    "monthly_subscription"
                )
            }
            isOnDeviceThreeMonths && !isOnDeviceAnnual -> {
                launchPurchase(
                    "annual_subscription",
                    "three_months_subscription"
                )
            }
            else -> {
                launchPurchase(
                    "annual_subscription",
                    null
                )
            }
        }
    }

    /**
     * Same pattern for monthly: a held monthly plan is emitted. Otherwise three-month is preferred
     * over annual as the replaced plan, and with neither held it becomes an original purchase.
     */
    fun selectMonthlyPlan() {
        val isOnDeviceMonthly =
            PurchaseChecker.isSkuOnDevice(purchases.value, "monthly_subscription")
        val isOnDeviceThreeMonths =
            PurchaseChecker.isSkuOnDevice(purchases.value, "three_months_subscription")
        val isOnDeviceAnnual =
            PurchaseChecker.isSkuOnDevice(purchases.value, "annual_subscription")
        Log.d(
            "Billing",
            "hasMonthly: $isOnDeviceMonthly, hasThreeMonths: $isOnDeviceThreeMonths, hasAnnual: $isOnDeviceAnnual"
        )
        when {
            isOnDeviceMonthly -> {
                skuEvent.setValue("monthly_subscription")
            }
            !isOnDeviceMonthly && isOnDeviceThreeMonths -> {
                launchPurchase(
                    "monthly_subscription",
                    "three_months_subscription"
                )
            }
            !isOnDeviceMonthly && isOnDeviceAnnual -> {
                launchPurchase(
                    "monthly_subscription",
                    "annual_subscription"
                )
            }
            else -> {
                launchPurchase(
                    "monthly_subscription",
                    null
                )
            }
        }
    }

    /**
     * Same pattern for three-month: a held three-month plan is emitted. Otherwise monthly is
     * preferred over annual as the replaced plan.
     */
    fun selectThreeMonthsPlan() {
        val isOnDeviceMonthly =
            PurchaseChecker.isSkuOnDevice(purchases.value, "monthly_subscription")
        val isOnDeviceThreeMonths =
            PurchaseChecker.isSkuOnDevice(purchases.value, "three_months_subscription")
        val isOnDeviceAnnual =
            PurchaseChecker.isSkuOnDevice(purchases.value, "annual_subscription")
        Log.d(
            "Billing",
            "hasMonthly: $isOnDeviceMonthly, hasThreeMonths: $isOnDeviceThreeMonths, hasAnnual: $isOnDeviceAnnual"
        )
        when {
            isOnDeviceThreeMonths -> {
                skuEvent.setValue("three_months_subscription")
            }
            isOnDeviceMonthly && !isOnDeviceThreeMonths -> {
                launchPurchase(
                    "three_months_subscription",
                    "monthly_subscription"
                )
            }
            isOnDeviceAnnual && !isOnDeviceThreeMonths -> {
                launchPurchase(
                    "three_months_subscription",
                    "annual_subscription"
                )
            }
            else -> {
                launchPurchase(
                    "three_months_subscription",
                    null
                )
            }
        }
    }

    /**
     * Returns the mutable SingleEventLiveData itself, so the inferred type is not a read-only
     * LiveData. getSkuEvent does the same.
     */
    fun getBillingFlowResult() = billingFlowResult

    fun getSkuEvent() = skuEvent


    /**
     * Unlike emitCurrentSku, this reads server subscriptions rather than device purchases. It
     * takes the first match in the order monthly, three-month, annual, and emits nothing if none
     * is on the server.
     */
    fun checkExistingPlan() {
        val isOnServerMonthly = PurchaseChecker.isSkuOnServer(
            subscriptions.value,
            "monthly_subscription"
        )
        val isOnServerThreeMonths = PurchaseChecker.isSkuOnServer(
            subscriptions.value,
            "three_months_subscription"
        )
        val isOnServerAnnual = PurchaseChecker.isSkuOnServer(
            subscriptions.value,
            "annual_subscription"
        )

        when {
            isOnServerMonthly -> {
                emitMonthlySku()
            }
            isOnServerThreeMonths -> {
                emitThreeMonthsSku()
            }
            isOnServerAnnual -> {
                emitAnnualSku()
            }
        }


    }

    /**
     * The emit methods push a fixed SKU with no ownership check.
     */
    fun emitAnnualSku() {
        skuEvent.setValue("annual_subscription")
    }

    fun emitMonthlySku() {
        skuEvent.setValue("monthly_subscription")
    }

    /**
     * Emits a SKU only when exactly one plan is on the device. With none or several, for example
     * monthly plus annual, it emits null through emitNull.
     */
    fun emitCurrentSku() {
        val isOnDeviceMonthly =
            PurchaseChecker.isSkuOnDevice(purchases.value, "monthly_subscription")
        val isOnDeviceThreeMonths =
            PurchaseChecker.isSkuOnDevice(purchases.value, "three_months_subscription")
        val isOnDeviceAnnual =
            PurchaseChecker.isSkuOnDevice(purchases.value, "annual_subscription")
        Log.d(
            "Billing",
            "hasMonthly: $isOnDeviceMonthly, hasThreeMonths: $isOnDeviceThreeMonths, hasAnnual: $isOnDeviceAnnual"
        )
        when {
            isOnDeviceMonthly && !isOnDeviceThreeMonths && !isOnDeviceAnnual -> {
                skuEvent.setValue("monthly_subscription")
            }
            !isOnDeviceMonthly && isOnDeviceThreeMonths && !isOnDeviceAnnual -> {
                skuEvent.setValue("three_months_subscription")
            }
            !isOnDeviceMonthly && !isOnDeviceThreeMonths && isOnDeviceAnnual -> {
                skuEvent.setValue("annual_subscription")
            }
            else -> {
                skuEvent.emitNull()
            }
        }
    }

    fun emitThreeMonthsSku() {
        skuEvent.setValue("three_months_subscription")
    }
}
