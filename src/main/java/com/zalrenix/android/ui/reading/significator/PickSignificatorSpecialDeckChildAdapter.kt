/*
 * Adapter for the horizontal card strip inside one deck row of the significator list. For each
 * card, bindItem sets click and long-click handlers, fixes a square size of cardWidth, and sets
 * the deck's aspect ratio. It then reads the card face bytes through EncryptedCardStore with the
 * shared cipher and hands them to Glide with rounded corners. The parent adapter assigns the
 * callbacks and enables stable ids. onViewRecycled cancels the image load for a view before it is
 * reused.
 */
package com.zalrenix.android.ui.reading.significator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.binding.ItemGalleryBinding
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import javax.crypto.Cipher

internal class PickSignificatorSpecialDeckChildAdapter(
    private val cardWidth : Int,
    private val cipher: Cipher,
    private val glideRequests: GlideRequests,
) : BaseBindingAdapter<HistoryCard, ItemGalleryBinding>() {

    var onCardSelected : ((historyCard: HistoryCard) -> Unit)? = null
    var onCardLongClick : ((
        view : AppCompatImageView,
        deckId: Int,
        position: Int
    ) -> Unit)? = null

    /**
     * Stable ids come from positionInGallery; the parent adapter turns stable ids on.
     */
    override fun getItemId(position: Int): Long =
        items[position].positionInGallery.toLong()

    override fun bindItem(
        binding: ItemGalleryBinding,
        item: HistoryCard,
        holder: BindingViewHolder<out ItemGalleryBinding>
    ) {
        val roundedCornerRadius = binding.root.resources
            .getDimensionPixelSize(R.dimen._6sdp)
        // A margin of 0 puts the rounding at the image's own edge.
        val cornerTransformation = RoundedCornersTransformation(
            roundedCornerRadius,
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
        binding.ivCard.run {
            setOnClickListener { onCardSelected?.invoke(item) }
            // Set on every bind because views from the shared pool can move between rows of
            // different decks.
            ASPECT_RATIO = CardSizeHelper.instance
                .getAspectRatio(item.deckId)
            setScaleEnabled(true)
            setOnLongClick{
                onCardLongClick?.invoke(
                    binding.ivCard,
                    item.deckId,
                    item.position
                )
            }
            // Each cell is a square box cardWidth wide; the image is drawn inside it.
            layoutParams = ViewGroup.LayoutParams(cardWidth, cardWidth)
            // The file is read during bind, before Glide starts, and the bytes go to load as they
            // are.
            val cardBytes = getCardFacePath(context, item.deckId, item.position)
                .let {
                EncryptedCardStore.readEncryptedFile(
                    cipher = cipher,
                    sourcePath = it
                )
            }
            // Both the memory cache and the disk cache are skipped, so every rebind decodes the
            // image again from the bytes just read.
            glideRequests
                .load(cardBytes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(cornerTransformation)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivCard)
        }
    }

    override fun createBinding(viewGroup: ViewGroup) =
        ItemGalleryBinding.inflate(LayoutInflater.from(viewGroup.context),
            viewGroup,
            false)

    override fun onViewDetachedFromWindow(
        holder: BindingViewHolder<out ItemGalleryBinding>
    ) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    override fun onViewRecycled(holder: BindingViewHolder<out ItemGalleryBinding>) {
        // Clearing the Glide request stops a pending or finished image from showing on the view
        // once it is reused for another card.
        holder.binding?.ivCard?.let { view ->
            glideRequests.clear(view)
        }
        super.onViewRecycled(holder)
    }

}
