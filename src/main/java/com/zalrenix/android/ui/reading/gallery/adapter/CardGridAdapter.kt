/*
 * Binds HistoryCard items into square image cells whose side is cardWidth. Each card face is read
 * from an encrypted file with the given cipher and shown through Glide with rounded corners, and
 * Glide's memory and disk caching are both turned off. Taps and long presses both report
 * positionInGallery. Stable ids also come from positionInGallery, so that value must be unique
 * among the items. A recycled cell cancels its pending Glide load.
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
import com.mystery.oracles.android.R
import javax.crypto.Cipher
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CardGridAdapter(private val cardWidth: Int, private val cipher: Cipher,
  private val glideRequests: GlideRequests) :
  BaseBindingAdapter<HistoryCard, ItemGalleryBinding>(){
 var itemClickListener: ((Int) -> Unit)? = null
 var itemLongClickListener: ((AppCompatImageView, Int) -> Unit)? = null

 override fun getItemId(position: Int): Long = items[position].positionInGallery.toLong()

 override fun bindItem(binding: ItemGalleryBinding, item: HistoryCard, holder: BindingViewHolder<out ItemGalleryBinding>) {
  // The corner radius is the _6sdp dimension with no margin, built again on every bind.
  val transformation = RoundedCornersTransformation(
   binding.root.resources.getDimensionPixelSize(R.dimen._6sdp),
   0,
   RoundedCornersTransformation.CornerType.ALL
  )
  binding.ivCard.run {
   setOnClickListener {
    itemClickListener?.invoke(item.positionInGallery)
   }
   // The aspect ratio is set per deck, so cards from different decks can scale differently in the
   // same grid.
   ASPECT_RATIO = CardSizeHelper.instance.getAspectRatio(item.deckId)
   setScaleEnabled(true)
   // The long press shows the card; left off, ScalingImageView takes it for a click.
   setLongClickEnabled(true)
   setOnLongClick {
    itemLongClickListener?.invoke(
     binding.ivCard,
     item.positionInGallery
    )
   }
   // Width and height are both cardWidth, so the cell is square whatever the card's aspect ratio.
   layoutParams = ViewGroup.LayoutParams(cardWidth, cardWidth)
  }
  // The file is read and decrypted inside bindItem before Glide receives it. With both caches off,
  // Glide keeps no decrypted face and reloads it on every bind.
  glideRequests.load(
   EncryptedCardStore.readEncryptedFile(
    cipher,
    getCardFacePath(binding.ivCard.context, item.deckId, item.position)
   )
  )
   .skipMemoryCache(true)
   .diskCacheStrategy(DiskCacheStrategy.NONE)
   .transform(transformation)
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
  // Clearing the request stops a late load from landing in a cell that now shows another card.
  holder.binding?.ivCard?.let { glideRequests.clear(it) }
  super.onViewRecycled(holder)
 }
}
