/*
 * Holds one subscription's purchase and entitlement state, and parseList builds a list of them
 * from a JSON array.
 */
package com.zalrenix.base.entity

import com.google.gson.Gson

/**
 * A subscription's state as the app uses it; SubscriptionEntity is its stored form.
 */
data class Subscription(
    var primaryKey: Int = 0,
    var subAlreadyOwned: Boolean = false,
    var isLocalPurchase: Boolean = false,
    var sku: String = "",
    var purchaseToken: String = "",
    var isEntitlementActive: Boolean = false,
    var willRenew: Boolean = false,
    var activeUntilMillisec: Long = 0,
    var startTimeMillis: Long = 0,
    var isFreeTrial: Boolean = false,
    var isGracePeriod: Boolean = false,
    var isAccountHold: Boolean = false
) {
    /**
     * With every property defaulted, Kotlin adds a no-argument constructor, so Gson leaves keys
     * missing from the JSON at these defaults.
     */
    companion object {
        /** Reads a JSON array of subscriptions, as sent in a push message's data. */
        fun parseList(json: String): List<Subscription> =
            Gson().fromJson(json, Array<Subscription>::class.java)?.toList() ?: emptyList()
    }
}
