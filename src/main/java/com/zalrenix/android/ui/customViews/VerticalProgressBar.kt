/*
 * Shows a download-progress drawable whose fill follows its image level. Every constructor sets
 * the same image and a height-per-width ratio of 4/21, so the view looks the same however it is
 * inflated.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import com.mystery.oracles.android.R

class VerticalProgressBar : ImageAutoScale {
    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.bg_download_progress_xml)
        heightPerWidth = 4f / 21f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setImageResource(R.drawable.bg_download_progress_xml)
        heightPerWidth = 4f / 21f
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        setImageResource(R.drawable.bg_download_progress_xml)
        heightPerWidth = 4f / 21f
    }

    /**
     * Multiplies the percentage by 100 so that 0 to 100 covers drawable levels 0 to 10000, for
     * example 30 becomes 3000.
     */
    fun setCurrentValue(percent: Int) {
        setImageLevel(percent * 100)
    }
}
