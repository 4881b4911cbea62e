/*
 * Adds a Canvas.drawText overload that wraps text to the given width with a StaticLayout and draws
 * it with its top-left corner at (x, y). API 23 and later build the layout through
 * StaticLayout.Builder; older versions use the deprecated constructor with the same arguments.
 */
package com.zalrenix.android.spread

import android.graphics.Canvas
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

fun Canvas.drawText(
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    x: Float,
    y: Float,
    start: Int = 0,
    end: Int = text.length,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = true,
    ellipsizedWidth: Int = width,
    ellipsize: TextUtils.TruncateAt? = null
) {
    val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The builder's setLineSpacing takes spacingAdd before spacingMult, the reverse of the
        // legacy constructor's argument order.
        StaticLayout.Builder.obtain(text, start, end, textPaint, width)
            .setAlignment(alignment)
            .setLineSpacing(spacingAdd, spacingMult)
            .setIncludePad(includePad)
            .setEllipsizedWidth(ellipsizedWidth)
            .setEllipsize(ellipsize)
            .build()
    } else {
        @Suppress("DEPRECATION")
        StaticLayout(
            text, start, end, textPaint, width, alignment,
            spacingMult, spacingAdd, includePad, ellipsize, ellipsizedWidth
        )
    }
    drawLayout(layout, this, x, y)
}

private fun drawLayout(layout: StaticLayout, canvas: Canvas, x: Float, y: Float) {
    // restoreToCount in finally undoes the translate even if draw throws, leaving the caller's
    // canvas unchanged.
    val count = canvas.save()
    canvas.translate(x, y)
    try {
        layout.draw(canvas)
    } finally {
        canvas.restoreToCount(count)
    }
}
