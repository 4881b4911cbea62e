/*
 * Sizes an advice card after the normal measure so its height follows the deck's ratio; all
 * flipping is CardFlipImageView's.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import kotlin.math.roundToInt

/** The advice card of a result: a flip card measured to its deck's aspect ratio. */
class CardFlipAdviceImageView(context: Context, attrs: AttributeSet?) : CardFlipImageView(context, attrs) {

    private var aspectRatio = 0.0

    /**
     * Requests a layout so the new ratio takes effect at once.
     */
    fun setASPECT_RATIO(ratio: Double) {
        aspectRatio = ratio
        requestLayout()
    }

    /** Flips with the animation, or shows the face at once. */
    fun flip(animate: Boolean) = if (animate) flip() else setFlipped()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ratio 0, the start value, keeps the normal measure; width 240 with ratio 1.6 gives
        // height 384.
        if (aspectRatio > 0) setMeasuredDimension(measuredWidth, (measuredWidth * aspectRatio).roundToInt())
    }
}
