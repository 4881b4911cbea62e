/*
 * Shows History records as reading-list rows. Each row gets a deck icon, a background, deck and
 * spread titles, the question and a spread picture. The spread picture is built from a card image
 * that EncryptedCardStore reads with the injected cipher. Every image goes through Glide via
 * requestManager, and SpreadTransformation lays out the card bitmap using the sizes given to
 * setCoverDimensions. The host sets requestManager, listeners and dimensions before rows bind.
 * clearListeners drops them again, and onViewRecycled cancels a row's pending loads. insertItem
 * and removeItem change the list and notify only the single affected position.
 */
package com.zalrenix.android.ui.home.readingList

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.binding.HistoryItemBinding
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.spread.SpreadTransformation
import com.zalrenix.android.history.bookmark.reverseBookmarkState
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.history.bookmark.readSpreadTitle
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.base.entity.History
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R
import javax.crypto.Cipher

class ReadingListAdapter(
    private val cipher: Cipher,
    private val homeViewModel: HomeViewModel,
) : BaseBindingAdapter<History, HistoryItemBinding>() {

    /**
     * bindItem and loadCover dereference this with !!, so it must be non-null whenever a row
     * binds; clearListeners sets it back to null.
     */
    var requestManager: GlideRequests? = null
    /**
     * shadowScale and imageSize stay 0 until setCoverDimensions runs, and are passed unchanged to
     * SpreadTransformation on every bind.
     */
    private var shadowScale = 0.0
    private var imageSize = 0
    private var clickListener: OnHistoryActionListener? = null
    private  var onBookmarkState: ((appCompatImageView: AppCompatImageView, history: History?) -> Unit)? =
        null
    /**
     * Passed to readSpreadTitle as the name to fall back on for a spread title.
     */
    var fallbackName=""
    /**
     * The -1 default equals ViewGroup.LayoutParams.MATCH_PARENT once it is assigned to the deck
     * icon width in bindItem.
     */
    private var coverWidth = -1

    /**
     * position must be in 0..items.size, or the list add throws before any notification is sent.
     */
    fun insertItem(history: History, position: Int) {
        items.add(position, history)
        notifyItemInserted(position)
    }

    override fun bindItem(
        binding: HistoryItemBinding,
        item: History,
        holder: BindingViewHolder<out HistoryItemBinding>
    ) {
        // The width is set again on every bind because recycled rows keep the layout params of
        // their previous item.
        binding.ivDeck.layoutParams.width = coverWidth
        var bitmap: Bitmap? = null
        // The deck icon skips the memory cache but is kept on disk with DiskCacheStrategy.ALL,
        // while the background below is cached nowhere.
        requestManager!!.load(DeckCatalog.getDeckIconRef(item.deckId))
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivDeck)

        requestManager!!.load(R.drawable.spread_bg)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(binding.bg)
        binding.history = item
        binding.ivBookmark.reverseBookmarkState(item)
        // Each listener is read through ?. only when the click happens, so clicks after
        // clearListeners do nothing.
        binding.root.setOnClickListener { clickListener?.onHistoryOpen(item) }
        binding.ivDelete.setOnClickListener { clickListener?.onHistoryRemove(item) }
        binding.ivBookmark.setOnClickListener {
            onBookmarkState?.invoke(
                binding.ivBookmark,
                item
            )
        }
        binding.tvDeckName.setText(DeckCatalog.getDeckTitle(item.deckId))
        binding.tvDeckName.isSelected = true
        binding.tvSpreadName.text = readSpreadTitle(
            binding.tvSpreadName.context,
            item.spread,
            fallbackName
        )
        binding.tvSpreadName.isSelected = true
        // An empty question shows the question_empty string instead of a blank line.
        if (item.question.isEmpty()) {
            binding.tvQuestion.text = binding.tvQuestion.resources.getString(R.string.question_empty)

        } else {
            binding.tvQuestion.text = item.question
        }
        // Deck 999 and card data that cannot be read or decoded use the default card image
        bitmap = if (item.deckId != 999) {
            var data=EncryptedCardStore.readEncryptedFile(
                cipher,
                getCardDescriptionImagePath( binding.root.context, item.deckId)
            )
            // A null read result and undecodable bytes (decodeByteArray returns null) both fall
            // back to the c999d drawable.
            data?.let {
                BitmapFactory.decodeByteArray(data, 0, data.size) ?: BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
            }
                ?: BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)


        } else {
            BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
        }

        // decodeResource may itself return null, so the spread picture is loaded only when some
        // bitmap exists.
        if (bitmap != null) {
            loadCover(item, bitmap, binding)
        }

    }

    /**
     * Mutates the item's spread: missing icons are filled from the view model, and every icon
     * takes the item's deckId before SpreadTransformation draws the card bitmap into an imageSize
     * by imageSize picture.
     */
    private fun loadCover(
        history: History,
        bitmap: Bitmap,
        binding: HistoryItemBinding
    ) {
        if (history.spread.icons.isNullOrEmpty()) {
            history.spread.icons = homeViewModel.getSpreadInfos(history.spreadId)
        }


        // The shadow drawable is decoded again on each bind and handed to the transformation
        // together with shadowScale.
        val shadowBitmap = BitmapFactory.decodeResource(
            binding.root.context.resources,
            R.drawable.spread_shadow
        )
        for (icon in history.spread.icons!!) {
            icon.deckId = history.deckId
        }
        requestManager!!.load(bitmap).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(
                SpreadTransformation(
                    history.spread, imageSize, imageSize,
                    shadowScale, shadowBitmap
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivSpread)
    }

    fun setListeners(
        onClickHistoryListener: OnHistoryActionListener,
        onBookmarkState: ((appCompatImageView: AppCompatImageView, history: History?) -> Unit)?
    ) {
        clickListener = onClickHistoryListener
        this.onBookmarkState = onBookmarkState
    }

    /**
     * The values are read only at bind time, so rows already bound keep the old sizes until they
     * are bound again.
     */
    fun setCoverDimensions(shadowScale: Double, imagesCrop: Int, coverWidth: Int) {
        this.shadowScale = shadowScale
        imageSize = imagesCrop
        this.coverWidth = coverWidth
    }
    override fun createBinding(parent: ViewGroup): HistoryItemBinding {
        return HistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    }

    /**
     * Cancels Glide work on all five image views so a late load cannot land in the row after it
     * shows another item.
     */
    override fun onViewRecycled(holder: BindingViewHolder<out HistoryItemBinding>) {
        holder.binding?.ivSpread?.let { requestManager?.clear(it) }
        holder.binding?.bg?.let { requestManager?.clear(it) }
        holder.binding?.ivDeck?.let { requestManager?.clear(it) }
        holder.binding?.ivDelete?.let { requestManager?.clear(it) }
        holder.binding?.ivBookmark?.let { requestManager?.clear(it) }
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<out HistoryItemBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    /**
     * historyId must be non-null for every item, or the !! throws.
     */
    override fun getItemId(position: Int): Long {
        return items[position].historyId!!.toLong()
    }

    /**
     * Because requestManager is cleared here too, binding any row after this call throws at
     * requestManager!!.
     */
    fun clearListeners() {
        clickListener = null
        requestManager = null
        onBookmarkState = null
    }

    /**
     * Matches by historyId rather than identity and removes only the first match; an id that is
     * not in the list changes nothing.
     */
    fun removeItem(deletedHistory: History) {
        for ((index, item) in (items).withIndex()) {
            if (item.historyId == deletedHistory.historyId) {
                items!!.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    interface OnHistoryActionListener {
        fun onHistoryOpen(history: History)
        fun onHistoryRemove(history: History)
    }
}
