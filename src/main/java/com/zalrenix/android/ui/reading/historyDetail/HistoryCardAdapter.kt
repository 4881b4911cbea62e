/*
 * Shows HistoryCard items as scalable card images sized by each deck's aspect ratio. Each image is
 * decrypted from a path built from deckId and position, then loaded by Glide with the caller's
 * transformation and no caching. glideRequests and holder must be set before the first bind, since
 * bindItem dereferences both with !!. clear() nulls them along with the listeners, so binding
 * after clear throws.
 */
package com.zalrenix.android.ui.reading.historyDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.binding.HistoryDetailCardBinding
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.ui.customViews.CardScaleImageView
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import javax.crypto.Cipher

class HistoryCardAdapter(
    private val cipher: Cipher
) : BaseBindingAdapter<HistoryCard, HistoryDetailCardBinding>() {

    var longClickListener: ((CardScaleImageView, Int) -> Unit)? = null
    var clickListener: ((Int) -> Unit)? = null
    var glideRequests: GlideRequests? = null
    var holder: RoundedCornersTransformation? = null

    override fun getItemId(position: Int): Long {
        return items[position].historyCardId.toLong()
    }

    override fun bindItem(
        binding: HistoryDetailCardBinding,
        item: HistoryCard,
        viewHolder: BindingViewHolder<out HistoryDetailCardBinding>
    ) {
        // Set on every bind because reused rows may move between decks with different card
        // proportions.
        binding.ivCard.setASPECT_RATIO(CardSizeHelper.getAspectRatio(item.deckId))
        binding.ivCard.setOnClickListener {
            // The position is read when the tap happens, so callers get -1
            // (RecyclerView.NO_POSITION) if the holder no longer maps to an item.
            clickListener?.invoke(viewHolder.bindingAdapterPosition)
        }

        binding.ivCard.setOnLongClick {
            longClickListener?.invoke(binding.ivCard, viewHolder.bindingAdapterPosition)
        }

        val decryptedImage =
            EncryptedCardStore.readEncryptedFile(cipher, getCardFacePath(binding.ivCard.context, item.deckId, item.position))

        // The transformation in holder is applied to every card, and skipping both caches keeps
        // decrypted images out of Glide's storage.
        glideRequests!!.load(decryptedImage)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(holder!!)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCard)
    }

    override fun createBinding(parent: ViewGroup): HistoryDetailCardBinding {
        val binding: HistoryDetailCardBinding =
            HistoryDetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Scaling is enabled once at inflation and carries over to every reuse of this binding.
        binding.ivCard.setScaleEnabled(true)
        return binding
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<out HistoryDetailCardBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Stops any running view animation so a detached row is not reattached mid-animation.
        holder.itemView.clearAnimation()
    }

    override fun onViewRecycled(holder: BindingViewHolder<out HistoryDetailCardBinding>) {
        // Uses ?. because clear() may already have nulled glideRequests when a view is recycled.
        holder.binding?.ivCard?.let { glideRequests?.clear(it) }
        super.onViewRecycled(holder)
    }

    fun clear() {
        longClickListener = null
        clickListener = null
        glideRequests = null
        holder = null
    }
}
