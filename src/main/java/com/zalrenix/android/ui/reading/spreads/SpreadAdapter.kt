/*
 * Binds Spread items into rows showing the spread id and title, a favorite icon sized to size, and
 * a preview of the spread's card layout drawn by SpreadRenderer. Each bind resizes the icon, wires
 * the two click callbacks, dims locked spreads and calls loadImage. loadImage reuses one card
 * bitmap, shadowBitmap, which is decoded on first need and shared by every row. The caller sets
 * size, ratio and suffix, plus cipher and key for decks other than 999, before binding. It calls
 * release when done, which drops the callbacks and recycles shadowBitmap.
 */
package com.zalrenix.android.ui.reading.spreads

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.binding.ChooseSpreadV2Binding
import com.zalrenix.android.events.Filler
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.history.bookmark.readSpreadTitle
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R
import org.greenrobot.eventbus.EventBus
import javax.crypto.Cipher

class SpreadAdapter(private val appManager: DeviceInfo, private val readingViewModel: ReadingViewModel, val glideRequests: GlideRequests) :
        BaseBindingAdapter<Spread, ChooseSpreadV2Binding>() {
    /**
     * Side length in pixels, used both for the icon view and for the rendered preview bitmap.
     */
    var size: Int = 0
    var ratio: Double = 0.0

    /**
     * Shared by all rows; loadImage decodes it again if it is null or has been recycled.
     */
    private var shadowBitmap: Bitmap? = null
    var onSecondaryAction: ((Spread, Int) -> Unit)? = null
    var onPrimaryAction: ((Spread, Int) -> Unit)? = null
    var suffix = ""
    /**
     * Reading this before assignment throws. That happens on the first loadImage for any deck
     * other than 999.
     */
    lateinit var cipher: Cipher
    var key: String = ""

    /**
     * Uses spreadId as the id, so two items with the same spreadId report the same id.
     */
    override fun getItemId(position: Int): Long = items[position].spreadId.toLong()

    override fun bindItem(
            binding: ChooseSpreadV2Binding,
            item: Spread,
            holder: BindingViewHolder<ChooseSpreadV2Binding>
    ) {
        (binding.ivIcon.layoutParams as RelativeLayout.LayoutParams).apply {
            height = size
            width = size
        }

        glideRequests.load(R.drawable.ic_favorite).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivIcon)

        // Assigning the params back makes the view request a new layout, so the size set above
        // takes effect.
        binding.ivIcon.layoutParams = binding.ivIcon.layoutParams

        // For spread 12, this shows "12 - " followed by the title that readSpreadTitle builds with
        // suffix.
        binding.tvName.text = "${item.spreadId} - ${readSpreadTitle(binding.parentSpreadIcon.context, item, suffix)}"

        // Clicks are dropped while appManager reports throttling. The position is read at click
        // time rather than bind time, so it reflects moves made after binding.
        binding.root.setOnClickListener { if (!appManager.isClickThrottled) onPrimaryAction?.invoke(item, holder.absoluteAdapterPosition) }
        binding.ivSpreadCard.setOnClickListener { if (!appManager.isClickThrottled) onSecondaryAction?.invoke(item, holder.absoluteAdapterPosition) }

        // Both branches set all three alphas, so a recycled row never keeps a locked row's 0.5
        // dimming.
        if (item.isUnlock) {
            binding.ivIcon.alpha = 1F
            binding.parentSpreadIcon.alpha = 1F
            binding.tvName.alpha = 1F
        } else {
            binding.ivIcon.alpha = 0.5F
            binding.parentSpreadIcon.alpha = 0.5F
            binding.tvName.alpha = 0.5F
        }

        loadImage(item, binding)
    }

    override fun createBinding(parent: ViewGroup) = ChooseSpreadV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
    )

    private fun loadImage(spread: Spread, binding: ChooseSpreadV2Binding) {
        // After release recycles the bitmap, the next bind decodes it again instead of drawing
        // with a recycled one.
        if (shadowBitmap == null || shadowBitmap?.isRecycled == true) {
            shadowBitmap = when (readingViewModel.deck.deckId) {
                999 -> BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
                else -> {
                    // A null result and undecodable bytes both fall back to the bundled c999d
                    // drawable.
                    val cardBytes = EncryptedCardStore.readEncryptedFile(cipher, key, PostEventAction)
                    when {
                        cardBytes != null -> {
                            BitmapFactory.decodeByteArray(cardBytes, 0, cardBytes.size)
                                    ?: BitmapFactory.decodeResource(
                                            binding.root.context.resources,
                                            R.drawable.c999d
                                    )
                        }
                        else -> {
                            BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
                        }
                    }
                }
            }
        }

        // Missing icons are fetched once and stored on the spread, so later binds reuse them.
        if (spread.icons.isNullOrEmpty()) spread.icons = readingViewModel.getSpreadInfos(spread.spreadId)

        val bmShadow = BitmapFactory.decodeResource(
                binding.root.context.resources,
                R.drawable.card_shadow_index
        )
        val bitmap = SpreadRenderer.drawSpreadCards(spread.icons, shadowBitmap!!, size, size, ratio, bmShadow)

        glideRequests.load(bitmap).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.parentSpreadIcon)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<ChooseSpreadV2Binding>) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    override fun onViewRecycled(holder: BindingViewHolder<ChooseSpreadV2Binding>) {
        // Cancels pending Glide loads so a late result cannot land in the row after it is reused
        // for another spread.
        holder.binding?.ivIcon?.let { glideRequests.clear(it) }
        holder.binding?.ivSpreadCard?.let { glideRequests.clear(it) }
        holder.binding?.parentSpreadIcon?.let { glideRequests.clear(it) }
        super.onViewRecycled(holder)
    }

    /**
     * Handed to readEncryptedFile; when invoked, it posts a Filler event on the default EventBus.
     */
    private object PostEventAction : Function0<Unit> {
        override fun invoke() {
            EventBus.getDefault().post(Filler())
        }
    }

    fun release() {
        onSecondaryAction = null
        onPrimaryAction = null

        // If the bitmap is already recycled, this returns without clearing the field; loadImage
        // handles that by decoding again.
        if (shadowBitmap?.isRecycled == true) return

        shadowBitmap?.recycle() //release memory
        shadowBitmap = null
    }
}
