/*
 * Displays the decks from firebaseViewModel.serverDecks in a grid, with overscroll that moves the
 * deck cards themselves. When the view is created, the fragment marks the current screen, builds
 * the grid and its adapter, starts observing serverDecks and then asks the view model to fetch
 * them. Each emission replaces the adapter's items and shows or hides the empty layout. The view
 * models belong to the hosting HomeActivity, so the fragment only works inside that activity.
 * DeckEdgeEffectFactory supplies edge effects that, besides the default behaviour, shift every
 * visible item on pulls and run each item holder's translationYAnimation on release and fling,
 * scaled by SpecialBackgroundParallaxFactor.
 */
package com.zalrenix.android.ui.home.decks2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.binding.AbstractDeckFireStoreItemBinding as ItemDeckSpecialBinding
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.firebase.model.DeckFireStore
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.EmptyLayout
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder
import com.mystery.oracles.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Scales overscroll pulls and fling velocities into item movement, so items move 40% of the raw
 * amount.
 */
private const val SpecialBackgroundParallaxFactor = 0.4f

@AndroidEntryPoint(Fragment::class)
class MyProfileDeckFragment : Hilt_MyProfileDeckFragment() {

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    /**
     * Created in setupDeckList and read by renderDecks, so setupDeckList must run before any deck
     * emission, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var specialDecksAdapter: SpecialDecksAdapter

    /**
     * Cast on first access: throws if the fragment is not attached yet or its host is not a
     * HomeActivity, and keeps that first activity afterwards.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    /**
     * These are the activity's view model instances, the same ones the other home screens reach
     * through homeActivity.
     */
    private val readingViewModel by lazy { homeActivity.readingViewModel }
    private val homeViewModel by lazy { homeActivity.homeViewModel }
    private val firebaseViewModel by lazy { homeActivity.firebaseViewModel }

    private fun observeDecks() {
        // Bound to viewLifecycleOwner so updates stop with the view; a null value is ignored and
        // leaves the current list on screen.
        firebaseViewModel.serverDecks.observe(viewLifecycleOwner) { decks ->
            decks?.let(::renderDecks)
        }
    }

    private fun renderDecks(decks: List<DeckFireStore>) {
        // An empty list clears the adapter and shows the empty layout.
        // toList hands the adapter its own list, separate from the observed one.
        specialDecksAdapter.setItems(decks.toList())

        requireView().apply {
            findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).apply {
                // Example: 3 decks hide the empty layout, 0 decks show it.
                this.visibility = if (decks.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupDeckList() {
        // The column count comes from a resource, so it can differ per configuration qualifier
        // such as screen width.
        val gridLayoutManager = GridLayoutManager(context, resources.getInteger(R.integer.grid_columns))

        specialDecksAdapter = SpecialDecksAdapter().apply {
            // Must be set before the adapter is attached below, because RecyclerView rejects the
            // change once the adapter has observers.
            setHasStableIds(true)
        }
        findRV(ResourceIds.lvSettingSpecialDeck).apply {
            adapter = specialDecksAdapter
            layoutManager = gridLayoutManager
            itemAnimator = DefaultItemAnimator()
            // Declares that the list's own size does not depend on its contents, so item changes
            // avoid relaying out the whole list.
            setHasFixedSize(true)
            edgeEffectFactory = DeckEdgeEffectFactory()
        }
    }

    private fun findRV(id: Int): RecyclerView {
        // Uses requireView, so it throws if called before onCreateView returns or after the view
        // is destroyed.
        return requireView().findViewById(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_profile_deck, container, false)
    }

    override fun onDestroyView() {
        // Detaches the deck observer before the view goes away, so no emission reaches renderDecks
        // while requireView would fail.
        firebaseViewModel.serverDecks.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.currentScreenLiveData.value = Screen.MY_PROFILE_DECK
        // Order matters: the adapter must exist before the observer can deliver decks, and the
        // observer is in place before the fetch whose result arrives through it.
        setupDeckList()
        observeDecks()
        firebaseViewModel.fetchServerDecks()
    }

    /**
     * RecyclerView asks this factory for one effect per edge direction.
     */
    class DeckEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
            return SpecialDeckEdgeEffect(recyclerView.context, direction, recyclerView)
        }

        // Moves the deck items along with overscroll pulls, flings and releases.
        class SpecialDeckEdgeEffect(context: Context, private val direction: Int, private val recyclerView: RecyclerView)
            : EdgeEffect(context) {

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                // The bottom edge gets -1 so items move up when overscrolled past the end; every
                // other direction moves them down.
                val signFactor = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
                // Example: a fling of 2000 at the bottom edge gives -1 * 2000 * 0.4 = -800, used
                // as the animation's start velocity.
                val distance = signFactor * velocity * SpecialBackgroundParallaxFactor
                (0 until recyclerView.childCount).forEach { index ->
                    val childTransAnim =
                            (recyclerView.getChildViewHolder(recyclerView.getChildAt(index)) as DataBoundViewHolder<ItemDeckSpecialBinding>).translationYAnimation
                    // Each child holder is cast to the deck item holder type, so every child of
                    // this list must use that holder.
                    childTransAnim.setStartVelocity(distance).start()
                }
            }

            override fun onPull(deltaDistance: Float) {
                // super keeps the standard edge effect state; the same pull then moves the items.
                super.onPull(deltaDistance)
                translateItems(deltaDistance)
            }

            override fun onRelease() {
                super.onRelease()
                (0 until recyclerView.childCount).forEach { index ->
                    val childTransAnim =
                            (recyclerView.getChildViewHolder(recyclerView.getChildAt(index)) as DataBoundViewHolder<ItemDeckSpecialBinding>).translationYAnimation
                    // Runs each item's translationYAnimation from the offset the pulls left once
                    // the finger lifts, with no new start velocity.
                    childTransAnim.start()
                }
            }

            /**
             * The overload with a touch position moves items exactly like the one-argument onPull;
             * the displacement plays no part in it.
             */
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                translateItems(deltaDistance)
            }

            private fun translateItems(deltaDistance: Float) {
                val signFactor = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
                // deltaDistance is a fraction of the list size, so it is multiplied by the width;
                // e.g. a bottom pull of 0.05 on a 1080 px list gives -1 * 1080 * 0.05 * 0.4 =
                // -21.6 px.
                val translation = signFactor * recyclerView.width * deltaDistance * SpecialBackgroundParallaxFactor
                (0 until recyclerView.childCount).forEach { index ->
                    val simpleDeckViewHolder =
                            recyclerView.getChildViewHolder(recyclerView.getChildAt(index)) as DataBoundViewHolder<ItemDeckSpecialBinding>
                    // Cancelling first stops a running animation from overwriting the offset the
                    // pull sets.
                    simpleDeckViewHolder.translationYAnimation.cancel()
                    // Adds to the current offset, so successive pulls accumulate until a release
                    // or absorb starts the animations.
                    simpleDeckViewHolder.itemView.translationY += translation
                }
            }
        }
    }

}
