/*
 * Lays out one wrap-content text view inside a vertical LinearLayout that centres it. setEmptyText
 * only swaps that view's text from a string resource.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/** The empty state of a list: a centred message, set by setEmptyText. */
class EmptyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The text's own gravity keeps a message that wraps onto several lines centred, not just its
     * box.
     */
    private val message = AppCompatTextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEmptyText(@StringRes text: Int) {
        message.setText(text)
    }
}
