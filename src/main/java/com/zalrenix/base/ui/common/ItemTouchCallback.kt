/*
 * Connects ItemTouchHelper gestures to an ItemTouchHelperAdapter, turning long-press drags and
 * swipes into onItemMove and onItemDismiss calls. The onMove lambda hears of each accepted move
 * before the adapter reorders its data. During a swipe the row fades as it slides.
 */
package com.zalrenix.base.ui.common

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallback(
    private val adapter: ItemTouchHelperAdapter,
    private val onMove:((Int,Int)->Unit)
) : ItemTouchHelper.Callback() {

    /**
     * A long press on a row starts its drag.
     */
    override fun isLongPressDragEnabled(): Boolean = true

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Grid layouts allow dragging in all four directions and no swipe, while any other layout
        // allows vertical dragging and swiping toward start or end.
        return when (recyclerView.layoutManager) {
            is GridLayoutManager -> {
                makeMovementFlags(
                    ItemTouchHelper.UP or
                            ItemTouchHelper.DOWN or
                            ItemTouchHelper.RIGHT or
                            ItemTouchHelper.LEFT, 0
                )
            }
            else -> {
                makeMovementFlags(
                    ItemTouchHelper.UP or
                            ItemTouchHelper.DOWN, ItemTouchHelper.START or
                            ItemTouchHelper.END
                )
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Rows of different view types never trade places, and returning false leaves both where
        // they are.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }

        // Positions are read once before either callback runs, so the lambda and the adapter
        // receive the same pair.
        val fromPosition = viewHolder.absoluteAdapterPosition
        val toPosition = target.absoluteAdapterPosition
        onMove.invoke(fromPosition,toPosition)


        this.adapter.onItemMove(fromPosition, toPosition)

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        this.adapter.onItemDismiss(viewHolder.absoluteAdapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with swipe distance: on a 400 px row, dX = -100 gives 0.75, and
            // a full 400 px gives 0.
            val alpha = 1.0f - (Math.abs(dX) / viewHolder.itemView.width)
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object
}
