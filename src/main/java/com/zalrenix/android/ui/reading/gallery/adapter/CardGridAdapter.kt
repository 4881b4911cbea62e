package com.zalrenix.android.ui.reading.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zalrenix.android.binding.ItemGalleryBinding
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.spread.bookmark.getCardFacePath
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R
import javax.crypto.Cipher

/**
 * Cells are square, cardWidth on each side, and share one constructor-given GlideRequests.
 */
class CardGridAdapter(private val cardWidth: Int, private val cipher: Cipher,
  private val glideRequests: GlideRequests) :
  BaseBindingAdapter<HistoryCard, ItemGalleryBinding>(){
 var itemClickListener: ((Int) -> Unit)? = null
 var itemLongClickListener: ((AppCompatImageView, Int) -> Unit)? = null

 override fun getItemId(position: Int): Long = items[position].positionInGallery.toLong()

 override fun bindItem(binding: ItemGalleryBinding, item: HistoryCard, holder: BindingViewHolder<out ItemGalleryBinding>) {
  // A new transformation is built on every bind from the _6sdp dimension.
  val transformation = f.a.a.a.c_2(
   binding.root.resources.getDimensionPixelSize(R.dimen._6sdp),
   0,
   f.a.a.a.c_2.b_2.ALL
  )
  binding.ivCard.run {
   setOnClickListener {
    // Click and long click both report positionInGallery, unlike HistoryCardAdapter.
    itemClickListener?.invoke(item.positionInGallery)
   }
   ASPECT_RATIO = CardSizeHelper.instance.getAspectRatio(item.deckId)
   enableScale(true)
   setOnLongClick {
    itemLongClickListener?.invoke(
     binding.ivCard,
     item.positionInGallery
    )
   }
   // Layout params are replaced on every bind with a square cardWidth box.
   layoutParams = ViewGroup.LayoutParams(cardWidth, cardWidth)
  }
  glideRequests.O(
   EncryptedCardStore.decryptCardImage(
    cipher,
    binding.ivCard.context.getCardFacePath(item.deckId, item.position)
   )
  )
   .h0(true)
   .g(com.bumptech.glide.load.engine.j.b)
   .i0(transformation)
   .t1(com.bumptech.glide.load.p.e.c_2.h())
   .A0(binding.ivCard)
 }

 override fun createBinding(parent: ViewGroup): ItemGalleryBinding =
  ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

 override fun onViewDetachedFromWindow(holder: BindingViewHolder<out ItemGalleryBinding>) {
  super.onViewDetachedFromWindow(holder)
  holder.itemView.clearAnimation()
 }

 override fun onViewRecycled(holder: BindingViewHolder<out ItemGalleryBinding>) {
  // glideRequests is never null here, so the load is always cleared before reuse.
  holder.binding?.ivCard?.let { glideRequests.clear(it) }
  super.onViewRecycled(holder)
 }
}
