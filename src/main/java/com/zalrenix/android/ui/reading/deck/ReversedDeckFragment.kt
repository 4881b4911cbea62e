/*
 * Shows only the custom spreads from the shared spread list, marked unlocked when the current deck
 * is unlocked. It fills the list once per view and shows an empty layout when there are no custom
 * spreads.
 */
package com.zalrenix.android.ui.reading.deck

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.EmptyLayout
import com.zalrenix.base.entity.Spread

class ReversedDeckFragment : InjectableProgressSheet() {

    companion object {
        fun newInstance(position: Int): ReversedDeckFragment {
            return ReversedDeckFragment().apply {
                this.position = position
            }
        }
    }

    private fun showCustomSpreads(spreads: List<Spread>?) {
        if (spreads.isNullOrEmpty()) return
        if (spreadAdapter.items.isEmpty()) {
            // isUnlock is set on the copies, so the items held by homeViewModel.spreads are left
            // as they were.
            val finalSpreads = mutableListOf<Spread>()
            spreads
                .forEach { spread ->
                    if (spread.isCustom) {
                        finalSpreads.add(spread.copy())
                    }
                }
            val deck = readingViewModel.deck
            if (deck.isUnlock) {
                finalSpreads.forEach { spread ->
                    spread.isUnlock = true
                }
            }
            // The empty layout appears, yet the adapter stays empty, so the next emission of the
            // spread list runs this filter again.
            if (finalSpreads.isEmpty())
                requireView().findViewById<EmptyLayout>(ResourceIds.ivCustomEmpty).visibility = View.VISIBLE
            setSpreads(finalSpreads.toList())
        }
    }

    override fun onPause() {
        homeViewModel.spreads.removeObservers(viewLifecycleOwner)
        super.onPause()
    }
    override fun refreshSpreads() {
        homeViewModel.spreads.observe(viewLifecycleOwner) { spreads ->
            showCustomSpreads(spreads)
        }
    }

    /**
     * No drag handling is attached, so this list cannot be reordered.
     */
    override fun bindRecyclerView(recyclerView: RecyclerView) {}
}
