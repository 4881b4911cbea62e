/*
 * Centres a start drawable and its text as one block by shifting the canvas in onDraw; measuring
 * and layout stay those of ScalingTextView.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

/**
 * A scaling text view whose start drawable and text are centered together, instead of the drawable
 * sitting at the start edge.
 */
class DrawableCenterScalingTextView : ScalingTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // Laid out from the start edge; onDraw shifts drawable and text to the middle together.
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onDraw(canvas: Canvas) {
        // Index 0 of compoundDrawablesRelative is the start drawable; with none, drawing is left
        // as it is.
        val drawable = compoundDrawablesRelative[0]
        if (drawable != null) {
            val contentWidth = paint.measureText(text.toString()) + compoundDrawablePadding + drawable.intrinsicWidth
            canvas.save()
            // Shift = (room − block) / 2. In a 300 px view with 10 px padding on each side, a
            // block of 120 text + 8 padding + 24 drawable = 152 moves right by 64. save and
            // restore keep the shift to this draw only.
            canvas.translate((width - paddingLeft - paddingRight - contentWidth) / 2, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
