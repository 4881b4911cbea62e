/*
 * Shows reading-history entries in a grid for a fragment hosted by HomeActivity; subclasses supply
 * only the empty-state text. onViewCreated registers with EventBus, clears the pending deletion,
 * builds the adapter and starts observing deletions, and onDestroyView undoes each of these steps.
 * Tapping an entry opens the result screen directly or through a gating dialog, or offers a
 * download instead. A delete is confirmed in a dialog, and the list changes only when
 * homeViewModel later publishes deletedHistory. Bookmark taps cycle the icon, save the change
 * through readingViewModel and broadcast it, while a nested edge effect moves the visible rows on
 * overscroll.
 */
package com.zalrenix.android.ui.home.readingList

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.binding.HistoryItemBinding as ItemHistoriesBinding
import com.zalrenix.android.events.HistoryScreenHolder
import com.zalrenix.android.history.bookmark.cycleBookmarkState
import com.zalrenix.android.history.bookmark.isCardComplete
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.EmptyLayout
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.History
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder
import com.mystery.oracles.android.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * The lazy view-model properties cast requireActivity() to HomeActivity, so any subclass must be
 * hosted by that activity.
 */
abstract class HistoryListFragment : HiltReadingListFragmentBase() {

    @Inject
    protected lateinit var appPreferences: PreferenceStore

    @Inject
    protected lateinit var appManager: DeviceInfo

    /**
     * The adapter is non-null only from setupHistoriesView until onDestroyView, so it does not
     * outlive the view hierarchy.
     */
    private var historiesAdapter: ReadingListAdapter? = null

    /**
     * This throws if it is read outside that window, for example by a callback that arrives after
     * onDestroyView.
     */
    protected val listAdapter: ReadingListAdapter
        get() = historiesAdapter!!

    abstract fun getEmptyTextRes(): Int

    /**
     * The cast runs on first access, so that access must happen while the fragment is attached.
     */
    protected val homeActivity by lazy { requireActivity() as HomeActivity }

    protected val homeViewModel by lazy { homeActivity.homeViewModel }

    private val readingViewModel by lazy { homeActivity.readingViewModel }

    private val firebaseViewModel by lazy { homeActivity.firebaseViewModel }


