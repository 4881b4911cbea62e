/*
 * Shows the decks of one category in a grid that can be reordered by dragging, and opens the
 * category's edit screen. onViewCreated records the current screen, then builds the adapter,
 * layout and drag helper, and only then observes homeViewModel.categories. The order matters
 * because each emission refills the header and the list through the adapter. If the category is
 * gone from an emission, the fragment is popped. A drop swaps two decks' stored positions for this
 * category and saves both to the view model. onDestroyView detaches everything and posts a
 * CountHolder event for the category.
 */
package com.zalrenix.android.ui.home.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.events.CountHolder
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.decks.DeckActionHandler
import com.zalrenix.android.ui.home.decks.DeckAdapter
import com.zalrenix.base.entity.Category
import com.zalrenix.base.ui.common.ItemTouchCallback
import com.zalrenix.base.ui.common.effect.BounceEdgeEffectFactory
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CategoryDetailFragment : ListFragmentBase() {
    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    private val homeActivity by lazy { requireActivity() as HomeActivity }
    private val homeViewModel by lazy { homeActivity.homeViewModel }
    private val readingViewModel by lazy { homeActivity.readingViewModel }
    /**
     * This is read once on first use and then stays fixed for the life of the fragment, even if
     * the view model's categoryId changes later.
     */
    private val categoryId by lazy { homeViewModel.categoryId }

    private var adapter: DeckAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    private fun updateCategoryHeader(categories: List<Category>?) {
        // This clears, on every emission, the flag that observeCategories sets to true just before
        // it starts observing.
        homeViewModel.isSpreadDetailVisible.set(false)
        // A category deleted from its edit screen is no longer in the list: the detail closes.
        val category = categories?.firstOrNull { it.categoryId == categoryId } ?: return homeActivity.popTopFragment()

        // Only categories that are not default get the edit icon.
        if (!category.isDefault) {
            view!!.findViewById<ScalingImageView>(ResourceIds.ivEdit).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ScalingImageView>(ResourceIds.ivEdit).visibility = View.GONE
        }

        // Default categories take their names from a string array indexed by categoryId. In the
        // oracle array the index is the id as is; in the tarot array it is shifted down by one.
        // For example, id 2 reads index 2 in the oracle array but index 1 in the tarot array.
        view!!.findViewById<AppCompatTextView>(ResourceIds.tvCategoryName).text = if (category.isDefault) {
            if (requireContext().packageName.contains("oracle")) {
                resources.getStringArray(R.array.category_default_oracle_array_name)[category.categoryId]
            } else {
                resources.getStringArray(R.array.category_default_tarot_array_name)[category.categoryId - 1]
            }
        } else {
            category.name
        }

        // The adapter's items are replaced with the category's decks on each emission.
        adapter!!.setItems(category.decks)
    }

    private fun setupDeckList() {
        adapter = DeckAdapter(downloadDeckManager).apply {
            setHasStableIds(true)
            glideRequestManager = GlideApp.with(this@CategoryDetailFragment)
        }
        val deckList = view!!.findViewById<RecyclerView>(ResourceIds.rvDecks)
        deckList.apply {
            setHasFixedSize(true)
            this@CategoryDetailFragment.adapter!!.itemClickListener = DeckActionHandler(homeActivity, homeViewModel)
            adapter = this@CategoryDetailFragment.adapter!!
            layoutManager =
                GridLayoutManager(context, resources.getInteger(R.integer.grid_columns))
            itemAnimator = DefaultItemAnimator()
            edgeEffectFactory = BounceEdgeEffectFactory()

            // The callback gets the adapter positions of the dragged deck and of the deck it was
            // dropped on.
            ItemTouchHelper(ItemTouchCallback(
                this@CategoryDetailFragment.adapter!!,
                { draggedPosition: Int, droppedPosition: Int ->
                    val draggedDeck = this@CategoryDetailFragment.adapter!!.items[draggedPosition]
                    val droppedDeck = this@CategoryDetailFragment.adapter!!.items[droppedPosition]

                    // Swap decks.
                    val temp = draggedDeck.categoryPositionMap2[categoryId]
                    draggedDeck.categoryPositionMap2[categoryId] =
                        droppedDeck.categoryPositionMap2[categoryId]!!
                    droppedDeck.categoryPositionMap2[categoryId] = temp!!

                    // Report the new positions to the view model.
                    homeViewModel.updateDeckCategory(
                        categoryId,
                        draggedDeck.deckId,
                        draggedDeck.categoryPositionMap2[categoryId]!!
                    )
                    homeViewModel.updateDeckCategory(
                        categoryId,
                        droppedDeck.deckId,
                        droppedDeck.categoryPositionMap2[categoryId]!!
                    )
                }
            )).also {
                // The helper is kept so onDestroyView can detach it from the list.
                itemTouchHelper = it
                it.attachToRecyclerView(view?.findViewById(ResourceIds.rvDecks))
            }
        }

        view!!.findViewById<ScalingImageView>(ResourceIds.ivEdit).setOnClickListener(::onEditButtonClick)
    }

    private fun onEditButtonClick(button: View) {
        // Clicks that come too soon after the last one are dropped, so repeated taps do not open
        // the edit screen more than once.
        if (appManager.isClickThrottled) {
            return
        }
        homeActivity.openCategoryEdit(categoryId)
    }

    private fun observeCategories() {
        homeViewModel.isSpreadDetailVisible.set(true)
        with(homeViewModel.categories) {
            observe(viewLifecycleOwner) { categories -> updateCategoryHeader(categories) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_category_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before observing, because updateCategoryHeader uses the adapter
        // straight away.
        readingViewModel.currentScreenLiveData.value = Screen.CATEGORY_DETAIL
        setupDeckList()
        observeCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter!!.clearListeners()
        // The list lets go of the adapter before the field is cleared, so the old view no longer
        // holds it.
        view?.findViewById<RecyclerView>(ResourceIds.rvDecks)?.adapter = null
        adapter?.clearListeners()
        adapter = null
        // Observers, the drag helper and the edit click listener are all detached when the view
        // goes away, and a CountHolder for this category is then posted on the default EventBus.
        homeViewModel.categories.removeObservers(viewLifecycleOwner)
        itemTouchHelper?.attachToRecyclerView(null)
        view!!.findViewById<ScalingImageView>(ResourceIds.ivEdit).setOnClickListener(null)
        EventBus.getDefault().post(CountHolder(categoryId))
    }
}
