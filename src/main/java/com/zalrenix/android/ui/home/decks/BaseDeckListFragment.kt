/*
 * Base screen that shows a grid of decks and keeps each card in step with deck data, download
 * progress, selection and subscription changes. onViewCreated builds the adapter and RecyclerView,
 * onResume attaches the LiveData observers and registers for EventBus events, onPause removes both
 * again, and onDestroyView detaches the adapter. The decks observer prunes and flags decks from
 * remote config, sorts and filters them, then replaces the adapter items. The other observers and
 * subscribers find the matching deck by deckId, change its model fields and, when its card is on
 * screen, toggle views through the holder's binding.
 */
package com.zalrenix.android.ui.home.decks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.binding.DeckItemBinding
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.events.DeckHolder
import com.zalrenix.android.events.LevelHolder
import com.zalrenix.android.events.Sentinel
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.SubscriptionViewModel
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.ui.common.BindingViewHolder
import com.zalrenix.base.ui.common.ItemTouchCallback
import com.zalrenix.base.ui.common.effect.BounceEdgeEffectFactory
import app.prefs.PreferenceStore
import app.util.SortUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

abstract class BaseDeckListFragment : ScreenFragmentBase() {

    @Inject
    protected lateinit var downloadDeckManager: DownloadDeckManager

    @Inject
    protected lateinit var appPreferences: PreferenceStore

