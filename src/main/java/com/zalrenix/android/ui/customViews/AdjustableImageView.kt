package com.zalrenix.android.ui.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that scales the drawable to the exact dimension of the measure spec while keeping its
 * aspect ratio when adjust view bounds is enabled.
 */
class AdjustableImageView: AppCompatImageView {

    /**
     * Mirrors the value passed to setAdjustViewBounds so onMeasure can read it; while false,
     * measuring is left entirely to the superclass.
     */
    private var mAdjustViewBounds: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Returns whether any ancestor view group delays the pressed state of its children.
     */
    private fun hasPressDelayingParent(): Boolean {
        // Walks up until the parent is null or is not a ViewGroup, as at the top of the view tree.
        var parent: ViewParent? = parent
        while (parent != null && parent is ViewGroup) {
            val pg = parent as ViewGroup?
            if (pg!!.shouldDelayChildPressedState()) {
                return true
            }
            parent = pg.parent
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a drawable there is no intrinsic size to scale from, so default measuring
        // applies.
        val d = drawable ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (mAdjustViewBounds) {
            val dWidth = d.intrinsicWidth
            val dHeight = d.intrinsicHeight
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)

            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            // Only one axis is fixed; the other is derived from the drawable's intrinsic aspect
            // ratio.
            if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                // Multiplying before dividing keeps integer precision, e.g. height 300 with a
                // 200x100 drawable gives 300 * 200 / 100 = 600.
                val w = heightSize * dWidth / dHeight
                if (hasPressDelayingParent()) {
                    // Inside a press-delaying parent the computed width is used without clamping.
                    setMeasuredDimension(w, heightSize)
                } else {
                    // Clamped to the spec's width, e.g. 600 with widthSize 400 becomes 400 x 300,
                    // so the ratio is not kept then.
                    setMeasuredDimension(Math.min(w, widthSize), Math.min(heightSize, heightSize))
                }
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // E.g. width 400 with a 200x100 drawable gives 400 * 100 / 200 = 200.
                val h = widthSize * dHeight / dWidth
                if (hasPressDelayingParent()) {
                    // Inside a press-delaying parent the computed height is used without clamping.
                    setMeasuredDimension(widthSize, h)
                } else {
                    setMeasuredDimension(Math.min(widthSize, widthSize), Math.min(h, heightSize))
                }
            } else {
                // Both axes exact, or neither, leaves nothing to derive.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Keeps track of the adjust view bounds flag, which is used while measuring.
     *
     * @param adjustViewBounds Whether the view bounds should be adjusted.
     */
    override fun setAdjustViewBounds(adjustViewBounds: Boolean) {
        this.mAdjustViewBounds = adjustViewBounds
        // The superclass still receives the flag so its own handling stays in step.
        super.setAdjustViewBounds(adjustViewBounds)
    }

    /**
     * Sets the bitmap and requests a new layout so the view is measured again.
     *
     * @param bm The bitmap to update.
     */
    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        // A new bitmap can have a different intrinsic size, so the view must be measured again.
        requestLayout()
    }
}
