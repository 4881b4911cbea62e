/*
 * Models one falling snowflake. It is created from shared `Params`, and `reset` randomises its
 * size, speed, drift angle, alpha and start position. Each frame, `update` moves it and either
 * recycles it to the top or parks it below the bottom. `draw` paints either the scaled image or a
 * circle whose radius is the size. A single `Paint` carries the current alpha, which `reset` sets
 * and the fade step then adjusts.
 */
package com.zalrenix.android.ui.customViews.snowfall

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.sin

class Snowflake(private val params: Params) {
    private val paintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.rgb(255, 255, 255)
            style = Paint.Style.FILL
        }
    }

    private val snowRandomLazy = lazy { SnowRandom() }

    /**
     * Base alpha chosen in `reset`. Fading scales the paint alpha from this value and never
     * changes this field.
     */
    private var alpha = 255

    /**
     * Set when a non-recycling flake has been parked below the bottom edge.
     */
    private var wrapped = false
    private var image: Bitmap? = null
    private var velocityX = 0.0
    private var velocityY = 0.0
    private var size = 0
    private var x = 0.0
    private var y = 0.0

    var recycling = true

    init {
        reset()
    }

    fun draw(canvas: Canvas) {
        if (image != null){
            canvas.drawBitmap(
                image!!,
                x.toFloat(),
                y.toFloat(),
                paintLazy.value
            )
        } else {
            canvas.drawCircle(
                    x.toFloat(),
                    y.toFloat(),
                    size.toFloat(),
                    paintLazy.value
            )
        }
    }

    /**
     * Always true while recycling is enabled. Otherwise it is true only while y lies strictly
     * between 0 and the parent height.
     */
    fun isOnScreen() = (recycling || y > 0 && y < params.parentHeight)

    fun reset(startY: Double? = null) {
        recycling = true

        with(snowRandomLazy) {
            // Uses the clamped, zero-biased draw, so most flakes land near the minimum size.
            size = value.nextInRange(params.sizeMinInPx, params.sizeMaxInPx, clamped = true)
            if(params.image != null){
                image = Bitmap.createScaledBitmap(params.image, size, size, false)
            }
            // Speed rises linearly with size. With sizes 2 to 10 and speeds 2 to 8, a size of 6
            // gives 2 + 4/8 × 6 = 5.
            val velocity = (params.speedMin + (size - params.sizeMinInPx) / (params.sizeMaxInPx - params.sizeMinInPx).toFloat() * (params.speedMax - params.speedMin)).toFloat()
            // Picks an angle of up to angleMax+1 degrees on either side of vertical. Because
            // velocityY uses cosine, flakes move mostly downward.
            val angle = Math.toRadians(
                    value.nextScaledDouble(params.angleMax) * value.nextSign()
            )

            velocityX = velocity * sin(angle)
            velocityY = velocity * StrictMath.cos(angle)

            alpha = value.nextInRange(params.alphaMin, params.alphaMax)
            paintLazy.value.alpha = alpha


            x = value.nextScaledDouble(params.parentWidth)

            // Without a `startY`, a flake starts inside the view if `alreadyFalling` is set.
            // Otherwise it starts above the top: with a height of 1000, a draw of 300 and a size
            // of 10, y becomes -710.
            y = if (startY != null) {
                startY
            } else {
                value.nextScaledDouble(params.parentHeight).let {
                    if (params.alreadyFalling) it else it - params.parentHeight - size
                }
            }
        }
    }

    fun update() {
        x += velocityX
        y += velocityY

        // Past the bottom, a recycling flake is fully reset if `wrapped` is set; otherwise it is
        // reset just above the top at -size. A non-recycling flake is held at parentHeight+size,
        // which makes `isOnScreen` false.
        if (y > params.parentHeight) {
            if (recycling) {
                if (wrapped) {
                    wrapped = false
                    reset()
                } else reset(startY = -size.toDouble())
            } else {
                y = params.parentHeight + size.toDouble()
                wrapped = true
            }
        }

        // The alpha falls linearly with depth. With an alpha of 200, a height of 1000 and y at
        // 750, the paint alpha becomes 50.
        if (params.fadingEnabled) {
            // fade out towards the bottom
            paintLazy.value.alpha = (alpha * ((params.parentHeight - y).toFloat() / params.parentHeight)).toInt()
        }
    }

    /**
     * Settings shared by every flake created from them. Sizes are in pixels, angles in degrees,
     * and speeds are the distance moved per `update` call.
     */
    data class Params(
            val parentWidth: Int,
            val parentHeight: Int,
            val image: Bitmap?,
            val alphaMin: Int,
            val alphaMax: Int,
            val angleMax: Int,
            val sizeMinInPx: Int,
            val sizeMaxInPx: Int,
            val speedMin: Int,
            val speedMax: Int,
            val fadingEnabled: Boolean,
            val alreadyFalling: Boolean
    )
}
