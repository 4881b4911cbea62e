/*
 * Converts subscription data between a stored record form and a plain form, each function building
 * a fresh object and copying every field. The record keeps flags as 1 or 0 ints and times as
 * decimal strings, so the two functions reverse each other for values the plain form produced.
 */
package app.dao.spread

import com.zalrenix.base.entity.Subscription
import com.zalrenix.base.entity.SubscriptionEntity

fun SubscriptionEntity.toPlainEntity(): Subscription {
    val subscription = Subscription()
    subscription.primaryKey = primaryKey
    // Only exactly 1 reads as true; any other int, such as 2, becomes false and is written back as
    // 0.
    subscription.subAlreadyOwned = (subAlreadyOwned == 1)
    subscription.isLocalPurchase = (isLocalPurchase == 1)
    subscription.sku = sku
    subscription.purchaseToken = purchaseToken
    subscription.isEntitlementActive = (isEntitlementActive == 1)
    subscription.willRenew = (willRenew == 1)
    // String.toLong throws NumberFormatException on text that is not a whole number;
    // "1700000000000" becomes 1700000000000L.
    subscription.activeUntilMillisec = (activeUntilMillisec.toLong())
    subscription.startTimeMillis = (startTimeMillis.toLong())
    subscription.isFreeTrial = (isFreeTrial == 1)
    subscription.isGracePeriod = (isGracePeriod == 1)
    subscription.isAccountHold = (isAccountHold == 1)
    return subscription
}

fun Subscription.toRecord(): SubscriptionEntity {
    val subscriptionEntity = SubscriptionEntity()
    subscriptionEntity.primaryKey = primaryKey
    subscriptionEntity.subAlreadyOwned = if (subAlreadyOwned) 1 else 0
    subscriptionEntity.isLocalPurchase = if (isLocalPurchase) 1 else 0
    subscriptionEntity.sku = sku
    subscriptionEntity.purchaseToken = purchaseToken
    subscriptionEntity.isEntitlementActive = if (isEntitlementActive) 1 else 0
    subscriptionEntity.willRenew = if (willRenew) 1 else 0
    subscriptionEntity.activeUntilMillisec = activeUntilMillisec.toString()
    subscriptionEntity.startTimeMillis = startTimeMillis.toString()
    subscriptionEntity.isFreeTrial = if (isFreeTrial) 1 else 0
    subscriptionEntity.isGracePeriod = if (isGracePeriod) 1 else 0
    subscriptionEntity.isAccountHold = if (isAccountHold) 1 else 0
    return subscriptionEntity
}
