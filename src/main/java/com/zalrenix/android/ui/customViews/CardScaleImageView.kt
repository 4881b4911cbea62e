/*
 * Adds two switches to ScalingImageView's press scaling: an aspect ratio applied on top of the
 * normal measure, and a gate that drops all scale changes while it is off.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import kotlin.math.roundToInt

/**
 * A card image with the press animations of ScalingImageView, measured to its deck's aspect ratio
 * (height = width × ASPECT_RATIO). A ratio of 0 keeps the usual measuring.
 */
class CardScaleImageView : ScalingImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Writing the field directly changes the height only at the next measure; setASPECT_RATIO also
     * requests a layout.
     */
    @JvmField
    var ASPECT_RATIO: Double = 0.0

    fun setASPECT_RATIO(ratio: Double) {
        ASPECT_RATIO = ratio
        requestLayout()
    }

    private var scaleEnabled = true

    /** With scaling off a press runs no shrink animation. */
    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    /**
     * While disabled, every setScaleX and setScaleY call is dropped, not only the ones from the
     * press animation.
     */
    override fun setScaleX(scaleX: Float) {
        if (scaleEnabled) super.setScaleX(scaleX)
    }

    override fun setScaleY(scaleY: Float) {
        if (scaleEnabled) super.setScaleY(scaleY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ASPECT_RATIO > 0) {
            // Width 300 with ratio 1.5 gives height 450, replacing whatever height the parent's
            // spec allowed.
            setMeasuredDimension(measuredWidth, (measuredWidth * ASPECT_RATIO).roundToInt())
        }
    }
}
