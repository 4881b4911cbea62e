/*
 * Shows a seek-progress drawable whose fill follows its image level. Every constructor sets the
 * same image and `heightPerWidth` value, so the view looks the same however it is inflated.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import com.mystery.oracles.android.R

class SeekProgressBar : ImageAutoScale {
    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.bg_seek_progress_xml)
        heightPerWidth = 0.015081206f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setImageResource(R.drawable.bg_seek_progress_xml)
        heightPerWidth = 0.015081206f
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setImageResource(R.drawable.bg_seek_progress_xml)
        heightPerWidth = 0.015081206f
    }

    /**
     * Maps a percentage onto the drawable level range by multiplying by 100, so 0 becomes 0, 45
     * becomes 4500 and 100 becomes 10000.
     */
    fun setCurrentValue(percent: Int) {
        setImageLevel(percent * 100)
    }
}
