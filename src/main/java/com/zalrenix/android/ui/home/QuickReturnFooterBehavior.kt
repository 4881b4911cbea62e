/*
 * Tracks nested vertical scrolling and moves the footer down by each scroll delta, keeping its
 * translationY between zero and the range set through setScrollRange.
 */
package com.zalrenix.android.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * A footer that slides out of view while the content scrolls down and back while it scrolls up, by
 * at most the scroll range (the footer's height).
 */
class QuickReturnFooterBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Stays zero until setScrollRange is called, and a zero range keeps the footer pinned in
     * place.
     */
    private var scrollRange = 0

    fun setScrollRange(range: Int) {
        scrollRange = range
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int
    ) = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // With a range of 120, a translation of 100 and dy 40, the sum 140 is clamped to 120. A dy
        // of -150 clamps to 0. consumed is left unchanged, so the content still scrolls the full
        // delta.
        child.translationY = (child.translationY + dy).coerceIn(0f, scrollRange.toFloat())
    }
}
