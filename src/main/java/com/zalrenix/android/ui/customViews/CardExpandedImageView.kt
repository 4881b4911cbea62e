package com.zalrenix.android.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mystery.oracles.android.R

/**
 * Card image view that shows a drop shadow background while it has an image.
 */
class CardExpandedImageView: AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun onDraw(canvas: Canvas) {
        // Only draw the border when an image exists.
        drawable?.let {
            setBackgroundResource(R.drawable.card_drop_shadow)
        } ?: run {
            setBackgroundResource(0)
        }
        super.onDraw(canvas)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Set before the first draw; onDraw clears it when the drawable is null.
        setBackgroundResource(R.drawable.card_drop_shadow)
        super.setImageDrawable(drawable)
    }

    companion object {
    }
}
