package com.zalrenix.android.spread

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingHalfBottomDecoration(private val spacing: Int, private val halfBottom: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Retrieve the GridLayoutManager and the item's layout params
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // A null manager returns with outRect unchanged; any other manager type throws on the
        // cast.
        val manager = parent.layoutManager as GridLayoutManager? ?: return

        // Calculate grid-dependent measurement units
        val totalSpans: Float = (manager.spanCount.toFloat() / layoutParams.spanSize.toFloat())
        val row: Float = (layoutParams.spanIndex.toFloat() / layoutParams.spanSize.toFloat())

        // Set left/right padding depending on cell position
        outRect.left = (spacing * ((totalSpans - row) / totalSpans)).toInt()
        outRect.right = (spacing * ((row + 1) / totalSpans)).toInt()

        // Use half the spacing at the bottom if requested
        if (halfBottom) { outRect.bottom = (spacing / 2) } else { outRect.bottom = spacing }
    }
}
