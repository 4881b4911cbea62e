/*
 * Shows a grid of past reading cards for the current deck, with an optional row of suit tabs that
 * filters the grid. setupRecyclerViews builds both lists once the view exists, and onResume
 * subscribes to two flags on the host activity's ReadingViewModel. A true deckLoadedLiveData asks
 * for a gallery load when the grid is empty, and cardsReadyLiveData fills the grid from
 * viewModel.historyCards and scrolls back to viewModel.currentGalleryCard. The selected suit and
 * that scroll index live in the shared view model, not in the fragment. An edge-effect factory
 * shifts visible cells on over-scroll and relies on each holder's translationYAnimation to settle
 * them back.
 */
package com.zalrenix.android.ui.reading.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.spread.GridSpacingHalfBottomDecoration
import com.zalrenix.android.suit.Suit
import com.zalrenix.android.ui.customViews.GridRecyclerView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.gallery.adapter.DeckOptionAdapter
import com.zalrenix.android.ui.reading.gallery.adapter.HistoryCardAdapter
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder
import app.prefs.PreferenceStore
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.mystery.oracles.android.R
import javax.inject.Inject

class GalleryFragment : InjectedReadingStatsFragment() {
    @Inject
    lateinit var appManager: DeviceInfo

    // region LateInit
    val homeActivity: HomeActivity by lazy {
        // Only valid while hosted by HomeActivity; any other host makes the first access throw
        // ClassCastException.
        requireActivity() as HomeActivity
    }

    private val viewModel: ReadingViewModel by lazy {
        // The view model belongs to the activity, so its card list, selected suit and scroll index
        // are shared beyond this fragment's view.
        homeActivity.readingViewModel
    }

    @Inject
    lateinit var preferenceStore: PreferenceStore
    // endregion

    // region Variables
    private var galleryAdapter: HistoryCardAdapter? = null
    /**
     * Both adapters are nulled in onDestroyView; the click lambdas dereference them with !!, which
     * holds only while the view exists.
     */
    private var suitAdapter: DeckOptionAdapter? = null
    // endregion

