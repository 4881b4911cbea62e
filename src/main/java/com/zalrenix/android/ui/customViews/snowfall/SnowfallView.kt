/*
 * start() makes 150 flakes from one shared Params built from the view's current size. Each frame,
 * onDraw moves and draws only the flakes still on screen, and asks for another frame while any
 * remain.
 */
package com.zalrenix.android.ui.customViews.snowfall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/** Draws falling snowflakes over the screen from start() until every flake has left it. */
class SnowfallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The flake image; null draws round white flakes. */
    var image: Bitmap? = null
    private var flakes: List<Snowflake> = emptyList()

    fun start() {
        // Reads width and height, so call it after layout; before layout both are 0. A later
        // change of image only affects the next start().
        val params = Snowflake.Params(
            parentWidth = width, parentHeight = height, image = image,
            alphaMin = 150, alphaMax = 250, angleMax = 10, sizeMinInPx = 4, sizeMaxInPx = 16,
            speedMin = 2, speedMax = 8, fadingEnabled = true, alreadyFalling = false
        )
        flakes = List(150) { Snowflake(params) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val falling = flakes.filter { it.isOnScreen() }
        falling.forEach { it.update(); it.draw(canvas) }
        // With no flake left on screen no frame is requested, so drawing stops until start() runs
        // again.
        if (falling.isNotEmpty()) postInvalidateOnAnimation()
    }
}
