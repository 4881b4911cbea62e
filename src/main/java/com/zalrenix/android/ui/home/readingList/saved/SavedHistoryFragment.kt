/*
 * Shows only the bookmarked entries of the shared history list in a reading-list tab. It observes
 * homeViewModel.histories from onViewCreated until onDestroyView. Each emission is filtered to
 * entries whose bookmark equals the ON state value, sorted with SortUtils, and handed to
 * listAdapter, with the empty layout toggled. Between emissions, an EventBus subscriber reacts to
 * bookmark changes. Newly bookmarked entries go to removeHistory at index 0 with a scroll to the
 * top, and archived ones go to addHistory.
 */
package com.zalrenix.android.ui.home.readingList.saved

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.events.HistoryScreenHolder
import com.zalrenix.android.ui.customViews.EmptyLayout
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.History.BookmarkState
import com.mystery.oracles.android.R
import app.util.SortUtils
import org.greenrobot.eventbus.Subscribe

class SavedHistoryFragment : SelectionFragment() {
    /**
     * Set empty text
     */
    override fun getEmptyTextRes(): Int {
        return R.string.reading_list_empty_saved
    }

    /**
     * Observe data for [History]
     */
    private fun observeHistories() {
        // Bound to viewLifecycleOwner, so emissions arrive only while the view exists.
        homeViewModel.histories.observe(viewLifecycleOwner, {
            updateHistoryList(it)
        })
    }

    /**
     * Update [History] list
     */
    private fun updateHistoryList(it: List<History>?) {
        // Null is treated as an empty list, which leads to the empty layout.
        val histories = it ?: arrayListOf()
        val mutaList = mutableListOf<History>().apply {
            // Entries in the OFF or archived state are dropped, so only bookmarked entries reach
            // the sort.
            addAll(histories.filter { history ->
                history.bookmark == BookmarkState.STATE_BOOKMARK_ON.getValue()
            })
        }
        SortUtils.sortHistories(mutaList)
        // The adapter always receives the filtered list; the empty layout shows when it has none.
        if (mutaList.isEmpty()) {
            listAdapter.setItems(mutaList)
            view!!.findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.VISIBLE
        } else {
            view!!.findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.GONE
            listAdapter.setItems(mutaList)
            view!!.findViewById<RecyclerView>(ResourceIds.rvHistory).scheduleLayoutAnimation()
        }
    }

    /**
     * onDestroyView Fragment
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every observer this view owner registered on the shared histories LiveData.
        homeViewModel.histories.removeObservers(viewLifecycleOwner)
    }

    /**
     * onViewCreated Fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeHistories()
    }

    /**
     * Invoked by EventBus when a HistoryScreenHolder event is posted.
     */
    @Suppress("UNUSED")
    @Subscribe
    fun updatedBookmarkHistory(event: HistoryScreenHolder) {
        val history = event.history
        // The OFF branch is empty, so unbookmarking does nothing here. An ON event calls
        // removeHistory(0, history) then scrolls to the top. An ARCHIVED event calls addHistory.
        // Any other value matches no branch.
        when (history.bookmark) {
            BookmarkState.STATE_BOOKMARK_OFF.getValue() -> {
            }
            BookmarkState.STATE_BOOKMARK_ON.getValue() -> {
                removeHistory(0, history)
                view!!.findViewById<RecyclerView>(ResourceIds.rvHistory).scrollToPosition(0)
            }
            BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue() -> {
                addHistory(history)
            }
        }

    }
}
