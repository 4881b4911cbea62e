/*
 * Binds a RecyclerView list of PickSignificatorModel rows of two view types: 0 shows a title, and
 * -1 shows a card name with an optional face image. setItems replaces the whole list and redraws
 * every row. getItems hands out the same backing list, so changes made through it appear only
 * after a notify call. Card images are read through EncryptedCardStore with the injected cipher
 * and loaded by Glide with rounded corners. Taps on the row or the image go to itemClickListener
 * unless DeviceInfo reports clicks as throttled, and long presses on the image go to
 * imageClickListener.
 */
package com.zalrenix.android.ui.reading.significator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.binding.PickSignificatorCardBinding as ItemPickSignificatorCardBinding
import com.zalrenix.android.binding.PickSignificatorTitleBinding as ItemPickSignificatorTitleBinding
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import javax.crypto.Cipher

class SignificatorAdapter(
    private val appManager: DeviceInfo,
    private val cipher: Cipher,
    private val glideRequests: GlideRequests
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((PickSignificatorModel) -> Unit)? = null

    var imageClickListener: ((AppCompatImageView, Int) -> Unit)? = null
    val items = ArrayList<PickSignificatorModel>()

    fun setItems(items: List<PickSignificatorModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The row's type picks both the layout in onCreateViewHolder and the branch in
     * onBindViewHolder; any type other than 0 or -1 throws in both.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        val item = items[position]
        when (item.type) {
            0 -> (binding as ItemPickSignificatorTitleBinding).apply {
                tvTitle.text = item.cardName
            }
            -1 -> (binding as ItemPickSignificatorCardBinding).apply {
                cardName.text = item.cardName
                ivCard.setLongClickEnabled(true)

                // A card position of -1 or -2 hides the image and leaves only the name; any other
                // value, such as 5, loads that card's face.
                if (item.cardPosition != -1 && item.cardPosition != -2)
                {
                    ivCard.visibility = View.VISIBLE
                    // Reports the image view together with the position this row had when it was
                    // bound.
                    ivCard.setOnLongClick { imageClickListener?.invoke(ivCard, position) }

                    // Width per height is the inverse of the deck's aspect ratio
                    ivCard.widthPerHeight = (1.0f / CardSizeHelper.getAspectRatio(item.deckId)).toFloat()

                    // The file path comes from the deck id and card position. The bytes returned
                    // by readEncryptedFile go to load and are drawn with all corners rounded by
                    // the _2sdp dimension, with a cross-fade.
                    val context = ivCard.context
                    // The memory cache is skipped, and nothing is written to Glide's
                    // disk cache.
                    glideRequests
                        .asBitmap()
                        .load(
                            EncryptedCardStore.readEncryptedFile(
                                cipher,
                                getCardFacePath(context, item.deckId, item.cardPosition)
                            )
                        )
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCornersTransformation(
                                    ivCard.resources.getDimensionPixelSize(R.dimen._2sdp),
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
                    // The view is hidden rather than cleared, so a recycled row may still hold its
                    // old image without showing it.
                    ivCard.visibility = View.GONE
                }

                // The row and the image share the same tap handling, so a tap on either reports
                // this item unless clicks are throttled.
                root.setOnClickListener { _ ->
                    if (appManager.isClickThrottled) return@setOnClickListener
                    itemClickListener?.invoke(item)
                }

                ivCard.setOnClickListener { _ ->
                    if (appManager.isClickThrottled) return@setOnClickListener
                    itemClickListener?.invoke(item)
                }
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
        // Applies the binding changes now rather than on the next frame, so the row is drawn with
        // its new data.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            0 -> ItemPickSignificatorTitleBinding.inflate(inflater, parent, false)
            -1 -> ItemPickSignificatorCardBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("viewType is not valid")
        }
        return BindingViewHolder(binding)
    }

    fun getItems(): MutableList<PickSignificatorModel> = items
}
