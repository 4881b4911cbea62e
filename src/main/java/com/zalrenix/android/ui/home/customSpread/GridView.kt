/*
 * Draws a two-level grid of thin lines across the whole view: a fine grid spaced by the _8sdp
 * dimension and a coarser grid spaced by _16sdp. Both grids start at the top-left corner. The two
 * paints are set up once at construction as anti-aliased 1sdp strokes that differ only in colour.
 * The spacings are read from resources on first draw.
 */
package com.zalrenix.android.ui.home.customSpread

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class GridView : View {
    private val brightPaint = Paint()
    private val dimPaint = Paint()
    private val smallRectSize by lazy { resources.getDimensionPixelOffset(com.mystery.oracles.android.R.dimen._8sdp)}
    private val largeRectSize by lazy { resources.getDimensionPixelOffset(com.mystery.oracles.android.R.dimen._16sdp)}

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    init {
        initPaints()
    }

    private fun initPaints() {
        brightPaint.color = ContextCompat.getColor(context, com.mystery.oracles.android.R.color.white_opacity2)
        brightPaint.isAntiAlias = true
        brightPaint.style = Paint.Style.STROKE
        brightPaint.strokeWidth = resources.getDimensionPixelOffset(com.mystery.oracles.android.R.dimen._1sdp).toFloat()

        dimPaint.color = ContextCompat.getColor(context, com.mystery.oracles.android.R.color.white_opacity)
        dimPaint.isAntiAlias = true
        dimPaint.style = Paint.Style.STROKE
        dimPaint.strokeWidth = resources.getDimensionPixelOffset(com.mystery.oracles.android.R.dimen._1sdp).toFloat()
    }

    /**
     * Each loop stops before width or height, so with a width of 100 and a step of 20 lines fall
     * at x = 0, 20, 40, 60 and 80, and none is drawn on the right or bottom edge. A step must be
     * positive, so a spacing that resolves to 0 pixels would throw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // Draw vertical bright lines
        for (x in 0 until width step smallRectSize) {
            canvas.drawLine(x.toFloat(), 0f, x.toFloat(), height.toFloat(), brightPaint)
        }

        // Draw horizontal bright lines
        for (y in 0 until height step smallRectSize) {
            canvas.drawLine(0f, y.toFloat(), width.toFloat(), y.toFloat(), brightPaint)
        }

        // Draw vertical dim lines
        for (x in 0 until width step largeRectSize) {
            // The coarse grid is drawn after the fine one, so wherever both put a line, such as x
            // = 0, the dim paint lies on top.
            canvas.drawLine(x.toFloat(), 0f, x.toFloat(), height.toFloat(), dimPaint)
        }

        // Draw horizontal dim lines
        for (y in 0 until height step largeRectSize) {
            canvas.drawLine(0f, y.toFloat(), width.toFloat(), y.toFloat(), dimPaint)
        }
    }




}
