/*
 * Makes a text view scroll its content by drag, with a vertical scroll bar. It only moves when the
 * view is shorter than its text, such as under a fixed height or maxLines.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that scrolls its own text when it is longer than the view. */
class CustomScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        movementMethod = ScrollingMovementMethod()
        isVerticalScrollBarEnabled = true
    }
}