    /**
     * The application context must be a ZalrenixApplication, because the adapter is built with its
     * cipher.
     */
    private fun setupHistoriesView() {
        (context?.applicationContext as ZalrenixApplication).also { application ->
            historiesAdapter = ReadingListAdapter(application.cipher, homeViewModel).apply {
                setHasStableIds(true)
                // Glide requests are tied to this fragment's lifecycle.
                requestManager = GlideApp.with(this@HistoryListFragment)
                fallbackName = appPreferences.selectedLanguage
                // For example, with a 1080 px screen, a 30 px side margin and a span of 3, width
                // is 1020 and itemWidth is 340.
                val width = appManager.screenWidth.toDouble() - (resources
                    .getDimensionPixelSize(R.dimen._9sdp) * 2)
                val itemWidth = width / resources.getInteger(R.integer.histories_span_count)

                // With that itemWidth of 340, imagesCrop is 170 and coverWidth is 85.
                setCoverDimensions(
                    shadowScale = appManager.screenWidth.toDouble()
                            / appManager.histroiesRatioWithScale,
                    imagesCrop = (itemWidth / 2.0).toInt(),
                    coverWidth = ((itemWidth / 2.0) / 2.0).toInt()
                )

                val listener = object : ReadingListAdapter.OnHistoryActionListener {
                    override fun onHistoryOpen(history: History) {
                        // This returns silently if the decks are not loaded yet or the entry's
                        // deck is no longer present.
                        val deck = homeViewModel.decks.value?.find {
                            it.deckId == history.deckId
                        } ?: return

                        val cardsComplete = homeActivity
                            .isCardComplete(deck.deckId)

                        if (cardsComplete) {
                            // Only a deck without full access, and only while interstitial video
                            // is enabled remotely, goes through the content dialog. Every other
                            // case opens the result screen at once.
                            if (!deck.hasFullAccess && firebaseViewModel.remoteConfig.ads.enableInterVideo) {
                                val onCallEnd = {
                                    homeActivity.navigateTo(
                                        Screen.RESULT,
                                        deck,
                                        history,
                                        isActive = true
                                    )
                                }
                                // The deck and history are stored on the shared view model before
                                // the dialog opens, and onCallEnd opens the same result screen as
                                // the direct branch.
                                homeViewModel.deckForSeeFullContent = deck
                                homeViewModel.selectedHistory = history
                                homeActivity.showSeeFullContentDialog(
                                    requiredClicks = 5,
                                    onCallEnd = onCallEnd
                                )
                            } else {
                                homeActivity.navigateTo(
                                    Screen.RESULT,
                                    deck,
                                    history,
                                    isActive = true
                                )
                            }
                        } else {
                            // If the deck's cards are incomplete, the user is offered a download
                            // instead of the result.
                            homeActivity.showDeckDownloadDialog(deck)
                        }
                    }

                    override fun onHistoryRemove(history: History) {
                        // Deletion starts only from the positive button, and the visible list
                        // updates later through the deletedHistory observer.
                        val dialog = AlertDialog.Builder(
                            context!!,
                            R.style.AlertDialogTheme
                        )
                            .setMessage(getString(R.string.reading_list_delete_history_message))
                            .setPositiveButton(R.string.label_delete) { _, _ ->
                                homeViewModel.deleteHistoryAsync(history)
                            }
                            .setNegativeButton(R.string.label_cancel) { _, _ -> }
                            .create()
                        dialog.show()
                        // AlertDialog creates its buttons during show(), so the colours can only
                        // be set after that call.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(homeActivity, R.color.color_text_black))
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(homeActivity, R.color.color_text_black))
                    }
                }

                // Throttled taps are dropped. The adapter is assumed to pass a non-null history
                // here.
                setListeners(listener, { ivBookmark, history ->
                    if (!appManager.isClickThrottled) {
                        updateBookmark(ivBookmark, history!!)
                    }
                })
            }
        }

