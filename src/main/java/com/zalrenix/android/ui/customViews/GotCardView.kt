/*
 * Lays out a list of history cards as a three-column grid in this RelativeLayout, placing each
 * card by top and left margins. setData builds one CardScaleImageView per card, sizes it by its
 * deck's aspect ratio, loads the bitmap at the same index through Glide and adds a half-width
 * badge beside jumped cards. Clicks and long clicks reach the listener with the card's position.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.base.entity.HistoryCard
import com.mystery.oracles.android.R

import kotlin.math.roundToInt

class GotCardView : RelativeLayout {

    /**
     * Read at click time, so setListener can come before or after setData; while null, clicks do
     * nothing.
     */
    private var listener: OnCardActionListener? = null

    constructor(context: Context) : super(context)

    fun setData(
        width: Int,
        listCard: List<HistoryCard>,
        mapBitmap: SparseArray<Bitmap>,
        glideRequests: GlideRequests
    ) {
        val col = 3
        val offset = resources.getDimensionPixelSize(R.dimen._10sdp)
        // Integer division of the width left after one offset: width 930 and offset 30 give
        // cardSize 300, with any remainder dropped.
        val cardSize = (width - offset) / col

        // List Maximum height of item on a row
        val rowMaxHeightList = ArrayList<Double>()

        val listCardObj = ArrayList<CardScaleImageView>()
        val size = listCard.size

        if (size > 0) {
            for (index in 0 until size) {
                val card = listCard[index]

                val leftOfCard = ((index % col) * cardSize) * 1.0
                val heightOfCard = cardSize * CardSizeHelper.instance.getAspectRatio(card.deckId)

                val row = index / col

                // Rows are reached in order, so a row's first card appends its height and later
                // cards only raise it, leaving each row's tallest height.
                if (rowMaxHeightList.size <= row + 1) {
                    if (rowMaxHeightList.size < row + 1) {
                        rowMaxHeightList.add(heightOfCard)
                    } else if (heightOfCard > rowMaxHeightList[row]) {
                        rowMaxHeightList[row] = heightOfCard
                    }
                }

                // Each earlier row adds its tallest height minus offset: with a first-row maximum
                // of 450 and offset 30, a second-row card starts at 420, and first-row cards stay
                // at 0.
                var topOfCard = 0.0
                if (index >= col) {
                    if (row > 0) {
                        for (r in 0 until row) {
                            topOfCard += rowMaxHeightList[r] - offset
                        }
                    }
                }

                val indexCard = index
                val cardView = CardScaleImageView(context).apply {
                    listCardObj.add(this)

                    val pl = resources.getDimensionPixelOffset(R.dimen._1sdp)
                    val pt = 0
                    val pr = pl
                    val pb = resources.getDimensionPixelOffset(R.dimen._3sdp)

                    setPaddingRelative(pl, pt, pr, pb)
                    id = index

                    scaleType = ImageView.ScaleType.FIT_XY

                    setASPECT_RATIO(CardSizeHelper.instance.getAspectRatio(card.deckId))

                    setOnClickListener { listener?.onItemClick(indexCard) }
                    setLongClickEnabled(true)
                    setOnLongClick { listener?.onItemLongClick(this@apply, indexCard) }
                }
                // Width loses one offset and the left margin gains it, so with cardSize 300 and
                // offset 30 the card at index 4 is 270 wide and starts at 330.
                val layoutParams = LayoutParams(cardSize - offset, heightOfCard.roundToInt())
                layoutParams.topMargin = topOfCard.roundToInt()
                layoutParams.leftMargin = leftOfCard.roundToInt() + offset

                // The bitmap shares the card's index, and Glide keeps it out of both its memory
                // and disk caches.
                val bitmapCard = mapBitmap[index]

                glideRequests
                    .asBitmap()
                    .load(bitmapCard)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(cardView)
                // Earlier children are not removed, so each setData call adds to what is already
                // shown.
                addView(cardView, layoutParams)


                // Present if position jumped
                if (card.isJumped) {
                    val parOfCard = layoutParams

                    // A square badge half the card's width, e.g. 135 for a 270-wide card, sits 12
                    // px above the card and starts 12 px right of its middle.
                    val lp = LayoutParams(parOfCard.width / 2, parOfCard.width / 2)

                    val imageView = AppCompatImageView(context)
                    imageView.setBackgroundResource(2131231019)
                    lp.topMargin = layoutParams.topMargin - 12
                    lp.leftMargin = layoutParams.leftMargin + (parOfCard.width / 2) + 12

                    addView(imageView, lp)
                }


            }


        }


    }


    fun setListener(listener: OnCardActionListener) {
        this.listener = listener
    }

    interface OnCardActionListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(view: CardScaleImageView, position: Int)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object

}
