/*
 * Reads the view's CoordinatorLayout height and passes it to its QuickReturnFooterBehavior as the
 * scroll range. A wrong layout-params or behavior type throws a cast exception, and it is
 * swallowed with nothing changed.
 */
package com.zalrenix.android.ui.reading.deckInfo

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zalrenix.android.ui.home.QuickReturnFooterBehavior

class FooterHeightRunnable(private val v: View) : Runnable {

    override fun run() {
        try {
            val lp = v.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = lp.behavior as QuickReturnFooterBehavior
            val offset = lp.height

            behavior.setScrollRange(offset)
        } catch (exception: Exception) {
            // Do nothing.
        }
    }
}
