package com.zalrenix.android.ui.reading.historyDetail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * Every event passed down through this group asks ancestors not to intercept the rest of the
 * gesture. Focus is cleared only while attached.
 */
class CustomRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    override fun clearFocus() {
        // don't clear focus if this viewGroup is being detached
        if (parent != null) {
            super.clearFocus()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Request the parent to not intercept the touch event
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
