/*
 * Glide transformation that ignores outWidth, outHeight and the pool, and redraws the input
 * through SpreadRenderer.drawSpreadCards. It draws with the given icons and angle and a shadow
 * bitmap that is decoded again on every call.
 */
package com.zalrenix.android.ui.reading.historyDetail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.base.entity.SpreadInfo
import com.mystery.oracles.android.R
import java.security.MessageDigest

class SpreadShadowTransformation(
    private val homeActivity: HomeActivity,
    private val spreadAngle: Double, private val icons: List<SpreadInfo>
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // shadow drawable
        val bmShadow = BitmapFactory.decodeResource(homeActivity.resources, 2131231102)
        val lessResolution =
            homeActivity.resources.getDimensionPixelSize(R.dimen._16sdp)
        // The output is a square whose side is half the screen width minus twice _16sdp; for
        // example, with 1080 px and 42 px the side is 540 − 84 = 456.
        val spreadSize = KeyboardUtils.getDisplayMetrics(homeActivity).widthPixels / 2 - lessResolution * 2
        return SpreadRenderer.drawSpreadCards(
            icons,
            toTransform,
            spreadSize,
            spreadSize,
            spreadAngle,
            bmShadow
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
