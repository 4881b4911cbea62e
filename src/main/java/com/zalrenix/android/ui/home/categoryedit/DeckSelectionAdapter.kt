/*
 * Shows a list of decks, each with a check box, for the category edit screen. Each tap writes the
 * box's new state into the deck's isCategoryEditChecked flag and then reports the deck and state
 * through onSelectionChanged. Because the flag lives on the deck itself, a recycled row shows the
 * right state again when it is bound.
 */
package com.zalrenix.android.ui.home.categoryedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrenix.android.binding.DeckEditBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder

/**
 * Adapter listing decks with a check box each.
 */
class DeckSelectionAdapter : BaseBindingAdapter<Deck, DeckEditBinding>() {
    var onSelectionChanged: ((deck: Deck, selected: Boolean) -> Unit)? = null

    /**
     * Row ids come from deckId, so a row keeps its identity when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return items[position].deckId.toLong()
    }

    override fun bindItem(binding: DeckEditBinding, item: Deck, holder: BindingViewHolder<out DeckEditBinding>) {
        with(binding) {
            setDeck(item)
            nameText.text = DeckCatalog.getDeckTitle(item.deckId)
            // Rows are recycled, so the box is set from the stored flag on every bind.
            checkbox.isChecked = item.isCategoryEditChecked
            // A click has already toggled the box by the time this runs, so the handler reads the
            // box's new state.
            checkbox.setOnClickListener {
                onCheckChanged(item, this, it) }
        }
    }

    override fun createBinding(view: ViewGroup): DeckEditBinding {
        return DeckEditBinding.inflate(
            LayoutInflater.from(view.context),
            view,
            false
        )
    }

    private fun onCheckChanged(item: Deck, binding: DeckEditBinding, view: View) {
        // The flag is stored before the listener runs, so the listener sees the deck already
        // updated.
        item.isCategoryEditChecked = binding.checkbox.isChecked
        onSelectionChanged?.invoke(item, binding.checkbox.isChecked)
    }
}
