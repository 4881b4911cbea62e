/*
 * Maps a size step to a set of dimension resource IDs, not pixel values, so callers must resolve
 * them through Resources. Each step raises every value by 2 sdp over the step before it. Within a
 * step, the four spacing values share one resource, and the text size sits between the spacing and
 * the icon size. forIndex picks one of five steps.
 */
package com.zalrenix.android.download

import com.mystery.oracles.android.R

sealed class SizeDimens {
    /**
     * Each property holds an R.dimen ID, so two equal values here point to the same resource.
     */
    abstract val iconSize: Int
    abstract val spacingBase: Int
    abstract val spacingMedium: Int
    abstract val spacingSmall: Int
    abstract val textSize: Int
    abstract val spacingTiny: Int

    /**
     * Smallest step: 20sdp icon, 12sdp spacing, 14sdp text.
     */
    object Sdp20Dimens: SizeDimens() {
        override val iconSize: Int = R.dimen._20sdp
        override val spacingBase: Int = R.dimen._12sdp
        override val spacingMedium: Int = R.dimen._12sdp
        override val spacingSmall: Int = R.dimen._12sdp
        override val textSize: Int = R.dimen._14sdp
        override val spacingTiny: Int = R.dimen._12sdp
    }

    object Sdp22Dimens : SizeDimens() {
        override val iconSize: Int = R.dimen._22sdp
        override val spacingBase: Int = R.dimen._14sdp
        override val spacingMedium: Int = R.dimen._14sdp
        override val spacingSmall: Int = R.dimen._14sdp
        override val textSize: Int = R.dimen._16sdp
        override val spacingTiny: Int = R.dimen._14sdp
    }

    object Sdp24Dimens : SizeDimens() {
        override val iconSize: Int = R.dimen._24sdp
        override val spacingBase: Int = R.dimen._16sdp
        override val spacingMedium: Int = R.dimen._16sdp
        override val spacingSmall: Int = R.dimen._16sdp
        override val textSize: Int = R.dimen._18sdp
        override val spacingTiny: Int = R.dimen._16sdp
    }

    object Sdp26Dimens : SizeDimens() {
        override val iconSize: Int = R.dimen._26sdp
        override val spacingBase: Int = R.dimen._18sdp
        override val spacingMedium: Int = R.dimen._18sdp
        override val spacingSmall: Int = R.dimen._18sdp
        override val textSize: Int = R.dimen._20sdp
        override val spacingTiny: Int = R.dimen._18sdp
    }

    /**
     * Largest step: 28sdp icon, 20sdp spacing, 22sdp text.
     */
    object Sdp28Dimens : SizeDimens() {
        override val iconSize: Int = R.dimen._28sdp
        override val spacingBase: Int = R.dimen._20sdp
        override val spacingMedium: Int = R.dimen._20sdp
        override val spacingSmall: Int = R.dimen._20sdp
        override val textSize: Int = R.dimen._22sdp
        override val spacingTiny: Int = R.dimen._20sdp
    }


    companion object FACTORY {
        /**
         * Indexes 1 to 5 give icons from 20 to 28 sdp. Any other value, such as 0, 6 or a
         * negative, falls back to Sdp22Dimens, so index 2 and an unknown index look the same.
         */
        fun forIndex(index: Int): SizeDimens = when (index) {
            1 -> Sdp20Dimens
            2 -> Sdp22Dimens
            3 -> Sdp24Dimens
            4 -> Sdp26Dimens
            5 -> Sdp28Dimens
            else -> Sdp22Dimens
        }
    }
}