    /**
     * Holds the adapter only between setupRecyclerView and onDestroyView; outside that window it
     * is null.
     */
    private var deckAdapterField: DeckAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * The cast throws ClassCastException if the host activity is not HomeActivity; lazy keeps the
     * first result for this fragment instance.
     */
    protected val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    protected val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }
    protected val subscriptionViewModel: SubscriptionViewModel by lazy { homeActivity.subscriptionViewModel }
    protected val firebaseViewModel: FirebaseViewModel by lazy { homeActivity.firebaseViewModel }

    /**
     * checkNotNull throws IllegalStateException when used before the view is created or after it
     * is destroyed.
     */
    protected val deckAdapter: DeckAdapter
        get() = checkNotNull(deckAdapterField)

    /**
     * Looked up on each access; requireView throws if the fragment has no view at that moment.
     */
    private val recyclerView: RecyclerView
        get() = requireView().findViewById(ResourceIds.recyclerView)!!
    private val ivMyDeckEmpty: View
        get() = requireView().findViewById(ResourceIds.ivMyDeckEmpty)!!

    /** Whether a non-empty list may be refreshed when the view model requests it. */
    abstract val isSortEnabled: Boolean

    /** Comparator used to sort the unfiltered list before display. */
    abstract val deckComparator: Comparator<Deck>

    /** Applied to the sorted list after remote-config filtering; the result is displayed. */
    abstract fun filterDecks(decks: List<Deck>): List<Deck>

    /** Hook for subclasses when a selected deck is received. */
    protected open fun onDeckLoaded(deck: Deck) {}

    /** Called when a deck is moved via drag-and-drop. */
    abstract fun onDeckMoved(fromPosition: Int, toPosition: Int)

    /**
     * Inserts the given deck at the front of the adapter list if it isn't already present.
     */
    protected open fun insertDeck(deck: Deck) {
        // Duplicates are matched by deckId only, so a deck already in the list is never inserted
        // twice.
        if (deckAdapter.items.firstOrNull { it.deckId == deck.deckId } != null) return
        deckAdapter.items.add(0, deck)
        deckAdapter.notifyItemInserted(0)
    }

    private fun observeData() {
        // Re-attached on every onResume, so it can fire again with the current value each time the
        // fragment resumes.
        homeViewModel.decks.observe(viewLifecycleOwner) { decks ->
            if (deckAdapter.items.isNotEmpty() && (!isSortEnabled || !homeViewModel.isBillingSubscribed)) return@observe
            // Clears the flag so that the next emission, while the list is non-empty, is skipped
            // again until the flag is set once more.
            if (isSortEnabled && homeViewModel.isBillingSubscribed) {
                homeViewModel.isBillingSubscribed = false
            }
            // Iterate in reverse so removing the current element doesn't invalidate the index.
            for (i in decks.indices.reversed()) {
                val deck = decks[i]
                if (firebaseViewModel.remoteConfig.deckConfig.isDeckShow(deck.deckId)) {
                    deck.isNew = firebaseViewModel.remoteConfig.deckConfig.isDeckNew(deck.deckId)
                    deck.isComingSoon = firebaseViewModel.remoteConfig.deckConfig.isComingSoon(deck.deckId)
                    // A deck is flagged as on sale if remote config marks it, or for every shown
                    // deck while a holiday is current.
                    deck.isSale = firebaseViewModel.remoteConfig.deckConfig.isOnSale(deck.deckId) ||
                        firebaseViewModel.remoteConfig.holiday.isCurrentHoliday()
                } else {
                    // Removes from the emitted list itself, so hidden decks are also gone from the
                    // list held by the LiveData.
                    decks.remove(deck)
                }
            }
            // Sorts a copy; if the sort throws, the copy keeps its incoming order and is still
            // shown.
            val sorted = decks.toMutableList().also {
                try {
                    SortUtils.sortDecksWith(it, deckComparator)
                } catch (_: Exception) { /* ignore */ }
            }
            val filtered = filterDecks(sorted)
            deckAdapter.setItems(filtered)
            // The layout animation is reloaded and rescheduled on each emission that gets this
            // far.
            val animationController = AnimationUtils.loadLayoutAnimation(
                context,
                com.mystery.oracles.android.R.anim.grid_layout_animation_from_top_left,
            )
            recyclerView.apply {
                layoutAnimation = animationController
                scheduleLayoutAnimation()
            }
            // The empty indicator depends on the filtered list, so subclass filtering alone can
            // make it show.
            ivMyDeckEmpty.isVisible = filtered.isEmpty()
        }
        // Each emission is a triple of status code, deckId and percentage; nothing happens until
        // the adapter has items.
        downloadDeckManager.observe(viewLifecycleOwner) { intVect ->
            if (intVect == null) return@observe
            if (deckAdapter.items.isEmpty()) return@observe
            val id = intVect.first
            val deckId = intVect.second
            val percentage = intVect.third
            val deckToChange = deckAdapter.items.firstOrNull { deck -> deck.deckId == deckId }
                ?: return@observe
            var progressBarLayout: DeckItemBinding? = null
            val deckHolder =
                recyclerView.findViewHolderForItemId(deckId.toLong())
            if (deckHolder != null) {
                progressBarLayout = (deckHolder as BindingViewHolder<DeckItemBinding>).binding
            }
            // Status 0 and PROCESS_FAIL are handled the same way: percent -1 and no progress bar.
            when (id) {
                0 -> {
                    deckToChange.percent = -1
                    progressBarLayout?.progressBar?.isVisible = false
                }
                DownloadDeckManager.PROCESS_PROGRESS -> {
                    deckToChange.percent = percentage
                    progressBarLayout?.progressBar?.apply {
                        isVisible = true
                        setCurrentValue(percentage)
                    }
                    // During progress the badges depend on isUnlock, while DeckAdapter.bindItem
                    // uses isAccessible and gives coming soon precedence, so a later rebind can
                    // show different badges.
                    progressBarLayout?.lockIcon?.isVisible = !deckToChange.isUnlock && deckToChange.isNew
                    progressBarLayout?.imageView?.isVisible = false
                    progressBarLayout?.imageOne?.isVisible = !deckToChange.isUnlock && deckToChange.isComingSoon
                    progressBarLayout?.imageThree?.isVisible = !deckToChange.isUnlock && deckToChange.isSale
                }
                DownloadDeckManager.PROCESS_SUCCESS -> {
                    deckToChange.apply {
                        percent = 100
                        downloaded = true
                        isCardOfTheDay = true
                    }
                    progressBarLayout?.progressBar?.isVisible = false
                }
                DownloadDeckManager.PROCESS_FAIL -> {
                    deckToChange.percent = -1
                    progressBarLayout?.progressBar?.isVisible = false
                }
            }
        }
        // onDeckLoaded runs before the list lookup, so subclasses get the deck even if it is not
        // in this list.
        homeViewModel.selectedDeck.observe(viewLifecycleOwner) { selectedDeck ->
            if (selectedDeck != null) {
                onDeckLoaded(selectedDeck)
                val deck =
                    deckAdapter.items.firstOrNull { pdeck -> pdeck.deckId == selectedDeck.deckId }
                        ?: return@observe
                val binding = (recyclerView.findViewHolderForItemId(selectedDeck.deckId.toLong())
                    as BindingViewHolder<DeckItemBinding>?)?.binding
                deck.apply {
                    isUnlock = selectedDeck.isUnlock
                    isSubscribed = selectedDeck.isSubscribed
                    expirationDate = selectedDeck.expirationDate
                    // The model fields are copied first, so an off-screen deck is still updated
                    // for its next bind.
                    if (binding == null) return@observe
                    // An unlocked deck hides the lock, the sale badge and the overlay image.
                    if (selectedDeck.isUnlock) {
                        binding.lockIcon.isVisible = false
                        binding.imageThree.isVisible = false
                        binding.imageView.isVisible = false
                        return@observe
                    }
                    // For a subscribed deck the lock ends up visible only when the deck is on
                    // sale; if it is neither unlocked nor subscribed, the views are left as they
                    // are.
                    if (selectedDeck.isSubscribed) {
                        binding.imageView.isVisible = false
                        binding.lockIcon.isVisible = false
                        if (deck.isSale) binding.lockIcon.isVisible = true else binding.lockIcon.isVisible =
                            false
                        return@observe
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = DeckAdapter(downloadDeckManager).also {
            // Stable ids are needed for findViewHolderForItemId, which the observers and
            // subscribers use to reach visible cards.
            it.setHasStableIds(true)
            // Glide requests are tied to this fragment's lifecycle.
            it.glideRequestManager = GlideApp.with(this)
            deckAdapterField = it
        }
        recyclerView.apply {
            setHasFixedSize(true)
            adapter.itemClickListener = DeckActionHandler(homeActivity, homeViewModel)
            this.adapter = adapter
            layoutManager =
                GridLayoutManager(context, resources.getInteger(com.mystery.oracles.android.R.integer.grid_columns))
            itemAnimator = DefaultItemAnimator()
            edgeEffectFactory = BounceEdgeEffectFactory()
            // The callback receives the adapter and forwards each drag move to onDeckMoved.
            itemTouchHelper = ItemTouchHelper(ItemTouchCallback(adapter) { from, to ->
                onDeckMoved(from, to)
            })
            // Drag and drop is attached only when sorting is enabled.
            if (isSortEnabled) itemTouchHelper?.attachToRecyclerView(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(com.mystery.oracles.android.R.layout.fragment_decks_all, container, false)

    /**
     * Detaches the touch helper and the adapter, and drops the listener and Glide references, so
     * that afterwards deckAdapter throws instead of reaching a dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        itemTouchHelper?.attachToRecyclerView(null)
        recyclerView.adapter = null
        deckAdapterField?.clearListeners()
        deckAdapterField = null
    }

    /**
     * Undoes exactly what onResume adds; without this, each resume would stack another set of
     * observers and repeat every update.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        homeViewModel.decks.removeObservers(viewLifecycleOwner)
        downloadDeckManager.removeObservers(viewLifecycleOwner)
        homeViewModel.selectedDeck.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    /**
     * observeData runs first, so the adapter items are set before EventBus events arrive.
     */
    override fun onResume() {
        observeData()
        EventBus.getDefault().register(this)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * EventBus delivers on the posting thread by default, so the handler switches to the UI thread
     * before touching adapter items.
     */
    @Subscribe
    fun deckDelete(levelHolder: LevelHolder) {
        homeActivity.runOnUiThread {
            val deck =
                deckAdapter.items.firstOrNull { deck -> deck.deckId == levelHolder.value } ?: return@runOnUiThread
            // Only the model flag changes; the card is not rebound here, so the view updates on
            // its next bind.
            deck.downloaded = false
        }
    }

    /**
     * Marks the deck as unsubscribed with no progress and, if its card is visible, shows the
     * overlay image again.
     */
    @Subscribe
    fun deckSubscriptionExpried(deckHolder: DeckHolder) {
        homeActivity.runOnUiThread {
            val deck = deckAdapter.items.firstOrNull { deck -> deck.deckId == deckHolder.deck.deckId }
            if (deck == null) {
                return@runOnUiThread
            }
            deck.isSubscribed = false
            deck.percent = -1
            deck.let {
                val holder = recyclerView.findViewHolderForItemId(it.deckId.toLong())
                    ?: return@runOnUiThread
                (holder as BindingViewHolder<DeckItemBinding>).binding.imageView.isVisible =
                    true
            }
        }
    }

    /**
     * Sorts the LiveData's list in place by the stored sort preference, then shows the
     * subclass-filtered result.
     */
    @Subscribe
    fun subscribeSortDeck(sentinel: Sentinel) {
        // If the decks observer already ran on this value, its hidden decks were removed in place,
        // so they stay out; this path neither reruns the layout animation nor updates the empty
        // indicator.
        val decks = homeViewModel.decks.value
        if (decks != null) {
            try {
                SortUtils.sortDecks(decks, appPreferences.sort)
            } catch (_: Exception) { /* ignore */ }
            deckAdapter.setItems(filterDecks(decks))
        }
    }
}
