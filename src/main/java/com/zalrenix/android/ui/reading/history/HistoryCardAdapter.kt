/*
 * Binds history cards into fan-of-cards items, each showing one card image sized to its deck's
 * aspect ratio and turned upside down when the card is reversed. Images are loaded through Glide
 * from EncryptedCardStore with the supplied cipher, and both Glide caches are skipped.
 * glideRequests and transition must be assigned before any bind. clearCallbacks resets them
 * together with the click callback, so a bind after clearCallbacks fails on the non-null
 * assertions.
 */
package com.zalrenix.android.ui.reading.history

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.binding.ItemFanOfCardsBinding
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import javax.crypto.Cipher

class HistoryCardAdapter(
    private val appManager: DeviceInfo,
    private val cipher: Cipher
):
    BaseBindingAdapter<HistoryCard, ItemFanOfCardsBinding>() {

    var onItemClick: ((HistoryCard, Int) -> Unit)? = null
    var glideRequests: GlideRequests? = null
    var transition: RoundedCornersTransformation? = null

    /**
     * The id puts deckId in the high 32 bits and position in the low 32 bits. For example,
     * deckId 12 and position 3 give (12 shl 32) or 3.
     */
    override fun getItemId(position: Int) =
        (items[position].deckId.toLong() shl 32) or
                (items[position].position.toLong() and 0xFFFFFFFFL)

    override fun bindItem(
        binding: ItemFanOfCardsBinding,
        item: HistoryCard,
        holder: BindingViewHolder<out ItemFanOfCardsBinding>
    ) {
        binding.ivCard.apply {

            ASPECT_RATIO = CardSizeHelper.instance.getAspectRatio(
                item.deckId
            )

            setOnClickListener {
                // Taps are dropped while the device reports clicks as throttled. The position is
                // read at click time, so it follows later removals.
                if (!appManager.isClickThrottled) {
                    onItemClick?.invoke(item,
                        holder.bindingAdapterPosition)
                }
            }

            rotation = if(item.isReversed) 180f else 0f
        }

        // With both caches disabled, every bind reads the encrypted file again instead of reusing
        // an earlier result.
        glideRequests!!
            .load(
                EncryptedCardStore.readEncryptedFile(
                    cipher,
                    getCardDescriptionImagePath(
                        binding.ivCard.context, item.deckId
                    )
                )
            )
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(transition!!)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCard)

    }

    override fun createBinding(parent: ViewGroup): ItemFanOfCardsBinding {
        return ItemFanOfCardsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<out ItemFanOfCardsBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Stops any view animation on the row so it does not carry over when the view is attached
        // again.
        holder.itemView.clearAnimation()
    }

    override fun onViewRecycled(holder: BindingViewHolder<out ItemFanOfCardsBinding>) {
        // Clearing the Glide request keeps a pending load from landing in this view after it is
        // reused for another card.
        if (this.glideRequests != null) {
            holder
                .binding?.ivCard
                ?.let { glideRequests?.clear(it) }
        }
        super.onViewRecycled(holder)
    }

    fun clearCallbacks() {
        onItemClick = null
        glideRequests = null
        transition = null
    }

    fun removeItem(position: Int) {
        // Negative positions such as -1, the value a holder reports when it is unbound, are
        // ignored. Any other position goes straight to removeAt.
        if (position < 0) {
            return
        }
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
