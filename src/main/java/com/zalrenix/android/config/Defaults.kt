/*
 * Supplies the fixed starting ReviewState, which is always EligibleState.
 */
package com.zalrenix.android.config

import com.zalrenix.android.download.ReviewState

object Defaults {
	private val DEFAULT: ReviewState = ReviewState.EligibleState
	val default: ReviewState
		get() = DEFAULT
}
