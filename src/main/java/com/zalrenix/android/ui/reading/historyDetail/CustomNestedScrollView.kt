/*
 * Subclasses NestedScrollView without changing behavior, because onInterceptTouchEvent only
 * returns the superclass result.
 */
package com.zalrenix.android.ui.reading.historyDetail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }
}
