/*
 * Shows a list of Comment rows, each with time and summary text, a delete icon and an optional
 * card image. The card image is read and decrypted from disk with the shared Cipher, then handed
 * to Glide with rounded corners and no caching. The owner sets removeListener and clickListener,
 * and both are skipped while appManager reports click throttling. A delete tap updates the
 * adapter's own list and notifies RecyclerView before removeListener runs, so the row disappears
 * even if no listener is set.
 */
package com.zalrenix.android.ui.reading.historyDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.binding.CommentItemBinding
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.base.entity.Comment
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import javax.crypto.Cipher

class CommentAdapter(
    private val appManager: DeviceInfo,
    private val cipher: Cipher,
    private val glideRequests: GlideRequests
) : BaseBindingAdapter<Comment, CommentItemBinding>() {

    var removeListener: ((Comment) -> Unit)? = null
    var clickListener: ((Comment) -> Unit)? = null

    override fun getItemId(position: Int): Long {
        return items[position].commentId.toLong()
    }

    fun addComment(comment: Comment) {
        items.add(0, comment)
        // A first item added to an empty list triggers a full refresh; any later item is inserted
        // at position 0 so the existing rows shift down by one.
        if (items.size == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(0)
        }
    }

    override fun bindItem(
        binding: CommentItemBinding,
        item: Comment,
        viewHolder: BindingViewHolder<out CommentItemBinding>
    ) {

        binding.run {
            tvDatetime.text = item.time
            tvMemory.text = item.summary

            ivDelete.setOnClickListener {
                // Taps that arrive while throttling is reported are dropped, so a quick double tap
                // cannot remove or dispatch the same comment twice.
                if (appManager.isClickThrottled) return@setOnClickListener

                // The item is removed by equality and the position is read at click time rather
                // than bind time, so it stays correct after earlier rows were inserted or removed.
                items.remove(item)
                notifyItemRemoved(viewHolder.bindingAdapterPosition)

                removeListener?.invoke(item)
            }

            root.setOnClickListener {
                if (appManager.isClickThrottled) return@setOnClickListener

                clickListener?.invoke(item)
            }

            // Both values are required to build the card path; otherwise the image is hidden so a
            // reused row never shows the previous comment's card.
            if (item.deckId != null && item.cardPosition != null) {
                ivCard.visibility = View.VISIBLE

                // Decryption happens on every bind, on the thread that calls bindItem, and the !!
                // are needed because the properties are not smart-cast after the null check.
                val decryptedImage =
                    EncryptedCardStore.readEncryptedFile(cipher, getCardFacePath(ivCard.context, item.deckId!!, item.cardPosition!!))

                // Caches are skipped so the decrypted bitmap is not kept by Glide; corners use a
                // _4sdp radius with zero margin on all four sides.
                glideRequests
                    .asBitmap()
                    .load(decryptedImage)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                ivCard.resources.getDimensionPixelSize(R.dimen._4sdp),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    )
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(ivCard)
            } else {
                ivCard.visibility = View.GONE
            }
        }
    }

    override fun createBinding(parent: ViewGroup): CommentItemBinding {
        val binding: CommentItemBinding =
            CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    /**
     * Pending loads into ivDelete and ivCard are cancelled before the row is reused.
     */
    override fun onViewRecycled(holder: BindingViewHolder<out CommentItemBinding>) {
        holder.binding?.ivDelete?.let { glideRequests.clear(it) }
        holder.binding?.ivCard?.let { glideRequests.clear(it) }
        super.onViewRecycled(holder)
    }

    /**
     * Drops the owner's callbacks; the cipher, Glide requests and items are kept.
     */
    fun clear() {
        removeListener = null
        clickListener = null
    }
}