        requireView().findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).apply {
            setEmptyText(getEmptyTextRes())
        }

        requireView().findViewById<RecyclerView>(ResourceIds.rvHistory).apply {
            setHasFixedSize(true)
            adapter = listAdapter
            // This factory replaces the default glow with a translation of the rows.
            edgeEffectFactory = HistoryEdgeEffectFactory()
        }
    }

    private fun observeHistories() {
        // A null value is skipped. onViewCreated resets the value to null, so the last deletion is
        // not replayed into a new view.
        homeViewModel.deletedHistory.observe(viewLifecycleOwner) {
            if (it != null) {
                onHistoriesChanged(it)
            }
        }
    }

    /**
     * Removes the deleted entry, then shows the empty layout only if no items remain.
     */
    private fun onHistoriesChanged(histories: History) {
        listAdapter.removeItem(histories)
        val isEmpty = listAdapter.items.isEmpty()
        if (isEmpty) {
            requireView().findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.GONE
        }
    }

    /**
     * The icon state is changed first, because the new history.bookmark value is what gets saved,
     * broadcast and copied below.
     */
    private fun updateBookmark(
        ivCoverBookmark: AppCompatImageView,
        history: History
    ) {
        ivCoverBookmark.cycleBookmarkState(history)
        readingViewModel.updateHistory(history)
        EventBus.getDefault().post(HistoryScreenHolder(history, Screen.READING_LIST))

        // This copies the bookmark onto the cached entries whose id matches
        // readingViewModel.history, not the tapped entry.
        homeViewModel.histories.value?.forEach { reading ->
            if (reading.historyId == readingViewModel.history?.historyId) {
                reading.bookmark = history.bookmark
            }
        }
    }

    /**
     * Removes the entry from the adapter and shows the empty layout once the list is empty. It
     * never hides that layout.
     */
    protected fun addHistory(history: History) {
        listAdapter.removeItem(history)
        if (listAdapter.items.isEmpty()) {
            requireView().findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.VISIBLE
        }
    }

    /**
     * Hides the empty layout before inserting the entry at the given position.
     */
    protected fun removeHistory(position: Int, history: History) {
        requireView().findViewById<EmptyLayout>(ResourceIds.ivHistoriesEmpty).visibility = View.GONE
        listAdapter.insertItem(history, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering balances the register call in onViewCreated, so the bus stops holding this
        // fragment.
        EventBus.getDefault().unregister(this)
        homeViewModel.deletedHistory.removeObservers(viewLifecycleOwner)
        // Detaching the adapter and clearing its listeners lets the old views and this fragment be
        // released.
        requireView().findViewById<RecyclerView>(ResourceIds.rvHistory).adapter = null
        listAdapter.clearListeners()
        historiesAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus rejects a subscriber class that has no @Subscribe methods, so each concrete
        // subclass must declare at least one.
        EventBus.getDefault().register(this)
        // The deletion is cleared before observing starts, for the reason given at the observer.
        homeViewModel.deletedHistory.value = null
        setupHistoriesView()
        observeHistories()
    }

    private class HistoryEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

        /**
         * A separate effect instance is made for each edge, and each one keeps its direction.
         */
        override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
            return HistoryEdgeEffect(
                direction,
                recyclerView,
                recyclerView.context
            )
        }

        private class HistoryEdgeEffect(
            private val direction: Int,
            private val view: RecyclerView,
            context: Context
        ) : EdgeEffect(context) {

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                // For example, a fling of 1000 absorbed at the bottom edge starts each row with a
                // velocity of -400, and at other edges with +400.
                val v = (if (direction == DIRECTION_BOTTOM) -1 else 1) * velocity * 0.4f
                // The unchecked cast assumes every child was bound with HistoryItemBinding.
                for (i in 0..view.childCount - 1) {
                    @Suppress("UNCHECKED_CAST")
                    val holder =
                        view.getChildViewHolder(view.getChildAt(i)) as DataBoundViewHolder<ItemHistoriesBinding>
                    holder.translationYAnimation.setStartVelocity(v).start()
                }
            }

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                applyPull(deltaDistance)
            }

            override fun onRelease() {
                super.onRelease()
                // Restarts each visible row's translation animation once the finger lifts.
                for (i in 0..view.childCount - 1) {
                    @Suppress("UNCHECKED_CAST")
                    val holder =
                        view.getChildViewHolder(view.getChildAt(i)) as DataBoundViewHolder<ItemHistoriesBinding>
                    holder.translationYAnimation.start()
                }
            }

            /**
             * Both onPull overloads route to applyPull, so the result is the same whichever one
             * the platform calls.
             */
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                applyPull(deltaDistance)
            }

            /**
             * For example, with a 1000 px wide view and a 0.05 pull at the bottom edge, each row
             * moves by -20 px.
             */
            private fun applyPull(distance: Float) {
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                val pulledDistance = sign * view.width * distance * 0.4f
                for (i in 0..view.childCount - 1) {
                    @Suppress("UNCHECKED_CAST")
                    val holder =
                        view.getChildViewHolder(view.getChildAt(i)) as DataBoundViewHolder<ItemHistoriesBinding>
                    // The running animation is cancelled first, so it cannot overwrite the offset
                    // added by hand.
                    holder.translationYAnimation.cancel()
                    holder.itemView.translationY += pulledDistance
                }
            }

            companion object {
                /**
                 * This matches RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM, and every other
                 * direction moves the rows with a positive sign.
                 */
                private const val DIRECTION_BOTTOM = 3
            }

        }
    }
}
