/*
 * Shows the reading gallery as a vertical list of parent rows, backed by the reading view model
 * that HomeActivity holds, with overscroll that drags the visible rows and springs them back.
 * setupRecycler builds the list and its GalleryParentAdapter once the view exists. onResume
 * attaches observers and raises the deck-loaded flag again, and onPause detaches them. A true flag
 * is reset and, while the list is empty, clears reading state and loads gallery cards. The
 * cards-ready signal then gives galleryModels to the adapter and scrolls to currentGalleryCard.
 * onDestroyView clears the adapter's callbacks and detaches it.
 */
package com.zalrenix.android.ui.reading.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.gallery.adapter.GalleryParentAdapter
import com.zalrenix.android.ui.reading.gallery.parent.holder.GalleryParentViewHolder
import com.mystery.oracles.android.R
import javax.inject.Inject

class SpecialDeckFragment : InjectedReadingNoteFragment() {
  private var adapter: GalleryParentAdapter? = null
  /**
   * The cast requires the host activity to be a HomeActivity. Being lazy, it is resolved on first
   * use, so it must not be read before the fragment is attached.
   */
  val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
  /**
   * The view model belongs to the activity, so its state outlives this fragment's view and is
   * shared with anything else that uses the activity.
   */
  private val viewModel by lazy { homeActivity.readingViewModel }

  @Inject lateinit var appManager: DeviceInfo
  @Inject lateinit var preferenceStore: PreferenceStore

