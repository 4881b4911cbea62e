/*
 * Lists Suit options as icon-and-label rows, showing the selected ones at full opacity and the
 * others at half. Clicks on an already selected suit are ignored, so the listener hears only a
 * change of choice. Item ids come from Suit.id.
 */
package com.zalrenix.android.ui.reading.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrenix.android.binding.GallerySuitBinding
import com.zalrenix.android.suit.Suit
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder

class DeckOptionAdapter : BaseBindingAdapter<Suit, GallerySuitBinding>() {
  var itemClickListener: ((Suit) -> Unit)? = null
  override fun getItemId(position: Int): Long = items[position].id.toLong()

  override fun bindItem(
    binding: GallerySuitBinding,
    item: Suit,
    holder: BindingViewHolder<out GallerySuitBinding>
  ) {
    binding.container.setOnClickListener {
      if (!item.isSelected) {
        itemClickListener?.invoke(item)
      }
    }
    // An iconId of zero or less means no icon. GONE removes the image's space so the label is not
    // pushed aside.
    if (item.iconId > 0) {
      binding.imageView.run {
        setImageResource(item.iconId)
        visibility = View.VISIBLE
      }
    } else {
      binding.imageView.visibility = View.GONE
    }
    binding.textView.setText(item.name)
    binding.container.alpha = if (item.isSelected) 1f else 0.5f
  }

  override fun createBinding(parent: ViewGroup): GallerySuitBinding =
    GallerySuitBinding.inflate(LayoutInflater.from(parent.context), parent, false)

  /**
   * Dropping the listener lets the owner release what the lambda holds.
   */
  fun clearItemClickListener() {
    itemClickListener = null
  }
}
