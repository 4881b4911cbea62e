/*
 * Carries a custom spread page position; as a data class, equality follows that position.
 */
package com.zalrenix.android.ui.home.customSpread.event

data class OnCustomSpreadPageChangeEvent(
    val position: Int,
)
