/*
 * A Glide bitmap transformation copies the loaded bitmap onto a pooled ARGB_8888 bitmap of the
 * same size. It hands that copy, with the spread's icons, size and ratio, to
 * SpreadRenderer.drawLabeledSpread, whose result Glide uses as the transformed image. The disk
 * cache key is built from the same three values, so a different size, ratio or icon set gets its
 * own cache entry.
 */
package com.zalrenix.android.spread

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zalrenix.base.entity.Spread
import java.security.MessageDigest

class SpreadCardTransform(
    private val context: Context,
    private val spread: Spread,
    private val size: Int,
    private val ratio: Double
) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // spread.icons enters the key through its string form, so two spreads whose icons print
        // alike share a cached result.
        messageDigest.update("SpreadViewTransformation;$size;$ratio;${spread.icons}".toByteArray())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The copy keeps the source's width and height; outWidth and outHeight are not used here.
        val roundedBitmap = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        roundedBitmap.setHasAlpha(true)
        val canvas = Canvas(roundedBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader =
            BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawBitmap(toTransform, 0F, 0F, paint)
        return SpreadRenderer
            .drawLabeledSpread(context, spread.icons, roundedBitmap, size, ratio)
    }
}
