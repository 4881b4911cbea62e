/*
 * Shows an editable list of spread positions, each with a label, a hint and a name field, and
 * writes typed names straight back into the matching SpreadInfo. The item whose iconIndex is 0
 * also shows a checkbox that marks it as the significator. Toggling that checkbox refreshes the
 * whole list, because every label depends on whether the first item is the significator. Each
 * bound view keeps exactly one ItemTextWatcher, tracked in watchers, so a recycled view never
 * writes into the item it showed before.
 */
package com.zalrenix.android.ui.home.customSpread

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrenix.android.binding.CreateSpreadIconBinding
import com.zalrenix.base.entity.SpreadInfo
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R

class SpreadIconAdapter : BaseBindingAdapter<SpreadInfo, CreateSpreadIconBinding>() {
    companion object {

    }

    /**
     * Ids come from iconId, so two items with the same iconId report the same id.
     */
    override fun getItemId(position: Int) = items[position].iconId.toLong()

    /**
     * Keyed by binding, so each recycled view holds at most one live watcher, the one for the item
     * it currently shows.
     */
    private val watchers = HashMap<CreateSpreadIconBinding, ItemTextWatcher>()

    fun addItem(icon: SpreadInfo) {
        items.add(icon)
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: CreateSpreadIconBinding,
        item: SpreadInfo,
        holder: BindingViewHolder<out CreateSpreadIconBinding>,
    ) {
        // Only the item with iconIndex 0 gets a checkbox; all other rows hide it with GONE, so it
        // takes no space.
        if (item.iconIndex == 0) {
            binding.cbCheck.visibility = View.VISIBLE
            binding.cbCheck.isChecked = item.isSignificator
            binding.cbCheck.setOnClickListener { onItemCheckedChanged(item, binding, it) }
        } else
            binding.cbCheck.visibility = View.GONE

        // With a significator first, that item is labelled "S" and the others keep their raw
        // iconIndex (index 1 shows "1"). Otherwise numbering shifts by one (index 0 shows "1",
        // index 1 shows "2").
        if (items[0].isSignificator) {
            if (item.isSignificator) {
                binding.tvLabel.text =
                    String.format(
                        binding.root.context.getString(R.string.create_spread_des_item_icon_title_index),
                        "S"
                    )
                binding.edIcon.hint =
                    String.format(
                        binding.root.context.getString(R.string.create_spread_des_item_icon_hint),
                        "S"
                    )

            } else {
                binding.tvLabel.text =
                    String.format(
                        binding.root.context.getString(R.string.create_spread_des_item_icon_title_index),
                        "${item.iconIndex}"
                    )
                binding.edIcon.hint =
                    String.format(
                        binding.root.context.getString(R.string.create_spread_des_item_icon_hint),
                        "${item.iconIndex}"
                    )
            }
        } else {
            binding.tvLabel.text =
                String.format(
                    binding.root.context.getString(R.string.create_spread_des_item_icon_title_index),
                    "${item.iconIndex + 1}"
                )
            binding.edIcon.hint =
                String.format(
                    binding.root.context.getString(R.string.create_spread_des_item_icon_hint),
                    "${item.iconIndex + 1}"
                )
        }
        // The old watcher must go before setText, or setText would fire it and copy this item's
        // name into the previously bound item.
        watchers.remove(binding)?.let { binding.edIcon.removeTextChangedListener(it) }
        binding.edIcon.setText(item.iconName)

        // The new watcher is added only after setText, so loading the stored name does not trigger
        // a write-back.
        val watcher = ItemTextWatcher(item, binding)
        watchers[binding] = watcher
        binding.edIcon.addTextChangedListener(watcher)
    }

    override fun createBinding(parent: ViewGroup): CreateSpreadIconBinding {
        return CreateSpreadIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * The list must not be empty: on an empty list removeAt(-1) throws IndexOutOfBoundsException.
     */
    fun removeLastItem() {
        items.removeAt(items.size - 1)
        notifyDataSetChanged()
    }

    private fun onItemCheckedChanged(item: SpreadInfo, binding: CreateSpreadIconBinding, view: View) {
        // This reads the checkbox state after the click has already toggled it. A full refresh
        // follows because every row's label changes.
        item.isSignificator = binding.cbCheck.isChecked
        notifyDataSetChanged()
    }

    class ItemTextWatcher(
        val item: SpreadInfo,
        val binding: CreateSpreadIconBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // This reads from the bound EditText rather than from s. Both hold the same text after
            // an edit.
            item.iconName = binding.edIcon.text.toString()
        }
    }
}
