/*
 * Shows each Category as a titled row holding a one-row horizontal grid of its decks, each grid
 * driven by its own DeckAdapter. The inner adapter is built in createBinding from platformManager,
 * columnCount and listener. Those must be set before the first row is created, and later changes
 * do not reach existing rows. Each row's scroll position is saved into its Category when the row
 * is recycled and restored on the next bind. refreshCategory, addCategory and removeCategory edit
 * the item list in place and send the matching notify call.
 */
package com.zalrenix.android.ui.home.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SortUtils
import com.zalrenix.android.binding.CategoryParentBinding
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.ui.home.decks.DeckAdapter
import com.zalrenix.base.entity.Category
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.zalrenix.base.ui.common.effect.ScrollEdgeEffectFactory
import com.mystery.oracles.android.R

class CategoryAdapter(private val downloadDeckManager: DownloadDeckManager) : BaseBindingAdapter<Category, CategoryParentBinding>() {
    var platformManager: GlideRequests? = null
    var columnCount: Int = 0
    /**
     * Receives the category id of the tapped title, not an adapter position.
     */
    var onItemClick: ((position: Int) -> Unit)? = null
    var listener: DeckAdapter.ItemClickListener? = null

    // Shared across the inner deck grid recyclers
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Ids come from categoryId and the fragment turns on stable ids, so category ids must be
     * unique within the list.
     */
    override fun getItemId(position: Int): Long = items[position].categoryId.toLong()

    override fun bindItem(
        binding: CategoryParentBinding,
        item: Category,
        holder: BindingViewHolder<out CategoryParentBinding>
    ) {
        binding.titleText.setOnClickListener { onItemClick?.invoke(item.categoryId) }
        // Default categories take their name from a string array and others use their stored name;
        // both append the deck count, so a category named Love with 4 decks reads Love(4).
        binding.titleText.text = if (item.isDefault) {
            binding.titleText.resources.getStringArray(
                if ("com.mystery.oracles.android".contains("oracle"))
                    R.array.category_default_oracle_array_name else
                    R.array.category_default_tarot_array_name
            ).let {
                // The same package-name check picks both the array and the index: the oracle array
                // is indexed by categoryId and the tarot array by categoryId minus 1, so
                // categoryId 1 maps to index 1 or 0 respectively.
                it[if ("com.mystery.oracles.android".contains("oracle")) item.categoryId else item.categoryId - 1]
            }.let { "$it(${item.decks.size})" }
        } else {
            "${item.name}(${item.decks.size})"
        }
        (binding.recyclerView.adapter as DeckAdapter).setItems(item.decks)

        // Scroll to the last place the user was in this category
        val index = if (item.cachePositionCard >= 0) item.cachePositionCard else 0
        (binding.recyclerView.layoutManager as GridLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    override fun createBinding(parent: ViewGroup): CategoryParentBinding {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CategoryParentBinding.inflate(inflater, parent, false)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Span count 1 with horizontal orientation lays the decks out as a single scrolling
            // row.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            // The DeckAdapter copies the current values of these properties once, so a row built
            // before they are set keeps null or zero.
            adapter = DeckAdapter(downloadDeckManager = downloadDeckManager).apply {
                glideRequestManager = this@CategoryAdapter.platformManager
                gridItemWidth = this@CategoryAdapter.columnCount
                itemClickListener = this@CategoryAdapter.listener
                setHasStableIds(true)
            }
            edgeEffectFactory = ScrollEdgeEffectFactory()
            // Deck item views can then move between the grids of different category rows instead
            // of each grid inflating its own.
            setRecycledViewPool(recycledViewPool)
        }
        return binding
    }

    /**
     * The return inside the inline forEachIndexed leaves refreshCategory after the first match; an
     * unknown id changes nothing.
     */
    fun refreshCategory(categoryId: Int) {
        items.forEachIndexed { index: Int, category: Category ->
            if (category.categoryId == categoryId) {
                SortUtils.sortDecksByIndex(
                    categoryId,
                    items[index].decks
                )
                // Rebinding the row hands the reordered deck list to the inner DeckAdapter and
                // restores its scroll from cachePositionCard.
                notifyItemChanged(index)
                return
            }
        }
    }

    fun addCategory(category: Category) {
        // New categories go to the top, matching the fragment's insert at index 0 of its own list.
        items.add(0, category)
        notifyItemInserted(0)
    }

    fun removeCategory(categoryId: Int) {
        items.forEachIndexed { index: Int, category: Category ->
            if (category.categoryId == categoryId) {
                // Returning right after the removal stops the loop from walking a list it has just
                // changed.
                items.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<out CategoryParentBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Stops any view animation still running on the row once it leaves the window.
        holder.itemView.clearAnimation()
    }

    override fun onViewRecycled(holder: BindingViewHolder<out CategoryParentBinding>) {
        // Read before super; a position of -1 means the row no longer maps to an item, and nothing
        // is stored.
        val adapterPosition = holder.bindingAdapterPosition
        val manager = holder.binding.recyclerView.layoutManager
        val layoutManager = manager as GridLayoutManager
        // This can be -1 for an empty grid; bindItem treats any negative cached value as 0.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (adapterPosition >= 0) {
            items[adapterPosition].cachePositionCard = firstVisibleItemPosition
        }
        super.onViewRecycled(holder)
    }

    /**
     * Drops the references to the fragment's callbacks and Glide requests; inner DeckAdapters keep
     * the values they were given.
     */
    fun clearListeners() {
        onItemClick = null
        listener = null
        platformManager = null
    }
}
