/*
 * Keeps an in-memory list of items for a RecyclerView, creating data-binding holders through
 * createBinding and filling them through bindItem. Drag and swipe callbacks reorder or remove
 * entries in that same list and notify the adapter of each change.
 */
package com.zalrenix.base.ui.common

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Collections

abstract class BaseBindingAdapter<T, V : ViewDataBinding>(

) : RecyclerView.Adapter<BindingViewHolder<out V>>(), ItemTouchHelperAdapter {

    val items: MutableList<T> = ArrayList()

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach it, and then every row is redrawn.
     */
    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    open override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    open override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries, so moving 0 to 2 in one call turns [A,B,C] into [C,B,A], not
        // [B,C,A].
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<out V>, position: Int) {
        bindItem(
            binding = holder.binding,
            item = items[position],
            holder = holder,
        )
        // Applies binding changes now rather than on the next frame, so the row has its final
        // content before it is laid out.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out V> {
        return BindingViewHolder(
            binding = createBinding(parent),
        )
    }


    protected abstract fun createBinding(parent: ViewGroup): V

    protected abstract fun bindItem(binding: V, item: T, holder: BindingViewHolder<out V>)
}
