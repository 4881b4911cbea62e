/*
 * Binds Deck items to grid cards for the deck list: each card gets its icon, click handling,
 * download progress, an access overlay and status badges. Item ids are the deckId, which lets the
 * fragment find a visible card for a given deck. glideRequestManager must be set before any bind,
 * and clearListeners drops it together with the click listener when the view is destroyed.
 * Recycled holders have their Glide loads cleared.
 */
package com.zalrenix.android.ui.home.decks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.binding.DeckItemBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.download.DownloadDeckManager
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder

class DeckAdapter(private val downloadDeckManager: DownloadDeckManager) :
    BaseBindingAdapter<Deck, DeckItemBinding>() {
    /**
     * Must be set before the first bind, because bindItem dereferences it with !!.
     */
    var glideRequestManager: GlideRequests? = null
    var itemClickListener: ItemClickListener? = null
    /**
     * Only values above zero override the card width, and only for bindings created afterwards; -1
     * keeps the layout's own width.
     */
    var gridItemWidth = -1

    interface ItemClickListener {
        fun onItemClick(deck: Deck)
    }

    /**
     * Ids are deckIds, so each deck must be unique in the list for stable ids to hold.
     */
    public override fun getItemId(i: Int): Long {
        return items[i].deckId.toLong()
    }

    override fun bindItem(
        binding: DeckItemBinding,
        item: Deck,
        holder: BindingViewHolder<DeckItemBinding>,
    ) {
        // Deck icons skip the memory cache but are kept in the disk cache.
        glideRequestManager!!.loadObject(DeckCatalog.getDeckIconRef(item.deckId)).transition(
            DrawableTransitionOptions.withCrossFade()
        ).apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.imageTwo)
        binding.root.setOnClickListener {
            itemClickListener?.onItemClick(item)
        }

        binding.progressBar.tag = item.deckId

        // Progress is shown when isDeckDownloaded reports the deck but the item is not yet marked
        // downloaded, using item.percent.
        if (downloadDeckManager.isDeckDownloaded(item.deckId) && !item.downloaded) {
            binding.progressBar.apply {
                setCurrentValue(item.percent)
                isVisible = true
            }
        } else {
            binding.progressBar.isVisible = false
        }
        // A downloaded deck or one with full access hides both the overlay and the progress bar,
        // overriding the branch above.
        if (item.downloaded || item.hasFullAccess) {
            binding.imageView.isVisible = false
            binding.progressBar.isVisible = false
        } else {
            // The overlay drawable is loaded with neither memory nor disk caching.
            glideRequestManager!!.loadResourceId(
                com.mystery.oracles.android.R.drawable.ic_space,
            ).transition(
                DrawableTransitionOptions.withCrossFade()
            ).apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.imageView)
            binding.imageView.isVisible = true
        }
        // Coming soon takes precedence: a non-accessible deck that is new, on sale and coming soon
        // shows only imageOne, while lock and imageThree stay hidden.
        binding.lockIcon.isVisible = !item.isAccessible && item.isNew && !item.isComingSoon
        binding.imageOne.isVisible = !item.isAccessible && item.isComingSoon
        binding.imageThree.isVisible = !item.isAccessible && item.isSale && !item.isComingSoon
    }

    override fun createBinding(parent: ViewGroup): DeckItemBinding {
        return DeckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            if (gridItemWidth > 0) it.rootLayout.layoutParams =
                ViewGroup.LayoutParams(gridItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<DeckItemBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Stops any layout animation still running on a detached card.
        holder.itemView.clearAnimation()
    }

    override fun onViewRecycled(holder: BindingViewHolder<DeckItemBinding>) {
        // Clearing the Glide targets keeps a pending load from landing in the view after it is
        // reused for another deck.
        holder.binding.imageTwo?.let { imageView ->
            glideRequestManager?.clear(imageView)
        }
        holder.binding.imageView?.let {
            glideRequestManager?.clear(it)
        }
        super.onViewRecycled(holder)
    }

    /**
     * After this call, clicks are ignored, and bindItem fails until glideRequestManager is set
     * again.
     */
    fun clearListeners() {
        itemClickListener = null
        glideRequestManager = null
    }
}
