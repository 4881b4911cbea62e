/*
 * Sizes a text view so that its height is a fixed fraction of its width. The fraction comes from a
 * styleable float read once during construction and defaults to 1.0.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.Styleables

open class TextViewAutoScale : AppCompatTextView {
    private var aspectRatio = 1.0f

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    /**
     * Reads the first attribute of the `TextViewAutoScale` styleable array and keeps 1.0 when it
     * is absent. The `finally` block recycles the typed array even if the read throws.
     */
    private fun loadAttributes(context: Context, attributeSet: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attributeSet, Styleables.TextViewAutoScale)
        try {
            aspectRatio = attributes.getFloat(0, 1.0f)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Ignores the height spec and the width mode and takes the width size as given, so a width of
     * 400 with a ratio of 0.25 measures as 400 by 100.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, (width * aspectRatio).toInt())
    }
}
