package com.zalrenix.android.spread

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // A null manager leaves outRect unchanged, but a non-grid manager throws on the cast.
        val manager = parent.layoutManager as GridLayoutManager? ?: return

        // Calculate grid-dependent measurement units
        val numCells: Float = (manager.spanCount
            .toFloat() / layoutParams.spanSize.toFloat())
        val row: Float = (layoutParams.spanIndex.toFloat() / layoutParams.spanSize.toFloat())

        // Set left/right padding for each cell depending on its position
        outRect.left = (spacing * ((numCells - row) / numCells)).toInt()
        outRect.right = (spacing * ((row + 1) / numCells)).toInt()

        // Just add base spacing amount to bottom
        outRect.bottom = spacing
    }
}
