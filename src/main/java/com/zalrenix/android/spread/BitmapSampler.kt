package com.zalrenix.android.spread

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes in two passes: bounds only, then pixels at a reduced sample size.
 */
object BitmapSampler {
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ):Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1


        // Uses the smaller rounded ratio. 4000x3000 to 1000x1000 gives ratios 4 and 3, so 3. The
        // decoder rounds this down to a power of two, 2, which yields 2000x1500.
        if (height > reqHeight || width > reqWidth) {

            // use the smaller of the rounded height and width ratios as sample size:
            val halfHeight = Math.round(height / reqHeight.toFloat())

            val halfWidth = Math.round(width / reqWidth.toFloat())

            inSampleSize = if (halfHeight < halfWidth)halfHeight
            else halfWidth
        }

        return inSampleSize
    }

    fun decodeSampledBitmap(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap{
        // Raw bitmap height and width:
        val options = BitmapFactory.Options().apply {
            // set inJustDecodeBounds to true, decode bitmap dimensions (width and height)
            // only, not the whole bitmap itself:
            inJustDecodeBounds = true
        }

        // In bounds-only mode this returns null and fills only outWidth and outHeight.
        BitmapFactory.decodeResource(res, resId, options)

        // calculate inSampleSize:
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // decode bitmap with inSampleSize set:
        options.inJustDecodeBounds = false

        val originalBitmap = BitmapFactory.decodeResource(res, resId, options)

        return originalBitmap
    }
}
