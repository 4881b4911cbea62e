/*
 * Lets a grid layout animation run on this RecyclerView by filling in the row and column fields
 * that GridLayoutAnimationController reads when a GridLayoutManager is set; any other case keeps
 * the default behavior.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView : RecyclerView {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun attachLayoutAnimationParameters(
        child: View,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int
    ) {

        val lm = layoutManager
        if (adapter != null && lm is GridLayoutManager) {
            var lap = params.layoutAnimationParameters as GridLayoutAnimationController.AnimationParameters?
            if (lap == null) {
                lap =
                    GridLayoutAnimationController.AnimationParameters()
                params.layoutAnimationParameters = lap
            }

            val columns = lm.spanCount
            lap.count = count
            lap.index = index
            lap.columnsCount = columns
            lap.rowsCount = count / columns

            // Counting back from the last child puts it in the bottom-right cell: count 6 with 3
            // columns gives rowsCount 2, and index 4 has invertedIndex 1, so column 1 and row 1.
            var invertedIndex = count - 1 - index
            lap.column = columns - 1 - invertedIndex % columns
            lap.row = lap.rowsCount - 1 - invertedIndex / columns

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }


}
