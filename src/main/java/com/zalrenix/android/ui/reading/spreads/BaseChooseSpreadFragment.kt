/*
 * Shows the spreads of the current reading deck in a grid and turns a tap on a spread into a
 * started reading, a toast saying the deck has too few cards, or a dialog offering free, video or
 * point-based use. The adapter is built once the view exists. On each resume the subclass
 * refreshes the rows, the fragment starts observing the home view model, and it re-posts the
 * reading deck so the rows can be unlocked. The option dialog lives in one field and is dismissed
 * before a new one is shown and when the view is destroyed. A nested edge-effect factory moves the
 * grid's item views with overscroll pulls and then hands them to each holder's animation.
 */
package com.zalrenix.android.ui.reading.spreads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.args.argumentDelegate
import com.zalrenix.android.binding.ChooseSpreadV2Binding as ItemChooseSpreadV2Binding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.dialog.DeckOptionDialog
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import javax.inject.Inject

/**
 * Subclasses supply the row data through refreshSpreads and setSpreads, and can do extra setup on
 * the same RecyclerView in bindRecyclerView, which runs once its adapter, layout manager and edge
 * effects are set.
 */
abstract class BaseChooseSpreadFragment : InjectablePreferencesFragment() {

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    /**
     * The cast throws if the host activity is not a HomeActivity. The three view models below are
     * read from it, so none of them can be touched before the fragment is attached.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    protected val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }

    protected val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    protected val firebaseViewModel: FirebaseViewModel by lazy { homeActivity.firebaseViewModel }

    private var recyclerAdapter: SpreadAdapter? = null

    /**
     * Throws while the adapter is null, that is, before onViewCreated has run setupAdapter or
     * after onDestroyView has cleared it.
     */
    protected val spreadAdapter: SpreadAdapter
        get() = recyclerAdapter!!

    private var optionDialog: DeckOptionDialog? = null

    var position: Int by argumentDelegate<Int>()

    abstract fun bindRecyclerView(recyclerView: RecyclerView)

    abstract fun refreshSpreads()