  /**
   * Each edge effect the list asks for is one that moves the rows themselves.
   */
  class DeckEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
      return DeckEdgeEffect(direction, view, view.context)
    }

    // Moves the visible rows along with the overscroll
    class DeckEdgeEffect(
      private val direction: Int,
      private val recyclerView: RecyclerView,
      context: Context?
    ) : EdgeEffect(context) {

      /**
       * Each pull step adds an offset in proportion to the list width. For example, a width of
       * 1000 px and deltaDistance 0.05 add 20 px, or subtract 20 px at the bottom edge. The spring
       * is cancelled first so it does not pull against the drag. Every child must be a
       * GalleryParentViewHolder or the cast throws.
       */
      private fun pullEdges(deltaDistance: Float) {
        // Rows move the other way when pulled at the bottom edge
        val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
        val translationY = sign * recyclerView.width * deltaDistance * 0.4f

        for (i in 0 until recyclerView.childCount) {
          val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as GalleryParentViewHolder
          holder.translationSpring.cancel()
          holder.itemView.apply {
            this.translationY += translationY
          }
        }
      }

      /**
       * When a fling hits the edge, each row's spring starts with 0.4 of the fling velocity. A
       * velocity of 2000 gives 800, or -800 at the bottom edge.
       */
      override fun onAbsorb(velocity: Int) {
        super.onAbsorb(velocity)
        val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM) -1 else 1
        val translationY = sign * velocity * 0.4f
        for (i in 0 until recyclerView.childCount) {
          val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as GalleryParentViewHolder
          holder.translationSpring.setStartVelocity(translationY).start()
        }
      }

      override fun onPull(deltaDistance: Float) {
        super.onPull(deltaDistance)
        pullEdges(deltaDistance)
      }

      /**
       * When the finger lifts, each row's spring starts from whatever offset the pulls left it at.
       */
      override fun onRelease() {
        super.onRelease()
        for (i in 0 until recyclerView.childCount) {
          val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as GalleryParentViewHolder
          holder.translationSpring.start()
        }
      }

      /**
       * This overload ignores displacement and shares pullEdges, so both onPull forms move the
       * rows the same way.
       */
      override fun onPull(deltaDistance: Float, displacement: Float) {
        super.onPull(deltaDistance, displacement)
        pullEdges(deltaDistance)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_gallery_special_deck, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecycler()
  }

  override fun onResume() {
    // Observers are attached here and removed in onPause, so each resume registers exactly one
    // pair.
    observeViewModel()
    // The hub raises this before the page exists to hear it (a single event reaches only those
    // listening), so the page raises it again once it listens.
    viewModel.deckLoadedLiveData.value = true
    super.onResume()
  }

  override fun onPause() {
    // Removing both observers keeps the next onResume from stacking a second copy of each.
    viewModel.cardsReadyLiveData.removeObservers(viewLifecycleOwner)
    viewModel.deckLoadedLiveData.removeObservers(viewLifecycleOwner)
    super.onPause()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter's callbacks are cleared and both references dropped, so neither the fragment nor
    // the list keeps the adapter past the view's end.
    adapter?.clearCallbacks()
    adapter = null
    view?.findViewById<RecyclerView>(ResourceIds.rvGallerySpecialDeck)?.run {
      // Inside run, this assignment sets the RecyclerView's adapter, not the fragment's field.
      adapter = null
    }
  }

  private fun observeViewModel() {
    viewModel.run {
      deckLoadedLiveData.observe(viewLifecycleOwner, { onLoadStateChanged(it) })
      cardsReadyLiveData.observe(viewLifecycleOwner, { onDeckChanged(it) })
    }
  }

  private fun setupRecycler() {
    (view?.findViewById<View>(ResourceIds.rvGallerySpecialDeck) as RecyclerView).run {
      val forwards = false
      // The spacing comes out in pixels. For example, a screen 1080 px wide with 3 columns gives a
      // 360 px maximum, and spacing of 12 px leaves childPadding 336.
      val itemSpacing = context.resources.getDimensionPixelSize(R.dimen._6sdp)
      val childPadding: Int
      val columnCount = this.resources.getInteger(R.integer.grid_columns)
      val maxChildWidth = appManager.screenWidth / columnCount
      childPadding = maxChildWidth - (itemSpacing * 2)

      // With forwards false, the list is not reversed, so position 0 is at the top.
      layoutManager = LinearLayoutManager(homeActivity, RecyclerView.VERTICAL, forwards)
      val onDeckClick: (Int) -> Unit = {
        homeActivity.navigateTo(Screen.DECK_INFO, homeActivity.homeViewModel.getDeckById(it), null, false)
      }
      val onCardClick: (Int) -> Unit = { homeActivity.openListCard(it) }
      // pos indexes viewModel.historyCards directly, so the adapter must report positions in that
      // list's order.
      val onCardLongClick: (AppCompatImageView, Int) -> Unit = {
        imageView, pos ->
        val card = viewModel.historyCards[pos]
        homeActivity.animateDeckThumb(imageView, card.deckId, card.position)
      }
      // Inside run, this is the RecyclerView, so Glide's requests follow the list view's
      // lifecycle. The cipher comes from the application.
      this@SpecialDeckFragment.adapter = GalleryParentAdapter(
       viewModel, (context?.applicationContext as ZalrenixApplication).cipher, GlideApp.with(this)
      ).apply {
        this.childPadding = childPadding
        this.itemSpacing = itemSpacing
        onParentClick = onDeckClick
        onChildClick = onCardClick
        onChildImageBound = onCardLongClick
        // Stable ids must be set before the adapter is attached on the next step, because
        // RecyclerView rejects the change once the adapter has observers.
        setHasStableIds(true)
      }
      this.adapter = this@SpecialDeckFragment.adapter
      itemAnimator = DefaultItemAnimator()
      edgeEffectFactory = DeckEdgeEffectFactory()
    }
  }

  /**
   * Resetting the flag to false makes each raise act once. Loading happens only while the list is
   * empty, so returning to a filled gallery does not reload it.
   */
  private fun onLoadStateChanged(loaded: Boolean?) {
    if (loaded == true) {
      viewModel.deckLoadedLiveData.value = false
      if ((adapter?.itemCount ?: 0) <= 0) {
        viewModel.run {
          clearReadingState()
          loadGalleryCards()
        }
      }
    }
  }

  private fun onDeckChanged(ready: Boolean?) {
    // The ready value is not read. The list is filled only the first time cards exist while the
    // adapter is still empty, and later signals leave it as it is.
    if (viewModel.historyCards.isNotEmpty() && (adapter?.itemCount ?: 0) <= 0) {
      adapter?.parents = viewModel.galleryModels
      (view?.findViewById<View>(ResourceIds.rvGallerySpecialDeck) as RecyclerView).run {
        scrollToPosition(viewModel.currentGalleryCard)
      }
    }
  }
}
