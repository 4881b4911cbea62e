/*
 * Shows one row per deck, each with a title view and a horizontal strip of that deck's history
 * cards, held in a nested RecyclerView run by a CardGridAdapter. onCreateViewHolder builds each
 * strip once, giving it spacing, padding, the child callbacks and a pool shared by all rows.
 * onBindViewHolder fills the strip and the title, then scrolls the strip to the card position
 * cached in the row's model. onViewRecycled writes the first visible position back, so each deck
 * keeps its scroll offset across recycling.
 */
package com.zalrenix.android.ui.reading.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.GridSpacingHalfBottomDecoration
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.gallery.model.GalleryParentModel
import com.zalrenix.android.ui.reading.gallery.parent.holder.GalleryParentViewHolder
import com.zalrenix.base.ui.common.effect.ScrollEdgeEffectFactory
import com.mystery.oracles.android.R
import javax.crypto.Cipher

class GalleryParentAdapter(
    private val readingViewModel: ReadingViewModel,
    private val cipher: Cipher,
    val glideRequests: GlideRequests
):
    RecyclerView.Adapter<GalleryParentViewHolder>() {

    var parents: List<GalleryParentModel> = mutableListOf()
        /**
         * 목록을 설정하면 전체를 다시 그린다.
         */
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One pool is shared by every nested strip, so card views that scroll out of one deck's row
     * can be reused by another row.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Both values are read only in onCreateViewHolder, so a change reaches only rows created
     * afterwards.
     */
    var itemSpacing = 0
    var childPadding = 0

    /**
     * 부모 클릭 이벤트. 부모의 id가 전달된다.
     */
    var onParentClick: ((Int) -> Unit)? = null
    /**
     * 자식 클릭 이벤트.
     */
    var onChildClick: ((Int) -> Unit)? = null
    /**
     * 자식 어댑터에 전달되는 이미지 뷰 콜백.
     */
    var onChildImageBound: ((AppCompatImageView, Int) -> Unit)? = null


    override fun getItemCount() = parents.size

    override fun getItemId(position: Int) =
        parents[position].deckId.toLong()


    override fun onBindViewHolder(vh: GalleryParentViewHolder, position: Int) {
        val parent = parents[position]

        vh.recyclerView.apply {
            (adapter as CardGridAdapter)
                .setItems(parent.historyCards)
        }

        vh.deckNameView.apply {
            setOnClickListener {
                // This records the adapter position captured when the row was bound, not the
                // position at click time, before the deck id is passed on.
                readingViewModel
                    .currentGalleryCard = position
                onParentClick?.invoke(parent.deckId)
            }
            text = DeckCatalog.instance
                .getDeckTitle(parent.deckId)
        }

        // A cached value below zero, such as -1 when nothing was visible at recycle time, falls
        // back to the first card; a cached 4 scrolls the strip so card 4 sits at the leading edge.
        val position =
            parents[position].run {
                if (cachePositionCard >= 0) cachePositionCard
                else 0
            }

        (vh.recyclerView.layoutManager!!
                as GridLayoutManager)
            .scrollToPositionWithOffset(position, 0)
    }

    override fun onCreateViewHolder(parentView: ViewGroup, itemType: Int): GalleryParentViewHolder {
        val container = LayoutInflater.from(parentView.context)
            .inflate(R.layout.item_gallery_parent, parentView, false)

        val vh = GalleryParentViewHolder(container)

        vh.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(
                GridSpacingHalfBottomDecoration(itemSpacing, false)
            )
            layoutManager = GridLayoutManager(context,
                1 /* span count */, GridLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()

            // The child callbacks are copied by value here, so assigning onChildClick or
            // onChildImageBound later does not reach strips that already exist.
            adapter = CardGridAdapter(childPadding, cipher, glideRequests).apply {
                itemClickListener = onChildClick
                itemLongClickListener = onChildImageBound
                setHasStableIds(true)
            }
            edgeEffectFactory = ScrollEdgeEffectFactory()
            setRecycledViewPool(viewPool)
        }
        return vh
    }

    override fun onViewRecycled(holder: GalleryParentViewHolder) {
        // If the holder no longer maps to an adapter position, this is -1 and getOrNull skips the
        // save.
        val parentLayoutPosition = holder.bindingAdapterPosition

        val layoutManager = holder.recyclerView.layoutManager!!
                as GridLayoutManager

        val position = layoutManager.findFirstVisibleItemPosition()
        parents.getOrNull(parentLayoutPosition)?.cachePositionCard = position

        super.onViewRecycled(holder)
    }



    fun clearCallbacks() {
        onParentClick = null
        onChildClick = null
        onChildImageBound = null
    }
}
