/*
 * A Glide transformation that turns a loaded image into a rendered spread. The image is copied
 * into a pooled bitmap, which SpreadRenderer.drawSpreadCards then uses as the card face at every
 * position.
 */
package com.zalrenix.android.spread

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zalrenix.base.entity.Spread
import java.security.MessageDigest

class SpreadTransformation(
    private val spread: Spread,
    private val width: Int,
    private val height: Int,
    private val scale: Double,
    private val bmShadow: Bitmap
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key combines width, height, scale and the spread's hash, so a change in any of them
        // gives a separate cache entry.
        messageDigest.update("SpreadViewTransformation:$width:$height:$scale:${spread.hashCode()}".toByteArray())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The pooled bitmap is ARGB_8888 with alpha enabled and matches the source size.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
            this.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // The copy serves as icCard; the result is width by height, not outWidth by outHeight.
        return SpreadRenderer.drawSpreadCards(spread.icons, result, width, height, scale, bmShadow)
    }
}