    /**
     * Only ever unlocks rows and never locks them again. A null deck, a deck without full access,
     * or a deck other than the reading deck leaves the rows untouched.
     */
    private fun onSelectedDeckChanged(deck: Deck?) {
        if (deck != null && deck.hasFullAccess) {
            if (deck.deckId == this@BaseChooseSpreadFragment.readingViewModel.deck.deckId) {
                for (spread in recyclerAdapter!!.items) {
                    spread.isUnlock = true
                }
                recyclerAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the flag back to false before starting, so the observer's next call sees false and does
     * nothing. The reading then uses the spread already stored in the reading view model.
     */
    private fun onSpreadsLoading(changed: Boolean?) {
        if (changed == true) {
            homeViewModel.isSpreadsLoading.setValue(false)
            val currentSpread = readingViewModel.currentSpread
            startReading(currentSpread, SpreadTab.AllSpreadTab)
        }
    }

    /**
     * Counts the section named "Majors" plus its extra majors. For example, range 0..21 with
     * additionalMajors 22..23 gives 21 + 23 - 22 + 1 = 23. A deck with no sections or no such
     * section gives 0.
     */
    private fun majorsCount(deckId: Int): Int {
        val sections = DeckCatalog.getDeckSections(deckId)
        val majors = sections.firstOrNull { it.name == "Majors" }
        return if (sections.isEmpty() || majors == null) {
            0
        } else {
            majors.range.last + majors.additionalMajors.last - majors.additionalMajors.first + 1
        }
    }

    /**
     * The majors-only flag always comes from the reading deck, even when deckId names a different
     * deck, as it does when summing special decks.
     */
    private fun cardsNeeded(deckId: Int) =
            if (readingViewModel.deck.isUseMajorsOnly) {
                majorsCount(deckId)
            } else {
                DeckCatalog.getCardCount(deckId)
            }

    private fun setupAdapter() {
        this@BaseChooseSpreadFragment.recyclerAdapter = SpreadAdapter(
                appManager,
                this@BaseChooseSpreadFragment.readingViewModel,
                GlideApp.with(this@BaseChooseSpreadFragment))
        this@BaseChooseSpreadFragment.recyclerAdapter!!.suffix = appPreferences.selectedLanguage
        val spanCount =
                appManager.getSpreadSpanCount()
        // A locked spread always opens the dialog. For an unlocked spread, one icon counts as one
        // card. If a spread has 10 icons and a majors-only deck supplies 23, then 10 ≤ 23, so it
        // starts at once with full access or opens the dialog without it.
        recyclerAdapter!!.onPrimaryAction = { spread: Spread, _: Int -> if (spread.isUnlock) {
            val cards = readingViewModel.deck.deckId
            // Deck id 999 stands for all downloaded special decks together
            if (spread.icons.size > if (cards == 999) {
                // If the deck list has no value yet, the sum is 0, so any spread with at least one
                // icon gets the toast.
                homeViewModel.decks.value.orEmpty().filter { d: Deck -> d.isSpecial && d.downloaded }.sumBy { cardsNeeded(it.deckId) }
            } else {
                cardsNeeded(cards)
            }) {
                Toast.makeText(context?.applicationContext, getString(R.string.choose_spread_message_card_number_not_enough), Toast.LENGTH_SHORT).show()
            } else if (readingViewModel.deck.hasFullAccess) {
                startReading(spread, SpreadTab.SuggestedTab)
            } else {
                showOptionDialog(spread)
            }
        } else {
            showOptionDialog(spread)
        } }
        recyclerAdapter!!.onSecondaryAction = { spread: Spread, _: Int -> homeActivity.openSpreadDetail(spread) }
        // Each cell's size is the screen width split evenly across the columns: 1080 px over 3
        // columns gives 360.
        recyclerAdapter!!.size = KeyboardUtils.getDisplayMetrics(homeActivity).widthPixels / spanCount
        recyclerAdapter!!.ratio = appManager.screenWidth.toDouble() / appManager.getSpreadRatioWidthScale()
        recyclerAdapter!!.cipher = (context?.applicationContext as ZalrenixApplication).cipher
        recyclerAdapter!!.key = getCardDescriptionImagePath(homeActivity, readingViewModel.deck.deckId)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.setEdgeEffectFactory(SpreadEdgeEffectFactory())
        // The subclass receives the same RecyclerView after the adapter, layout manager and edge
        // effects are already in place.
        val recycler = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        bindRecyclerView(recycler)
    }

    /**
     * The listener is cleared before dismissing, so the old dialog no longer holds the fragment's
     * callbacks.
     */
    private fun dismissOptionDialog() {
        optionDialog?.listener = null
        optionDialog?.dismiss()
        optionDialog = null
    }

    /**
     * The previous reading state is cleared first, then the new spread and tab type are set, and
     * only after that is the reading screen opened.
     */
    private fun startReading(spread: Spread,
                             optionTrialDeckReadingType: SpreadTab) {
        this@BaseChooseSpreadFragment.readingViewModel.clearReadingState()
        this@BaseChooseSpreadFragment.readingViewModel.setSpread(spread)
        readingViewModel.setReadingType(optionTrialDeckReadingType)
        homeActivity.openClean()
    }

    private fun showOptionDialog(spread: Spread) {
        dismissOptionDialog()
        val context = requireContext()
        optionDialog = DeckOptionDialog(context)
        // The dialog is filled from stored preferences and remote config. Whether free use is
        // offered depends only on the spread's own unlock flag.
        optionDialog!!.watchedAdCount = this@BaseChooseSpreadFragment.appPreferences.optionReadingTrialDeckCount
        optionDialog!!.maxWatchedAdPerDay = firebaseViewModel.remoteConfig.appConfig.optionReadingTrialDeckMaxNumberWatchAdPerDay
        optionDialog!!.freeUseAvailable = spread.isUnlock
        optionDialog!!.myPoint = appPreferences.demon
        optionDialog!!.pointCost = firebaseViewModel.remoteConfig.appConfig.pointPerVideo
        optionDialog!!.premiumEnabled = firebaseViewModel.remoteConfig.ads.enableOption
        optionDialog!!.listener = object : DeckOptionDialog.OnDeckOptionListener {
            override fun onUseFree() {
                startReading(spread, SpreadTab.SuggestedTab)
            }

            // Unlike the other two choices, this one does not clear the reading state or open a
            // reading. It only stores the spread and asks the activity for a rewarded video.
            override fun onWatchVideo() {
                readingViewModel.setSpread(spread)
                homeActivity.adsManager.showRewardedVideo()
            }

            override fun onPoint() {
                startReading(spread, SpreadTab.CustomSpreadTab)
            }
        }
        optionDialog!!.show()
    }

    /**
     * Both observers are tied to the view lifecycle. onResume adds them and onPause removes them,
     * so callbacks arrive only while the page is resumed.
     */
    private fun observeViewModels() {
        homeViewModel.selectedDeck.observe(viewLifecycleOwner, Observer { deck: Deck? -> onSelectedDeckChanged(deck) })
        homeViewModel.isSpreadsLoading.observe(viewLifecycleOwner, Observer { changed: Boolean? -> onSpreadsLoading(changed) })
    }

    /**
     * Needs the adapter, so it must not run before onViewCreated or after onDestroyView.
     */
    fun setSpreads(spreads: List<Spread>) {
        recyclerAdapter!!.setItems(spreads)
        // Rows loaded after the deck was raised are unlocked as the raised deck unlocks them.
        onSelectedDeckChanged(homeViewModel.selectedDeck.value)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_base_choose_spread, container, false)

    /**
     * The dialog is dismissed and the adapter released and dropped, so nothing here still refers
     * to the old view's rows.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissOptionDialog()
        recyclerAdapter?.release()
        recyclerAdapter = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
    }

    override fun onPause() {
        // Removing the observers here keeps onResume from stacking a second pair of observers on
        // the same owner.
        homeViewModel.selectedDeck.removeObservers(viewLifecycleOwner)
        homeViewModel.isSpreadsLoading.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onResume() {
        // The rows are refreshed before observing starts, so the deck posted below is applied to
        // the current rows.
        refreshSpreads()
        observeViewModels()
        // A deck opened for a period on its info page raises this while the page is paused (a
        // single event reaches only those listening), so the page raises it again once it listens.
        homeViewModel.selectedDeck.value = readingViewModel.deck
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }

    /**
     * Each edge of the grid gets its own effect object, which is told which direction it serves.
     */
    class SpreadEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(recyclerView: RecyclerView,
                                      direction: Int): EdgeEffect = recyclerView.context.let {
            SpreadEdgeEffect(direction, recyclerView, it)
        }

        class SpreadEdgeEffect(
                private val direction: Int,
                private val recyclerView: RecyclerView,
                context: Context) : EdgeEffect(context) {

            /**
             * Moves every visible item by a share of the pull. With width 1000, f 0.05 and the
             * bottom edge, each call adds 1000 × 0.05 × -1 × 0.4 = -20 px on top of any earlier
             * offset.
             */
            private fun translateChildren(f: Float) {
                val childFactor = 0.4f
                val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
                val translation = recyclerView.width * f * sign * childFactor
                var i = 0
                val childCount = recyclerView.childCount
                while (i < childCount) {
                    // Each child's holder is cast to the ChooseSpreadV2 binding holder. Its
                    // running animation is cancelled so the finger's drag alone sets the offset.
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as DataBoundViewHolder<ItemChooseSpreadV2Binding>
                    holder.translationYAnimation.cancel()
                    holder.itemView.translationY = holder.itemView.translationY + translation
                    i++
                }
            }

            /**
             * The fling speed is scaled and signed the same way as a pull. A velocity of 2000 at
             * the bottom edge starts each item's animation at -800.
             */
            public override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
                val magnitude = 0.4f
                val startVelocity = velocity * magnitude * sign
                var i = 0
                val childCount = recyclerView.childCount
                while (i < childCount) {
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as DataBoundViewHolder<ItemChooseSpreadV2Binding>
                    holder.translationYAnimation.setStartVelocity(startVelocity).start()
                    i++
                }
            }

            public override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                translateChildren(deltaDistance)
            }

            /**
             * Once the finger lifts, the accumulated offsets are handed to each holder's
             * animation, with no start velocity set here.
             */
            public override fun onRelease() {
                super.onRelease()
                var i = 0
                val childCount = recyclerView.childCount
                while (i < childCount) {
                    val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as DataBoundViewHolder<ItemChooseSpreadV2Binding>
                    holder.translationYAnimation.start()
                    i++
                }
            }

            /**
             * The displacement argument is ignored, so this pull moves the items exactly as the
             * one-argument version does.
             */
            public override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                translateChildren(deltaDistance)
            }

        }

    }
}
