package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.zalrenix.android.Styleables

/**
 * An imageview that automatically adjust its height to fill the image to the available image width
 * and and an adjustable height per width value. This way, if a height per width value of 1 is set,
 * the image has a quadratic height where width and height have the same measures.
 * Compare this to the [ImageAutoScaleWidthPerHeight] that automatically adjusts its width. That is
 * you define the height per width value, and the class set its height.
 *
 */
open class ImageAutoScale : AppCompatImageView {

    /**
     * Stays 0 when built from code, which measures to zero height until set. The XML attribute
     * defaults to 1.
     */
    var heightPerWidth = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, Styleables.ImageAutoScale).apply {
            try {
                heightPerWidth = getFloat(0, 1f)
            } finally {
                // Recycled in finally so the typed array is released even if reading throws.
                recycle()
            }
        }
    }

    /**
     * Ignores the height spec and both spec modes. Height follows width: a width of 300 px with
     * heightPerWidth 1.5 measures 300 x 450, truncated to whole pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWith = View.MeasureSpec.getSize(widthMeasureSpec)
        val requiredHeight = availableWith * heightPerWidth
        super.setMeasuredDimension(availableWith, requiredHeight.toInt())
    }
}
