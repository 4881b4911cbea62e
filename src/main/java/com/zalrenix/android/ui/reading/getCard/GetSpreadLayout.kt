/*
 * Builds a spread of card slots inside a FrameLayout and later fills those slots with card images.
 * setData scales the spread to fit the given area while keeping its proportions, and centers it
 * with a margin. For each SpreadInfo it adds an image slot with id iconIndex + 1999 and a number
 * label that shares the slot's layout params. showCardIcon and showFramedCardIcon look a slot up
 * by that same id, clear its placeholder, turn reversed cards 180 degrees and load the image with
 * Glide. setData must run first, or the lookup finds nothing and the show call returns without
 * effect.
 */
package com.zalrenix.android.ui.reading.getCard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.SpreadInfo
import com.mystery.oracles.android.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GetSpreadLayout : FrameLayout {
	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context) : super(context)

	/**
	 * Loads the deck's description image, which is chosen by deckId alone, so every slot of one
	 * deck gets the same picture; it skips the memory and disk caches and cross-fades in.
	 */
	private fun loadCardImage(ivCard: AppCompatImageView, historyCard: HistoryCard, glideRequests: GlideRequests) {
		glideRequests.asBitmap()
			.load(getCardDescriptionImagePath(context, historyCard.deckId))
			.skipMemoryCache(true)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.transition(BitmapTransitionOptions.withCrossFade())
			.into(ivCard)
	}

	private fun loadFramedCardImage(ivCard: AppCompatImageView, historyCard: HistoryCard, glideRequests: GlideRequests) {
		// Corner radius comes from the _2sdp dimension, with zero margin and all four corners
		// rounded.
		val cornerTransformation = RoundedCornersTransformation(resources.getDimensionPixelSize(R.dimen._2sdp), 0, RoundedCornersTransformation.CornerType.ALL)

		val multi: MultiTransformation<Bitmap> =
			if (historyCard.isReversed) MultiTransformation(
				cornerTransformation
			)
			else MultiTransformation(cornerTransformation)

		// Loads the face of the specific card, chosen by deck id and card position, uncached and
		// with rounded corners.
		glideRequests.asBitmap()
			.load(getCardFacePath(context, historyCard.deckId, historyCard.position))
			.transform(multi)
			.skipMemoryCache(true)
			.diskCacheStrategy(DiskCacheStrategy.NONE)
			.transition(BitmapTransitionOptions.withCrossFade())
			.into(ivCard)
	}


	fun showCardIcon(historyCard: HistoryCard, iconIndex: Int) {
		// Slot ids use the same iconIndex + 1999 offset that setData assigns; an index with no
		// slot returns silently.
		val ivCard = findViewById<AppCompatImageView>(iconIndex + 1999) ?: return

		ivCard.background = null
		// The half turn is added to the slot's existing spread rotation, so a reversed card in a
		// 90 degree slot ends at 270; calling this twice for one slot turns the card back.
		if (historyCard.isReversed) {
			ivCard.rotation = ivCard.rotation + 180
		}
		// A width of 0 means the slot has not been laid out yet, so the load is deferred to the
		// first pre-draw pass.
		if (ivCard.width == 0) {
			OneShotPreDrawListener.add(ivCard, LoadCardRunnable(ivCard, this, ivCard, historyCard)) // After layout
		} else {
			val glideRequests = GlideApp.with(this)
			loadCardImage(ivCard, historyCard, glideRequests)
		}
	}

	fun showFramedCardIcon(historyCard: HistoryCard, iconIndex: Int) {
		val ivCard = findViewById<AppCompatImageView>(iconIndex + 1999) ?: return

		ivCard.background = null
		if (historyCard.isReversed) {
			ivCard.rotation = ivCard.rotation + 180
		}
		if (ivCard.width == 0) {
			OneShotPreDrawListener.add(ivCard, LoadFramedCardRunnable(ivCard, this, ivCard, historyCard)) // After layout
		} else {
			val glideRequests = GlideApp.with(this)
			loadFramedCardImage(ivCard, historyCard, glideRequests)
		}
	}

	/**
	 * Runs once from the pre-draw listener and performs the deferred plain load on the captured
	 * layout.
	 */
	private class LoadCardRunnable(private val view: View, private val layout: GetSpreadLayout, private val ivCard: AppCompatImageView, private val card: HistoryCard) : Runnable {

		override fun run() {
				val glideRequests = GlideApp.with(layout)
				layout.loadCardImage(ivCard, card, glideRequests)

		}
	}

	/**
	 * Deferred counterpart for the framed load, also run once after layout.
	 */
	private class LoadFramedCardRunnable(private val view: View, private val layout: GetSpreadLayout, private val ivCard: AppCompatImageView, private val card: HistoryCard) : Runnable {

		override fun run() {
				val glideRequests = GlideApp.with(layout)
				layout.loadFramedCardImage(ivCard, card, glideRequests)

		}
	}


	/**
	 * Fits the spread into the area. Example: a spread of 100x200 in a 300x300 area gives a width
	 * scale of 3, which makes the spread 600 tall. That overflows, so the height scale of 1.5 is
	 * used instead, and leftMargin = 150 - 75 = 75.
	 */
	fun setData(icons: List<SpreadInfo>, viewSpreadWidth: Int, viewSpreadHeight: Int) {
		val renderer = SpreadRenderer.instance
		val spreadWidth = renderer.getSpreadWidth(icons)
		val spreadHeight = renderer.getSpreadHeight(icons)
		var scale = 1.0 * viewSpreadWidth / spreadWidth
		val scaleByHeight = 1.0 * viewSpreadHeight / spreadHeight
		var leftMargin = 0f
		var topMargin = 0f
		if (spreadHeight * scale > viewSpreadHeight) {
			// Spread is too tall, compensate by horizontal margins
			scale = scaleByHeight
			// viewSpreadWidth / 2 is integer division, so an odd width drops half a pixel before
			// centering.
			leftMargin = (viewSpreadWidth / 2 - spreadWidth * scale / 2).toFloat()
		} else {
			// compensate by vertical margins
			topMargin = (viewSpreadHeight / 2 - spreadHeight * scale / 2).toFloat()
		}
		for (spreadInfo in icons) {
			val size = CardSizeHelper.instance.getCardSize(spreadInfo.deckId)
			val iw = (size.x * scale).toInt()
			// Slot height is the card height reduced by 0.9 spread units before scaling.
			val ih = ((size.y - 0.9) * scale).toInt()
			val ivCard: ImageView = AppCompatImageView(context)
			ivCard.id = spreadInfo.iconIndex + 1999
			ivCard.rotation = spreadInfo.rotate
			// Placeholder drawable shown until showCardIcon or showFramedCardIcon clears the
			// background.
			ivCard.background = ContextCompat.getDrawable(context, R.drawable.ic_card_empty)
			val lp = LayoutParams(iw, ih)
			lp.topMargin = (topMargin + spreadInfo.iconY * scale).toInt()
			lp.leftMargin = (leftMargin + spreadInfo.iconX * scale).toInt()
			addView(ivCard, lp)
			// Add number text
			val tvText: TextView = AppCompatTextView(context)
			// The extra 10000 keeps label ids apart from slot ids while iconIndex stays below
			// 10000.
			tvText.id = spreadInfo.iconIndex + 1999 + 10000
			tvText.typeface = ResourcesCompat.getFont(context, R.font.minion_pro_semibold)
			tvText.rotation = spreadInfo.rotate
			// Whether the spread has a significator is decided by the first icon only. With one,
			// index 0 is labeled "S" and the others show their raw index; without one, labels are
			// 1-based, so index 3 shows "4".
			tvText.text = if (icons[0].isSignificator) if (spreadInfo.iconIndex == 0) "S" else spreadInfo.iconIndex.toString() else (spreadInfo.iconIndex + 1).toString()
			if (icons[0].isSignificator) {
				// Labels with two digits get the smaller _3sdp size.
				if (spreadInfo.iconIndex > 9) tvText.textSize = context.resources.getDimension(R.dimen._3sdp) else tvText.textSize = context.resources.getDimension(R.dimen._4sdp)
			} else {
				if (spreadInfo.iconIndex + 1 > 9) tvText.textSize = context.resources.getDimension(R.dimen._3sdp) else tvText.textSize = context.resources.getDimension(R.dimen._4sdp)
			}
			tvText.gravity = Gravity.CENTER
			// The label reuses the slot's layout params, so it covers the same area and centers
			// its text over the card.
			addView(tvText, lp)
		}
	}

}
