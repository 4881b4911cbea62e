/*
 * Shows the preset (non-custom) spreads once per view, copied and marked unlocked when the current
 * deck is unlocked. It refills only while the adapter is empty and shows no empty layout.
 */
package com.zalrenix.android.ui.reading.deck

import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.base.entity.Spread

class UprightDeckFragment : InjectableSheetFragment() {

    companion object {
        fun newInstance(position: Int): UprightDeckFragment {

            return UprightDeckFragment().apply {
                this.position = position
            }
        }
    }

    private fun showPresetSpreads(spreads: List<Spread>?) {
        // A null or empty list, or rows already shown, leaves the screen as it is.
        if (!spreads.isNullOrEmpty() && spreadAdapter.items.isEmpty()) {
            val finalSpreads = mutableListOf<Spread>()
            spreads
                .forEach { spread ->
                    if (!spread.isCustom) {
                        finalSpreads.add(spread.copy())
                    }
                }
            val deck = readingViewModel.deck
            if (deck.isUnlock) {
                finalSpreads.forEach { spread ->
                    spread.isUnlock = true
                }
            }
            setSpreads(finalSpreads.toList())
        }
    }

    override fun onPause() {
        // Dropping the observer keeps a later refreshSpreads from adding a second one.
        homeViewModel.spreads.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun bindRecyclerView(recyclerView: RecyclerView) {
    }

    override fun refreshSpreads() {
        homeViewModel.spreads.observe(viewLifecycleOwner) { spreads ->
            showPresetSpreads(spreads)
        }
    }
}
