/*
 * Shows the user's categories as a vertical list of CategoryAdapter rows and keeps it in step with
 * HomeViewModel. onViewCreated builds the adapter, its drag helper and the create button. onResume
 * registers with EventBus and observes viewModel.categories, and onPause undoes both. The observed
 * list fills the adapter only while the adapter is empty. After that, changes arrive as direct
 * adapter calls from the create button and from IndexHolder and CountHolder events. onDestroyView
 * clears the adapter's callbacks and detaches it from the recycler.
 */
package com.zalrenix.android.ui.home.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.events.CountHolder
import com.zalrenix.android.events.IndexHolder
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.home.decks.DeckActionHandler
import com.zalrenix.base.entity.Category
import com.zalrenix.base.ui.common.ItemTouchCallback
import com.zalrenix.base.ui.common.effect.BounceEdgeEffectFactory
import com.mystery.oracles.android.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Show a user's Card Categories and their decks. */
class CategoryFragment : DetailFragmentBase() {

    /**
     * Supplies the screen width for deck sizing and the click throttle for the create button.
     */
    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var analytics: PreferenceStore

    @Inject
    lateinit var downloadDeckManager: DownloadDeckManager

    /**
     * Lazy cast: first use needs the fragment attached to a HomeActivity, or the cast throws.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
    /**
     * Taken from the activity rather than created per fragment.
     */
    private val viewModel: HomeViewModel by lazy { homeActivity.homeViewModel }

    /**
     * Created in setupRecycler and set back to null in onDestroyView; the !! uses in between
     * assume the view exists.
     */
    private var categoryAdapter: CategoryAdapter? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override fun onResume() {
        // EventBus throws if the same subscriber registers twice, so this relies on onPause having
        // unregistered first.
        EventBus.getDefault().register(this)
        observeCategories()
        super.onResume()
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        // Pairs with observeCategories in onResume so that repeated resumes do not stack
        // observers.
        viewModel.categories.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callbacks means the adapter no longer holds the activity-bound handlers or
        // the Glide requests.
        categoryAdapter!!.clearListeners()
        itemTouchHelper?.attachToRecyclerView(null)
        // Detaching the adapter lets the RecyclerView release its view holders.
        view?.findViewById<RecyclerView>(ResourceIds.rvCategory)?.adapter = null
        categoryAdapter = null
    }

    private fun observeCategories() {
        viewModel.categories.observe(viewLifecycleOwner) { onCategoriesChanged(categories = it) }
    }

    private fun onCategoriesChanged(categories: List<Category>) {
        // Once the adapter holds any category, later emissions are ignored; an empty first
        // emission still lets a later full list through.
        if(categoryAdapter!!.items.isNotEmpty()) return
        categoryAdapter!!.setItems(categories)
    }

    private fun setupRecycler() {
        // The Glide request manager is tied to this fragment's lifecycle.
        categoryAdapter = CategoryAdapter(downloadDeckManager = downloadDeckManager).apply {
            platformManager = GlideApp.with(this@CategoryFragment)
        }.also { adapter ->
            view!!.findViewById<RecyclerView>(ResourceIds.rvCategory).apply {
                layoutManager = LinearLayoutManager(homeActivity, RecyclerView.VERTICAL, false)
                val columns = resources.getInteger(R.integer.grid_columns)
                // Example: screenWidth 1080 with grid_columns 3 gives columnCount 360, which
                // becomes each DeckAdapter's gridItemWidth.
                adapter.columnCount = appManager.screenWidth / columns
                // The value received is the category id sent by the row's title click.
                adapter.onItemClick = { homeActivity.openCategoryDetail(categoryId = it) }
                adapter.listener = DeckActionHandler(
                    homeActivity = homeActivity,
                    homeViewModel = viewModel
                )
                adapter.setHasStableIds(true)
                setAdapter(adapter)
                itemAnimator = DefaultItemAnimator()
                edgeEffectFactory = BounceEdgeEffectFactory()
            }

            // Dragging swaps the stored positions of the two categories
            val callback = ItemTouchCallback(adapter = adapter) { position1: Int, position2: Int ->
                val fromItem = adapter.items[position1]
                val toItem = adapter.items[position2]
                // Example: stored positions 2 and 5 become 5 and 2; both categories are saved
                // because each now has a new position.
                val pos = fromItem.position
                fromItem.position = toItem.position
                toItem.position = pos
                viewModel.updateCategory(category = fromItem)
                viewModel.updateCategory(category = toItem)
            }
            itemTouchHelper = ItemTouchHelper(callback).apply {
                attachToRecyclerView(view?.findViewById(ResourceIds.rvCategory))
            }

            view!!.findViewById<ScalingImageView>(ResourceIds.ivCreateCategory).setOnClickListener { onAddCategoryClick(it) }
        }
    }

    private fun onAddCategoryClick(view: View) {
        // Taps inside the throttle window are ignored.
        if(appManager.isClickThrottled) return
        val category = viewModel.createTemporaryCategory()
        (viewModel.categories.value as MutableList<Category>?)?.add(0, category)
        // The new category goes into the observed list and the adapter at index 0. Changing the
        // LiveData's list in place sends nothing to observers, and onCategoriesChanged would
        // ignore it anyway.
        categoryAdapter!!.addCategory(category = category)
        this.view!!.findViewById<RecyclerView>(ResourceIds.rvCategory).scrollToPosition(0)
        // The editor opens with the temporary category's id.
        homeActivity.openCategoryEdit(categoryId = category.categoryId)
    }

    @Subscribe
    fun onDeleteCategory(event: IndexHolder) {
        // The event's value is taken as the categoryId to remove.
        categoryAdapter!!.removeCategory(event.value)
    }

    @Subscribe
    fun onUpdatedCategory(event: CountHolder) {
        // The event's value is the categoryId whose decks are reordered and rebound.
        categoryAdapter!!.refreshCategory(categoryId = event.value)
    }
}
