/*
 * Shows only the archived entries of the shared history list in a reading-list tab. It observes
 * homeViewModel.histories from onViewCreated until onDestroyView. Each emission is filtered to
 * entries whose bookmark equals the archived state value, sorted with SortUtils, and handed to
 * listAdapter, with the empty layout shown when nothing remains. Between emissions, an EventBus
 * subscriber reacts to bookmark changes. Unbookmarked entries go to addHistory, and archived ones
 * go to removeHistory at index 0, followed by a scroll to the top.
 */
package com.zalrenix.android.ui.home.readingList.archived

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

class ArchivedHistoryFragment : OverviewFragment() {
    /**
     * Get EmptyRes
     */
    override fun getEmptyTextRes(): Int {
        return R.string.reading_list_empty_archive
    }

    /**
     * Observe data for [History]
     */
    private fun observeHistories() {
        // The observer is bound to viewLifecycleOwner, so it only delivers while the fragment's
        // view exists.
        homeViewModel.histories.observe(viewLifecycleOwner, {
            updateHistoryList(it)
        })
    }

    /**
     * Update [History] list
     */
    private fun updateHistoryList(it: List<History>?) {
        // A null emission is treated as an empty list, so the filter yields nothing and the empty
        // layout is shown.
        val histories = it ?: arrayListOf()
        val mutaList = mutableListOf<History>().apply {
            addAll(histories.filter { history ->
                history.bookmark == BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue()
            })
        }
        // Only the filtered archived entries are sorted, never the observed list itself.
        SortUtils.sortHistories(mutaList)
        // The adapter is cleared when no archived history exists.
        if (mutaList.isEmpty()) {
            listAdapter.setItems(mutaList)
            view!!.findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.VISIBLE
        } else {
            view!!.findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.GONE
            listAdapter.setItems(mutaList)
            // The layout animation is replayed only when there are rows to animate.
            view!!.findViewById<RecyclerView>(ResourceIds.rvHistory).scheduleLayoutAnimation()
        }
    }

    /**
     * onDestroyView Fragment
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every observer registered with this view owner on the shared histories LiveData.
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
     * Invoked by EventBus when a HistoryScreenHolder event is posted, not by code in this class.
     */
    @Suppress("UNUSED")
    @Subscribe
    fun updatedBookmarkHistory(event: HistoryScreenHolder) {
        val history = event.history
        // The branch is chosen by comparing the raw bookmark value with each state's getValue().
        // The ON branch is empty, so a newly bookmarked entry leaves this list untouched. A value
        // matching none of the three states is ignored.
        when (history.bookmark) {
            BookmarkState.STATE_BOOKMARK_OFF.getValue() -> {
                addHistory(history)
            }
            BookmarkState.STATE_BOOKMARK_ON.getValue() -> {
            }
            BookmarkState.STATE_BOOKMARK_ARCHIVED.getValue() -> {
                removeHistory(0, history)
                // Brings index 0 into view after removeHistory is given that index.
                view!!.findViewById<RecyclerView>(ResourceIds.rvHistory).scrollToPosition(0)
            }
        }
    }
}
