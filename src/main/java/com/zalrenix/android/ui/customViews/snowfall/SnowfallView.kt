package com.zalrenix.android.ui.customViews.snowfall

import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * Draws falling Snowflakes over its whole area once start() is called. The flakes are built for
 * the current size, so a resize restarts them from the top.
 */
class SnowfallView(context: Context) : View(context) {

    private var snowflakes: List<Snowflake> = emptyList()
    private var falling = false

    fun start() {
        falling = true
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val params = Snowflake.Params(
            parentWidth = w, parentHeight = h, image = null, alphaMin = 150, alphaMax = 250,
            angleMax = 10, sizeMinInPx = 2, sizeMaxInPx = 8, speedMin = 2, speedMax = 8,
            fadingEnabled = true, alreadyFalling = false
        )
        snowflakes = List(SNOWFLAKES) { Snowflake(params) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!falling) return
        snowflakes.forEach {
            it.update()
            it.draw(canvas)
        }
        postInvalidateOnAnimation()
    }

    companion object {
        private const val SNOWFLAKES = 150
    }
}
