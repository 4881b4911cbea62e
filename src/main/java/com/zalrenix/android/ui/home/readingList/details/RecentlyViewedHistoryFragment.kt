/*
 * Shows the full, unfiltered history list in the recently viewed tab. Every list emitted by
 * homeViewModel.histories between onViewCreated and onDestroyView is handed to listAdapter
 * unchanged, and the empty layout is toggled to match. Two EventBus subscribers keep the list
 * current between emissions. A HistoryHolder event goes to removeHistory at index 0 with a scroll
 * to the top. A HistoryScreenHolder event rewrites the bookmark of the matching item in place and
 * refreshes the icon of its row if that row is on screen.
 */
package com.zalrenix.android.ui.home.readingList.details

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.binding.HistoryItemBinding as ItemHistoriesBinding
import com.zalrenix.android.events.HistoryHolder
import com.zalrenix.android.events.HistoryScreenHolder
import com.zalrenix.android.history.bookmark.reverseBookmarkState
import com.zalrenix.android.ui.customViews.EmptyLayout
import com.zalrenix.base.entity.History
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder
import com.mystery.oracles.android.R
import org.greenrobot.eventbus.Subscribe

/**
 * Recently viewed reading history ui
 */
class RecentlyViewedHistoryFragment : DetailsFragment() {

    /**
     * Returns the string resource for this tab's empty message.
     */
    override fun getEmptyTextRes(): Int {
        return R.string.reading_list_empty_recently_viewed
    }

    /**
     * Observe data for [History]
     */
    private fun observeHistories() {
        homeViewModel.histories.observe(viewLifecycleOwner, {
            updateHistoryList(it)
        })
    }

    /**
     * Update list of [History]
     */
    private fun updateHistoryList(it: List<History>?) {
        // A null list counts as empty here, so the empty layout is shown for both null and
        // zero-size emissions.
        val histories = it ?: arrayListOf()
        if (histories.isEmpty()) {
            view!!.findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.VISIBLE
        } else {
            view!!.findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.GONE
        }
        // A null emission leaves the adapter's current items in place, whereas an empty non-null
        // list replaces them with nothing.
        if (it != null) {
            listAdapter.setItems(it)
            view!!.findViewById<RecyclerView>(ResourceIds.rvHistory).scheduleLayoutAnimation()
        }
    }

    /**
     * create New [History]
     */
    @Subscribe
    fun createNewHistory(event: HistoryHolder) {
        // Receives the newly created history and passes it to removeHistory with index 0, then
        // scrolls so the top row is visible.
        removeHistory(0, event.history)
        view!!.findViewById<RecyclerView>(ResourceIds.rvHistory).scrollToPosition(0)
    }

    /**
     * Triggered when bookmark button on History's object is changed (ie 'unsaved -> saved', etc)
     */
    @Subscribe
    fun updatedBookmarkHistory(event: HistoryScreenHolder) {
        // Scans every adapter item and skips entries that are not History. There is no break, so
        // every item sharing the event's historyId is updated.
        for ((index, value) in listAdapter.items.withIndex()) {
            val item = value
            if (item is History && item.historyId == event.history.historyId) {
                // mutate the underlying state of bookmark
                item.bookmark = event.history.bookmark

                // findViewHolderForAdapterPosition returns null for rows not currently laid out.
                // In that case only the item's bookmark field changes.
                val viewHolder =
                    view!!.findViewById<RecyclerView>(ResourceIds.rvHistory).findViewHolderForAdapterPosition(index)
                if (viewHolder != null && viewHolder is DataBoundViewHolder<*>) {
                    // The cast assumes History rows are bound with HistoryItemBinding. Any other
                    // binding here throws ClassCastException.
                    val itemBinding = viewHolder.binding as ItemHistoriesBinding
                    // The bookmark icon is updated from the event's history, not from the mutated
                    // adapter item.
                    itemBinding.ivBookmark.reverseBookmarkState(event.history)
                }
            }
        }
    }

    /**
     * onDestroyView Fragment
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.histories.removeObservers(viewLifecycleOwner)
    }

    /**
     * onViewCreated Fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeHistories()
    }
}
