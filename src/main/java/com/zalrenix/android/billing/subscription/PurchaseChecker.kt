/*
 * Turns one Subscription record from the server, or the store's Purchase list, into yes/no
 * answers. Every live state goes through isActive, whose end time is checked against the device
 * clock at each call. An active plan then falls into exactly one state: grace period, renewing
 * (isMembershipActive) or cancelled (isSubscriptionRestore). isTransferRequired and isAccountHold
 * do not look at the end time.
 */
package com.zalrenix.android.billing.subscription

import com.android.billingclient.api.Purchase
import com.zalrenix.base.entity.Subscription

/**
 * The rules that read a subscription's state as the server reports it, and the store's purchases
 * on this device. subAlreadyOwned marks a subscription that belongs to another app account.
 */
object PurchaseChecker {

    /** Granted to this account and not past its end. */
    fun isActive(subscription: Subscription): Boolean =
        subscription.isEntitlementActive && !subscription.subAlreadyOwned &&
                subscription.activeUntilMillisec > System.currentTimeMillis()

    /** A plan bought through the store covers every deck while it is active. */
    fun isBillingSubscription(subscription: Subscription): Boolean = isActive(subscription)

    /** Active but cancelled: it ends at activeUntilMillisec unless restored in the store. */
    fun isSubscriptionRestore(subscription: Subscription): Boolean =
        isActive(subscription) && !subscription.willRenew && !subscription.isGracePeriod

    /** Still active while the store retries a failed payment. */
    fun isGracePeriod(subscription: Subscription): Boolean =
        isActive(subscription) && subscription.isGracePeriod

    /** Bought with this device's store account but registered to another app account. */
    fun isTransferRequired(subscription: Subscription): Boolean =
        subscription.subAlreadyOwned && subscription.isLocalPurchase

    /** Suspended after a failed payment until the payment method is fixed. */
    fun isAccountHold(subscription: Subscription): Boolean =
        !subscription.isEntitlementActive && subscription.isAccountHold && !subscription.subAlreadyOwned

    /** Active and renewing without a payment problem. */
    fun isMembershipActive(subscription: Subscription): Boolean =
        isActive(subscription) && subscription.willRenew && !subscription.isGracePeriod

    /**
     * Matches on sku and returns the first hit, so a later record with the same sku is never seen;
     * a null list or no match gives null.
     */
    fun subscriptionForSku(subscriptions: List<Subscription>?, sku: String): Subscription? =
        subscriptions?.firstOrNull { it.sku == sku }

    /**
     * True only when some server record carries this sku; a null list counts as none.
     */
    fun isSkuOnServer(subscriptions: List<Subscription>?, sku: String): Boolean =
        subscriptionForSku(subscriptions, sku) != null

    /**
     * A null list is treated as empty, and only purchases in the PURCHASED state count, so a
     * pending purchase of the sku gives false.
     */
    fun isSkuOnDevice(purchases: List<Purchase>?, sku: String): Boolean =
        purchases.orEmpty().any { it.sku == sku && it.purchaseState == Purchase.PurchaseState.PURCHASED }
}
