/*
 * Shows QuestionAnswer entries in which one text view appears only while the entry's expanded flag
 * is set. setItems replaces the whole list and redraws every row. A tap flips the flag on the item
 * object itself and redraws just that row, so expansion state lives in the items, not in the
 * views.
 */
package com.zalrenix.android.ui.home.detail2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.binding.ItemQnaBinding
import com.zalrenix.base.ui.common.BindingViewHolder

class QuestionAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun toggleExpanded(
        item: QuestionAnswer,
        holder: RecyclerView.ViewHolder,
        view: View
    ) {
        item.expanded = !item.expanded
        // adapterPosition is read at tap time, so the row is redrawn at its current position
        // rather than the one it had when bound.
        notifyItemChanged(holder.adapterPosition)
    }

    private var items = mutableListOf<QuestionAnswer>()

    fun setItems(items: List<QuestionAnswer>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only BindingViewHolder instances
        // wrapping ItemQnaBinding.
        val binding = (holder as BindingViewHolder<ItemQnaBinding>).binding
        val item = items[position]
        binding.root.setOnClickListener {
            toggleExpanded(item, holder, it)
        }
        // tvQuestion, which carries the description, becomes GONE and takes no space while
        // collapsed. tvAnswer, which carries the title, stays visible.
        binding.tvQuestion.visibility =
            if (item.expanded) View.VISIBLE else View.GONE
        binding.tvAnswer.text = item.title
        binding.tvQuestion.text = item.description
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemQnaBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
