/*
 * Binds HistoryCard items into image cells whose faces are decrypted with the given cipher and
 * loaded through Glide without caching. Unlike CardGridAdapter, it leaves the cell's size alone,
 * and glideRequests and transformation are set after construction. Both must be non-null before
 * the first bind, because bindItem asserts them. A tap reports the card's position minus one,
 * while a long press reports the holder's layout position. clearListeners drops listeners and
 * Glide, after which recycling skips clearing loads.
 */
package com.zalrenix.android.ui.reading.gallery.adapter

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
import javax.crypto.Cipher
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class HistoryCardAdapter(private val cipher: Cipher) :
  BaseBindingAdapter<HistoryCard, ItemGalleryBinding>() {
  var itemClickListener: ((Int) -> Unit)? = null
  var itemLongClickListener: ((AppCompatImageView, Int) -> Unit)? = null
  var glideRequests: GlideRequests? = null
  var transformation: RoundedCornersTransformation? = null
  override fun getItemId(position: Int): Long = items[position].positionInGallery.toLong()

  override fun bindItem(
    binding: ItemGalleryBinding,
    item: HistoryCard,
    holder: BindingViewHolder<out ItemGalleryBinding>
  ) {
    binding.ivCard.run {
      setOnClickListener {
        // The item's position is taken as one-based, so a card with position 5 reports index 4.
        itemClickListener?.invoke(item.position - 1)
      }

      ASPECT_RATIO = CardSizeHelper.instance.getAspectRatio(item.deckId)
      setScaleEnabled(true)
      // The long press shows the card; left off, ScalingImageView takes it for a click.
      setLongClickEnabled(true)
      setOnLongClick {
        itemLongClickListener?.invoke(
         binding.ivCard,
         holder.layoutPosition
        )
      }
    }

    // The !! throws a NullPointerException if a bind happens while glideRequests is null,
    // including after clearListeners.
    glideRequests!!.load(
     EncryptedCardStore.readEncryptedFile(
      cipher,
      getCardFacePath(binding.ivCard.context, item.deckId, item.position)
     )
    )
     .skipMemoryCache(true)
     .diskCacheStrategy(DiskCacheStrategy.NONE)
     .transform(transformation!!)
     .transition(DrawableTransitionOptions.withCrossFade())
     .into(binding.ivCard)
  }

  override fun createBinding(parent: ViewGroup): ItemGalleryBinding =
    ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

  override fun onViewDetachedFromWindow(holder: BindingViewHolder<out ItemGalleryBinding>) {
    super.onViewDetachedFromWindow(holder)
    holder.itemView.clearAnimation()
  }

  override fun onViewRecycled(holder: BindingViewHolder<out ItemGalleryBinding>) {
    // The safe call lets recycling go on quietly once clearListeners has dropped Glide.
    holder.binding?.ivCard?.let { glideRequests?.clear(it) }
    super.onViewRecycled(holder)
  }

  /**
   * transformation is kept here, so only the listeners and Glide are released.
   */
  fun clearListeners() {
    itemClickListener = null
    itemLongClickListener = null
    glideRequests = null
  }
}