    // region Life Cycle Overrides
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lists get their adapters here, before onResume attaches observers that push items
        // into them.
        setupRecyclerViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_gallery, container, false)
    }

    override fun onResume() {
        // Observers are added on every resume and removed in onPause, so repeated resumes do not
        // stack duplicate observers.
        observeLiveData()
        // The hub raises this before the page exists to hear it (a single event reaches only those
        // listening), so the page raises it again once it listens.
        viewModel.deckLoadedLiveData.value = true
        super.onResume()
    }

    override fun onPause() {
        // Removes only this view owner's observers, leaving other subscribers to the shared flags
        // untouched.
        viewModel.cardsReadyLiveData.removeObservers(viewLifecycleOwner)
        viewModel.deckLoadedLiveData.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        galleryAdapter?.clearListeners()
        galleryAdapter = null
        suitAdapter?.clearItemClickListener()
        suitAdapter = null
        // Detaching the adapters lets the RecyclerViews drop their references to adapters that
        // were just cleared of listeners.
        requireView().findViewById<RecyclerView>(R.id.rvSuit).adapter = null
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView)?.adapter = null
    }
    // endregion

    // region Private Functions
    private fun setupRecyclerViews() {
        val columns = resources.getInteger(R.integer.grid_columns)
        val halfSpacing = resources.getDimensionPixelSize(R.dimen._12sdp)
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView).apply recyclerView@{
            setHasFixedSize(true)
            galleryAdapter =
                HistoryCardAdapter((context.applicationContext as ZalrenixApplication).cipher).apply {
                    setHasStableIds(true)
                    itemClickListener = {
                        if (!appManager.isClickThrottled) {
                            // Keep the row above the tapped card as the scroll position
                            var index = if (it % columns == 1) {
                                // With 3 columns: tapping 7 (7 % 3 == 1) gives 7 - 4 = 3; tapping
                                // 5 gives 5 - 3 = 2; tapping 4 gives 0 because 4 - 4 is not above
                                // 0.
                                if (it - (columns + 1) > 0) {
                                    it - (columns + 1)
                                } else {
                                    0
                                }
                            } else {
                                if (it - columns > 0) {
                                    it - columns
                                } else {
                                    0
                                }
                            }
                            // onSuitsChanged later passes this index to scrollToPosition when the
                            // grid is filled again.
                            viewModel.currentGalleryCard = index

                            // The card screen gets the tapped position itself, not the adjusted
                            // scroll index.
                            homeActivity.openListCard(it)
                        }
                    }
                    // The deck id and card position come from the adapter's current, possibly
                    // suit-filtered, items at the pressed position.
                    itemLongClickListener = { imageView, position ->
                        val card = galleryAdapter!!.items[position]
                        homeActivity.animateDeckThumb(imageView, card.deckId, card.position)
                    }
                    // Rounds all four corners by the 6sdp dimension with no margin.
                    transformation = RoundedCornersTransformation(
                        context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                    // Glide requests are scoped to the RecyclerView, so image loads follow its
                    // lifecycle.
                    glideRequests = GlideApp.with(this@recyclerView)
                }
            adapter = galleryAdapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(GridSpacingHalfBottomDecoration(halfSpacing, false))
            edgeEffectFactory = GalleryEdgeEffectFactory()
        }
        // An empty result means the deck has no suit split, so the whole card list is shown
        // unfiltered.
        val suits = DeckCatalog.getDeckSections(viewModel.deck.deckId)
        if (suits.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvSuit).visibility = View.GONE
            // historyCards may still hold another deck's cards; they are shown only when the first
            // card belongs to the current deck.
            if (viewModel.historyCards.isNotEmpty() && viewModel.historyCards[0].deckId == viewModel.deck.deckId) {
                galleryAdapter?.setItems(viewModel.historyCards)
            }
        } else {
            // selectedSuit is used as a list index, and the click handler stores it.id into it, so
            // each suit's id must equal its position in this list.
            suits[viewModel.selectedSuit].isSelected = true
            requireView().findViewById<RecyclerView>(R.id.rvSuit).apply {
                visibility = View.VISIBLE
                // One column per suit puts every tab in a single row.
                layoutManager = GridLayoutManager(requireContext(), suits.size)
                setHasFixedSize(true)
                suitAdapter = DeckOptionAdapter().apply {
                    // Clears the old tab's flag, marks the tapped one, rebinds every tab, then
                    // refills the grid with the tapped suit's cards.
                    itemClickListener = {
                        (suitAdapter!!.items[viewModel.selectedSuit] as Suit).isSelected = false
                        viewModel.selectedSuit = it.id
                        it.isSelected = true
                        suitAdapter!!.notifyDataSetChanged()

                        galleryAdapter!!.setItems(filterCardsBySuit(it))
                    }
                }
                adapter = suitAdapter
                suitAdapter?.setItems(suits.toList())
            }
            if (viewModel.historyCards.isNotEmpty() && viewModel.historyCards[0].deckId == viewModel.deck.deckId) {
                galleryAdapter?.setItems(filterCardsBySuit(suits[viewModel.selectedSuit]))
            }
        }
    }

    /**
     * A card stays when its position is inside the suit's range; the suit named "Majors" also
     * keeps positions listed in its additionalMajors.
     */
    private fun filterCardsBySuit(suit: Suit): List<HistoryCard> {
        return viewModel.historyCards.filter {
            suit.range.contains(it.position) || (suit.name == "Majors" && !suit.additionalMajors.isEmpty() && suit.additionalMajors.contains(
                it.position
            ))
        }.toList()
    }

    private fun observeLiveData() {
        viewModel.deckLoadedLiveData.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        viewModel.cardsReadyLiveData.observe(viewLifecycleOwner) {
            onSuitsChanged(it)
        }
    }

    private fun onLoadingChanged(isLoaded: Boolean) {
        // Resetting the flag to false consumes the event, so re-observing later does not reload;
        // the false value reaching this observer does nothing.
        if (isLoaded) {
            viewModel.deckLoadedLiveData.value = false
            // A load is requested only when the grid is empty, so returning to a filled grid keeps
            // its cards and scroll.
            if ((galleryAdapter?.itemCount ?: 0) <= 0) {
                viewModel.clearReadingState()
                viewModel.loadGalleryCards()
            }
        }
    }

    private fun onSuitsChanged(isLoaded: Boolean) {
        // Skips while there are no cards yet, or once the grid already has items, so later ready
        // events do not overwrite a suit filter chosen by tapping.
        if (viewModel.historyCards.isEmpty())
            return

        if ((galleryAdapter?.items?.size ?: 0) > 0)
            return

        val suits = DeckCatalog.getDeckSections(viewModel.deck.deckId)

        if (suits.isEmpty()) {
            galleryAdapter?.setItems(viewModel.historyCards)
        } else {
            galleryAdapter?.setItems(filterCardsBySuit(suits[viewModel.selectedSuit]))
        }
        // Restores the position stored by the last tap, measured in the grid's current item list.
        requireView().findViewById<GridRecyclerView>(R.id.recyclerView)
            .scrollToPosition(viewModel.currentGalleryCard)
    }
    // endregion

    // region Inner Classes
    class GalleryEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

        /**
         * Called once per edge direction, each effect moving the same visible children.
         */
        override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
            return GalleryEdgeEffect(direction, recyclerView, recyclerView.context)
        }

        class GalleryEdgeEffect(
            private val direction: Int,
            private val recyclerView: RecyclerView,
            context: Context?
        ) : EdgeEffect(context) {
            private fun offsetChildren(deltaDistance: Float) {
                // A pull at the bottom edge moves cells up, one at the top moves them down.
                val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
                // For a 1000 px wide list and a pull of 0.1, each cell moves 1000 × 0.1 × 0.4 = 40
                // px; the width is the base for vertical pulls too.
                val translation = sign * recyclerView.width * deltaDistance * .4f
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val holder = recyclerView.getChildViewHolder(child) as DataBoundViewHolder<*>
                    // Stops any running settle animation so it does not fight the manual offset.
                    holder.translationYAnimation.cancel()
                    holder.itemView.translationY = holder.itemView.translationY + translation
                }
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
                // A fling into the edge starts each cell's animation with the fling velocity
                // scaled by the same 0.4 factor.
                val translationVelocity = sign * velocity * 0.4f
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val holder = recyclerView.getChildViewHolder(child) as DataBoundViewHolder<*>
                    holder.translationYAnimation.setStartVelocity(translationVelocity).start()
                }
            }

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                offsetChildren(deltaDistance)
            }

            override fun onRelease() {
                super.onRelease()
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val holder = recyclerView.getChildViewHolder(child) as DataBoundViewHolder<*>
                    // Releasing the pull starts each holder's animation so cells return from their
                    // accumulated offset.
                    holder.translationYAnimation.start()
                }
            }

            /**
             * This overload also shifts the cells, keeping pulls that carry a touch displacement
             * the same as plain pulls.
             */
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                offsetChildren(deltaDistance)
            }
        }
    }
    // endregion
}
