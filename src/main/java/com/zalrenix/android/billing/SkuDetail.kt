package com.zalrenix.android.billing

/**
 * Pairs a product id with its formatted price, as handed to the product query callback.
 */
data class SkuDetail(
	val sku: String,
	val price: String
)
