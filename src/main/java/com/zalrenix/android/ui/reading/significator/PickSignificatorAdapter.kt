/*
 * Adapter for the vertical significator list, with two row kinds: option rows (type 0) that show a
 * fixed label and report their deckId, and deck rows (type -1) that each hold a horizontal child
 * recycler of card images. onCreateViewHolder copies cardWidth, spacing and the current card
 * callbacks into each new child adapter, so these must be set before the first row is created.
 * Deck rows share one RecycledViewPool. Each row's horizontal scroll position is written back into
 * its model in onViewRecycled and restored in onBindViewHolder.
 */
package com.zalrenix.android.ui.reading.significator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrenix.android.binding.AbstractNoDeckItemBinding
import com.zalrenix.android.binding.PickSignificatorParentBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.GridSpacingHalfBottomDecoration
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.BindingViewHolder
import com.zalrenix.base.ui.common.effect.ScrollEdgeEffectFactory
import com.mystery.oracles.android.R
import javax.crypto.Cipher

internal class PickSignificatorAdapter(
    private val cipher: Cipher,
    val glideRequests: GlideRequests,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Models stay mutable here because onViewRecycled writes cachePositionCard back into them.
     */
    private var items = arrayListOf<PickSignificatorParentModel>()
    /**
     * One pool is shared by every deck row's child recycler, so card views released by one deck
     * row can be reused by another.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()

    /**
     * Receives the deckId of an option row (-1 or -2), not the adapter position.
     */
    var onPositionSelected : ((position: Int) -> Unit)? = null
    var onCardSelected : ((historyCard: HistoryCard) -> Unit)? = null
    var onCardLongClick : ((
        view : AppCompatImageView,
        deckId: Int,
        position: Int
    ) -> Unit)? = null

    /**
     * cardWidth and spacing are read only when a deck row is created, so later changes do not
     * reach rows that already exist.
     */
    var cardWidth = 0
    var spacing: Int = 0

    /**
     * Copies the list and redraws every row; scroll positions kept in the old models are not
     * carried over.
     */
    fun replaceItems(items: List<PickSignificatorParentModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids come from deckId, so the two option rows get -1 and -2.
     */
    override fun getItemId(position: Int): Long = items[position].deckId.toLong()

    /**
     * Uses the same codes (-1 deck row, 0 option row) that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder made by onCreateViewHolder is a BindingViewHolder, so this cast holds.
        holder as BindingViewHolder<*>
        val binding = holder.binding
        val item = items[position]
        // -1 is a deck row with its cards, 0 is an option row without cards
        when (item.type) {
            -1 -> {
                binding as PickSignificatorParentBinding
                binding.deckTitle.setText(DeckCatalog.instance.getDeckTitle(item.deckId))
                val adapter = binding.recycler.adapter as PickSignificatorSpecialDeckChildAdapter
                // The child adapter outlives a single bind, so its cards are replaced on every
                // bind.
                adapter.setItems(item.historyCards)
                // A negative cached value falls back to 0. This covers both -1 and NO_POSITION,
                // which findFirstVisibleItemPosition returns when nothing is visible. For example,
                // a stored 7 brings card 7 back to the leading edge.
                val cachePositionCard = if (item.cachePositionCard >= 0) {
                    item.cachePositionCard
                } else {
                    0
                }
                (binding.recycler.layoutManager as GridLayoutManager)
                    .scrollToPositionWithOffset(cachePositionCard, 0)
            }

            0 -> {
                binding as AbstractNoDeckItemBinding
                // The listener is set again on each bind so that it reports the deckId of the row
                // currently shown.
                holder.itemView.setOnClickListener{ onPositionSelected?.invoke(item.deckId)}
                // -1 means no significator, -2 means asking at the start of each reading
                when (item.deckId) {
                    -1 -> {
                        binding.labelText.setText(R.string.card_setting_significatior_none)
                    }
                    -2 -> {
                        binding.labelText.setText(R.string.card_setting_significatior_prompt_at_start_of_get_card)
                    }
                }
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
        // Applies the binding changes at once, so the row has its content before it is laid out.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            -1 -> {
                PickSignificatorParentBinding.inflate(inflater, parent, false).apply {
                    recycler.run {
                        setHasFixedSize(true)
                        addItemDecoration(
                            GridSpacingHalfBottomDecoration(
                                spacing = spacing,
                                halfBottom = false
                            )
                        )

                        // A span count of 1 with horizontal orientation lays the cards
                        // out in a single row
                        layoutManager = GridLayoutManager(context, 1,
                            RecyclerView.HORIZONTAL, false)
                        itemAnimator = DefaultItemAnimator()
                        // The child adapter is made once per deck row holder and reused across
                        // later binds.
                        adapter = PickSignificatorSpecialDeckChildAdapter(
                            cardWidth = cardWidth,
                            cipher = cipher,
                            glideRequests = glideRequests
                        ).apply {
                            // Copies the callbacks as they are at this moment. Setting the outer
                            // properties again later does not update child adapters that were
                            // already created.
                            this.onCardSelected = this@PickSignificatorAdapter.onCardSelected
                            this.onCardLongClick = this@PickSignificatorAdapter.onCardLongClick
                            // Stable ids in the child adapter come from positionInGallery.
                            setHasStableIds(true)
                        }

                        edgeEffectFactory = ScrollEdgeEffectFactory()
                        setRecycledViewPool(sharedViewPool)
                    }
                }
            }
            0 -> {
                AbstractNoDeckItemBinding.inflate(inflater, parent, false)
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
        return BindingViewHolder(binding)
    }

    /**
     * Stops any running view animation when the row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder.itemView.clearAnimation()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*>
        val binding = holder.binding
        if (binding is PickSignificatorParentBinding) {
            // This can be NO_POSITION (-1), for example after the list was replaced, so the guard
            // below avoids indexing items with -1.
            val bindingAdapterPosition = holder.bindingAdapterPosition
            val layoutManager = binding.recycler.layoutManager as GridLayoutManager
            val position : Int = layoutManager.findFirstVisibleItemPosition()
            if (bindingAdapterPosition >= 0) {
                items[bindingAdapterPosition].cachePositionCard = position
            }
        }
        super.onViewRecycled(holder)
    }


}
