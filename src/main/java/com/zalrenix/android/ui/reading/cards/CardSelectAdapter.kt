/*
 * Shows one row per position of the current spread and draws each row's picture as the whole
 * spread, with that row's slot highlighted. In bindItem, a row whose position has a chosen card in
 * readingViewModel.cardDataMap gets that card's face, decrypted with the shared cipher; a row with
 * no card gets the image at cardBackPath. In either case the bundled drawable is used when the
 * file is missing or cannot be decoded. The fragment must set cipher, cardBackPath and
 * cardLanguage before rows are bound. Row clicks go out through onItemClick, and image clicks flip
 * the item's isReversed and rebind only that row.
 */
package com.zalrenix.android.ui.reading.cards

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.binding.CardListItemBinding
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.SpreadInfo
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import javax.crypto.Cipher

class CardSelectAdapter(
    private val appManager: DeviceInfo,
    val glideRequests: GlideRequests,
    private val appPreferences: PreferenceStore,
    private val readingViewModel: ReadingViewModel
) : BaseBindingAdapter<SpreadInfo, CardListItemBinding>() {

    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Stable ids come from iconId, so with setHasStableIds(true) every item in the list needs a
     * distinct iconId.
     */
    override fun getItemId(position: Int): Long {
        return items[position].iconId.toLong()
    }

    override fun createBinding(parent: ViewGroup): CardListItemBinding {
        return CardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    var cardLanguage = ""

    override fun bindItem(binding: CardListItemBinding, item: SpreadInfo,holder: BindingViewHolder<out CardListItemBinding>) {
        binding.root.setOnClickListener {
            if (!appManager.isClickThrottled) {
                onItemClick?.invoke(item.iconIndex)
            }
        }
        // Toggling isReversed changes the shared SpreadInfo object itself, so the flip persists
        // and is read later when history is saved.
        binding.image.setOnClickListener {
            if (!appManager.isClickThrottled) {
                item.isReversed = !item.isReversed
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        binding.text2.text = CardSizeHelper.getCardImagePath(binding.text2.context, item, cardLanguage)
        // cardDataMap is keyed by iconIndex; first is the deck id and second the card position,
        // which together locate the face file, and third is the text shown in text1.
        val cardDetail = readingViewModel.cardDataMap[item.iconIndex]
        if (cardDetail != null) {
            binding.image.visibility = View.VISIBLE
            binding.text1.visibility = View.VISIBLE
            binding.text1.text = cardDetail.third
            var resource: Bitmap
            // Deck 999 always shows the bundled card image
            resource = if (readingViewModel.deck.deckId != 999) {
                // A null result or bytes that BitmapFactory cannot decode both fall back to the
                // bundled c999d image, so resource is never left unset.
                val cardBytes = EncryptedCardStore.readEncryptedFile(cipher,
                    getCardFacePath(
                        binding.root.context,
                        cardDetail.first,
                        cardDetail.second
                    )
                )
                if (cardBytes != null) {
                    BitmapFactory.decodeByteArray(cardBytes, 0, cardBytes.size)
                        ?: BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
                } else {
                    BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
                }
            } else {
                BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
            }

            // Reversed cards are shown by rotating the face 90 degrees into a new bitmap, and
            // text3 is shown only in this state.
            if (item.isReversed) {
                binding.text3.visibility = View.VISIBLE
                val matrix = Matrix()
                matrix.postRotate(90f)
                resource = Bitmap.createBitmap(
                    resource, 0, 0, resource.width, resource.height, matrix, true
                )
            } else {
                binding.text3.visibility = View.GONE
            }

            loadCardImage(item.iconIndex, resource!!, binding)

        } else {
            // Unchosen positions hide the image and both texts but still draw the spread, so the
            // row shows where this slot sits.
            binding.image.visibility = View.GONE
            binding.text3.visibility = View.GONE
            binding.text1.visibility = View.GONE

            var resource: Bitmap
            resource = if (readingViewModel.deck.deckId != 999) {
                val cardBytes = EncryptedCardStore.readEncryptedFile(cipher, cardBackPath)
                if (cardBytes != null) {
                    BitmapFactory.decodeByteArray(cardBytes, 0, cardBytes.size)
                        ?: BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
                } else {
                    BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
                }
            } else {
                BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999d)
            }

            loadCardImage(item.iconIndex, resource, binding)
        }
    }

    /**
     * Must be assigned before the first bind, or reading it throws because it is lateinit.
     */
    lateinit var cipher: Cipher
    /**
     * Path of the encrypted image used for positions with no card chosen yet.
     */
    var cardBackPath: String = ""

    /**
     * The bitmap is rebuilt on every bind from all items, with slot i highlighted, at a width
     * taken from the _80sdp dimension. Glide memory and disk caching are turned off, so each bind
     * shows this new bitmap rather than a cached one.
     */
    private fun loadCardImage(i: Int, front: Bitmap, binding: CardListItemBinding) {
        val back = BitmapFactory.decodeResource(binding.root.context.resources, R.drawable.c999b)
        val spread = SpreadRenderer.drawSpreadWithSelection(items,
            back,
            front,
            binding.root.context.resources.getDimensionPixelSize(R.dimen._80sdp),
            back,
            i)
        glideRequests.load(
            spread
        ).transition(DrawableTransitionOptions.withCrossFade())
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(
            binding.icon
        )
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder<out CardListItemBinding>) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    override fun onViewRecycled(holder: BindingViewHolder<out CardListItemBinding>) {
        // Cancels any pending Glide load so a recycled view does not receive an image meant for
        // another row.
        holder.binding?.icon?.let { glideRequests.clear(it) }
        super.onViewRecycled(holder)
    }

}
