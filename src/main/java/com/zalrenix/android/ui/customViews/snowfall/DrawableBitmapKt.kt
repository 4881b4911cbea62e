/*
 * Converts drawables to bitmaps. Bitmap drawables hand back their own bitmap. Vector drawables are
 * rendered onto a new ARGB_8888 bitmap at their intrinsic size. Any other drawable type throws
 * `IllegalArgumentException`.
 */
package com.zalrenix.android.ui.customViews.snowfall

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

fun Drawable.toBitmap(): Bitmap = when (this) {
    is BitmapDrawable ->
        this.bitmap

    is VectorDrawable ->
        this.vectorToBitmap()

    else ->
        throw IllegalArgumentException("Unsupported drawable type")

}

/**
 * Draws the vector onto a canvas the size of the new bitmap. As a side effect, the drawable's
 * bounds are changed to 0,0 through the intrinsic width and height.
 */
fun VectorDrawable.vectorToBitmap(): Bitmap {
    val result = Bitmap.createBitmap(
        this@vectorToBitmap.intrinsicWidth,
        this@vectorToBitmap.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(result)
    this@vectorToBitmap.setBounds(0, 0, canvas.width, canvas.height)
    this@vectorToBitmap.draw(canvas)
    return result
}
