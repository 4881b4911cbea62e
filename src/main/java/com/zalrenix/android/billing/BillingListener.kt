package com.zalrenix.android.billing

/**
 * Receives purchase outcomes: owned product ids, a cancelled flow, or an item that is already
 * owned.
 */
interface BillingListener {
    fun onPurchasesRestored(skus: List<String>)

    fun onPurchaseCancelled()

    fun onAlreadyOwned()
}
