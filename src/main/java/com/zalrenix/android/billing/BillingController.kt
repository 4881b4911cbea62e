package com.zalrenix.android.billing

import android.app.Activity
import android.content.Intent

/**
 * Contract for loading product details and prices, starting the purchase flow, and releasing
 * callbacks or the whole controller.
 */
interface BillingController {
    fun queryProductDetails(skuList: List<String>, mainSku: String, callback: (List<SkuDetail>) -> Unit)

    fun start()

    fun launchPurchaseFlow(activity: Activity)

    fun onResume()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun clearCallbacks()

    fun destroy()

    companion object
}
