/*
 * Turns DeckFireStore items into inflated deck item bindings for the deck grid. BaseBindingAdapter
 * holds the item list; this class supplies the binding, its data and a per-deck id.
 */
package com.zalrenix.android.ui.home.decks2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrenix.android.binding.AbstractDeckFireStoreItemBinding as ItemDeckSpecialBinding
import com.zalrenix.android.firebase.model.DeckFireStore
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder

class SpecialDecksAdapter : BaseBindingAdapter<DeckFireStore, ItemDeckSpecialBinding>() {
    override fun getItemId(position: Int): Long {
        // The deckId becomes the stable id, so each deck in one list needs a distinct deckId for
        // RecyclerView to track it.
        return items[position].deckId.toLong()
    }

    override fun bindItem(
            binding: ItemDeckSpecialBinding,
            item: DeckFireStore,
            holder: DataBoundViewHolder<out ItemDeckSpecialBinding>
    ) {
        // Only the deck variable is set; what the item shows is decided by the binding.
        binding.deck = item
    }

    override fun createBinding(parent: ViewGroup): ItemDeckSpecialBinding {
        // attachToParent is false because RecyclerView adds the item view itself.
        return ItemDeckSpecialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
