package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.zalrenix.android.Styleables

/**
 * An imageview that automatically adjust its width to fill the image to the available image height
 * and an adjustable width per height value. This way, if a width per height value of 2 is set,
 * the image has twice the width as height.
 * Compare this to the [ImageAutoScale] that automatically adjust its height with a
 * height per width value. That is
 * you define the width per height value, and the class set its width.
 *
 */
open class ImageAutoScaleWidthPerHeight : ScalingImageView {

    /**
     * Stays 0 when built from code, which measures to zero width until set. The XML attribute
     * defaults to 1.
     */
    var widthPerHeight = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, Styleables.ImageAutoScaleWidthPerHeight).apply {
            try {
                widthPerHeight = getFloat(0, 1f)
            } finally {
                // Recycled in finally so the typed array is released even if reading throws.
                recycle()
            }
        }
    }

    /**
     * Ignores the width spec and both spec modes. Width follows height: a height of 200 px with
     * widthPerHeight 2 measures 400 x 200, truncated to whole pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val requiredWidth = availableHeight * widthPerHeight
        super.setMeasuredDimension(requiredWidth.toInt(), availableHeight)
    }
    
}
