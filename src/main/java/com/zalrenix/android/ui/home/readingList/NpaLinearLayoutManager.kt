/*
 * Lays out rows exactly as LinearLayoutManager does, but turns predictive item animations off by
 * always answering false.
 */
package com.zalrenix.android.ui.home.readingList

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list manager without predictive animations, so rows edited in place never animate stale positions. */
class NpaLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false
}
