/*
 * Lists the suggested spreads for the current deck and lets the user drag them to reorder.
 * refreshSpreads observes the full spread list, which triggers a view-model lookup of this deck's
 * suggested spreads. The result arrives on suggestedSpreadsLiveData and is shown once. A drag that
 * swaps two rows swaps their suggestedPosition values and saves both for the deck.
 */
package com.zalrenix.android.ui.reading.deck

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.ui.common.ItemTouchCallback

class DeckReorderFragment : InjectableBookmarkSheet() {
    private var itemTouchHelper: ItemTouchHelper? = null

    companion object {
        /**
         * The position value is stored on the base-class field before the fragment is attached.
         */
        fun newInstance(position: Int): DeckReorderFragment {
            return DeckReorderFragment().apply {
                this.position = position
            }
        }
    }

    private fun fetchSuggestedSpreads(spreads: List<Spread>?) {
        if (spreads.isNullOrEmpty()) return
        // The lookup runs only while nothing is shown, so later emissions of the spread list do
        // not fetch again.
        if (spreadAdapter.items.isEmpty()) {
            readingViewModel.fetchSuggestedSpreadByDeckId(
                spreads, readingViewModel.deck.deckId, readingViewModel.deck.isUnlock
            )
        }
    }

    private fun showSpreads(spreads: List<Spread>?) {
        if (spreads.isNullOrEmpty()) return
        // Once rows are shown, further results are ignored, keeping the drag order the user has
        // built.
        if (spreadAdapter.items.isEmpty()) {
            setSpreads(spreads)
        }
    }

    override fun bindRecyclerView(recyclerView: RecyclerView) {
        // swap the suggested positions of moved spreads and store them
        val callback = ItemTouchCallback(spreadAdapter) { from, to ->
            val fromSpread = spreadAdapter.items[from]
            // Example: if fromSpread has suggestedPosition 3 and toSpread has 5, after the swap
            // they hold 5 and 3, and both new values are saved.
            val toSpread = spreadAdapter.items[to]
            val tempPosition = fromSpread.suggestedPosition
            fromSpread.suggestedPosition = toSpread.suggestedPosition
            toSpread.suggestedPosition = tempPosition

            val deckId = readingViewModel.deck.deckId
            readingViewModel.updateDeckSuggestedSpreadPosition(
                deckId,
                fromSpread.spreadId, fromSpread.suggestedPosition
            )
            readingViewModel.updateDeckSuggestedSpreadPosition(
                deckId,
                toSpread.spreadId, toSpread.suggestedPosition
            )
        }
        itemTouchHelper = ItemTouchHelper(callback)
        // Kept in a field so onDestroyView can detach it from the RecyclerView.
        itemTouchHelper!!.attachToRecyclerView(recyclerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemTouchHelper?.attachToRecyclerView(null)
    }

    override fun onPause() {
        // Removing both observers keeps a later refreshSpreads from adding a second observer on
        // the same lifecycle owner.
        homeViewModel.spreads.removeObservers(viewLifecycleOwner)
        readingViewModel.suggestedSpreadsLiveData.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun refreshSpreads() {
        homeViewModel.spreads.observe(viewLifecycleOwner) { spreads ->
            fetchSuggestedSpreads(spreads)
        }

        readingViewModel.suggestedSpreadsLiveData.observe(viewLifecycleOwner) { resource ->
            showSpreads(resource)
        }
    }
}
