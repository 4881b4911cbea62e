/*
 * Lays out a spread of cards inside a frame and plays a reveal sequence over them. setListener
 * must run before setData2, because it builds the flip listener that setData2 gives to every card
 * and it sets the sound task that the reveal uses. setData2 scales the spread's icon coordinates
 * to fit the view and adds one CardFlipImageView per icon, plus optional badge views and a spacer.
 * populateCards then gives each card its back and face images and, unless the cards start face up,
 * schedules the first flip. The flip listener drives the rest of the sequence card by card, and
 * the flipped and allFlipped flags decide when flip events reach the outer callback.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.common.callback.Task
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.platform.GlideRequests
import com.zalrenix.android.spread.SpreadRenderer
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.SpreadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

class ResultSpreadLayout : FrameLayout {

      /**
       * Receives a card's view and icon index when its flip starts and ends, but only once the
       * layout is in the flipped or all-revealed state.
       */
      interface CardFlipCallback {
            abstract fun onCardFlipStart(imageView: AppCompatImageView, id: Int)
            abstract fun onCardFlipEnd(imageView: AppCompatImageView, id: Int)
      }

      private lateinit var soundHelper:Task
      private  var callback:CardFlipCallback? = null
      private var glideRequests:GlideRequests? = null
      /**
       * Copy of the isFlipped argument of the last setData2 call; together with allFlipped it
       * gates the outer callback and stops the chained reveal.
       */
      private var flipped = false
      /**
       * Becomes true when cards are drawn face up or when the chained reveal reaches its last
       * card.
       */
      private  var allFlipped = false
      /**
       * Counts the cards handled by populateCards so that the first flip is scheduled once, after
       * the last card has its images.
       */
      private var flippedCount =0;
      var onFlipListener: CardFlipImageView.OnFlipListener? = null
      /**
       * Holds the cards in creation order; the reveal chain indexes it by iconIndex, so it relies
       * on each icon's iconIndex equalling its position in the list.
       */
      private var cardViews:MutableList<CardFlipImageView> = ArrayList()

      constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
      constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

      /**
       * Waits one second in the given context, then flips the first card and plays the sound, and
       * onFlipComplete carries the sequence on from there. The list is checked again after the
       * delay because reset may clear it while the coroutine waits.
       */
      private fun beginFlip(coroutineContext: CoroutineContext) {
            if(cardViews.size==0){
                  return
            }
            CoroutineScope(coroutineContext).launch {
                  delay(1000)
                  if(cardViews.size==0){
                        return@launch
                  }
                  cardViews[0].flip()
                  soundHelper.execute()
            }

      }
      private fun populateCards(
            coroutineContext: CoroutineContext,
            listCards: List<HistoryCard>,
            icons: List<SpreadInfo>,
            bitmapIcCard: Bitmap?, isFlipped: Boolean,
            isDrawCardsFaceUp: Boolean,
            sparseArrayBitmap: SparseArray<Bitmap>
      ) {
            // Card backs are only built while the cards start hidden: each card gets its own copy
            // of the back bitmap, turned by the icon's rotation plus 180 degrees when the card is
            // reversed, so rotate 30 on a reversed card gives 210.
            if (!isFlipped) {
                  if(bitmapIcCard!=null && !isDrawCardsFaceUp) {
                        for (imageView in cardViews) {
                              val rotate: Float =
                                    if (listCards[imageView.id].isReversed) 180f + icons[imageView.id].rotate else
                                          icons[imageView.id].rotate
                              val matrix = Matrix()
                              matrix.postRotate(rotate)
                              imageView.setDrawable(
                                    BitmapDrawable(
                                          resources,
                                          Bitmap.createBitmap(
                                                bitmapIcCard, 0, 0, bitmapIcCard.width, bitmapIcCard.height,
                                                matrix, true
                                          )
                                    )
                              )
                        }
                  }
            }

            // Each card's face comes from sparseArrayBitmap, keyed by the card's iconIndex. Cards
            // that are already flipped or drawn face up switch to their face at once; otherwise
            // the counter reaches the card count on the last card, and beginFlip starts the
            // reveal.
            for (imageView in cardViews) {
                  imageView.visibility = VISIBLE
                  val bitmap = sparseArrayBitmap[imageView.iconIndex]
                  flippedCount++
                  imageView.setFlippedDrawable(
                        BitmapDrawable(
                              resources, bitmap
                        )
                  )
                  if (isFlipped || isDrawCardsFaceUp) {
                        imageView.setFlipped()
                  } else {
                        if(flippedCount == cardViews.size)
                        beginFlip(coroutineContext)
                  }
            }
      }

      /**
       * Drops the callback, the card list and the image loader, but leaves the child views and
       * soundHelper in place.
       */
      fun reset(){
            callback = null
            cardViews.clear()
            glideRequests = null
      }
      /**
       * Rebuilds the whole spread from scratch. listCards is indexed by each icon's iconIndex, and
       * both lists must be non-empty because their first entries are read before the loop.
       */
      fun setData2(
            coroutineContext: CoroutineContext,
            listCards: List<HistoryCard>,
            icons: List<SpreadInfo>,
            viewWidth: Int,
            viewHeight: Int,
            bitmapIcCard: Bitmap?, isFlipped: Boolean,
            isDrawCardsFaceUp: Boolean,
            sparseArrayBitmap: SparseArray<Bitmap>,
            flipDuration:Long = 800
      ) {
            // Drawing face up counts as already revealed, so flip events go to the callback right
            // away.
            allFlipped = false
            if(isDrawCardsFaceUp){
                  allFlipped = true
            }
            removeAllViews()
            flipped = isFlipped
            flippedCount = 0
            cardViews = ArrayList<CardFlipImageView>()
            val spreadWidth = SpreadRenderer.instance.getSpreadWidth(icons) + 20
            val spreadHeight = SpreadRenderer.instance.getSpreadHeight(icons) + 10
            // The scale fits the width first and falls back to fitting the height when that would
            // overflow. With viewWidth 1000 and a padded width of 500 the scale is 2.0. A padded
            // height of 310 then needs 620, which fits a viewHeight of 800, but with viewHeight
            // 500 the scale drops to 500/310, about 1.61.
            var density = (viewWidth).toDouble() / spreadWidth
            if (spreadHeight.toDouble() * density <= viewHeight) {
            } else {
                  density = (viewHeight).toDouble() / spreadHeight
            }
            // A lone card is shrunk to 65 percent of the fitted scale.
            if (icons.size == 1) density *= 0.65
            // sp20 and sp10 are offsets of 10 and 5 spread units added to every card's left and
            // top margin; at scale 2.0, an icon at x 100 lands at left margin 220.
            val sp20 = 10 * density
            val sp10 = 5 * density
            // lastX and lastY track the largest icon coordinates seen, along with the deck of the
            // card found there, so the spacer below can take that card's size.
            var lastX = icons[0].iconX
            var lastY = icons[0].iconY
            var lastLayoutWidthID = listCards[0].deckId
            var lastLayoutHeightID = listCards[0].deckId
            for (element in icons) {
                  if (listCards.isEmpty()) {
                        return
                  }
                  val card: HistoryCard = listCards[element.iconIndex]
                  if (element.iconX > lastX) {
                        lastX = element.iconX
                        lastLayoutWidthID = card.deckId
                  }
                  if (element.iconY > lastY) {
                        lastY = element.iconY
                        lastLayoutHeightID =card.deckId
                  }
                  // Card size depends on the card's deck, so mixed decks give cards of different
                  // sizes within one spread.
                  val cardSize = CardSizeHelper.instance.getCardSize(card.deckId)
                  val widthCard: Int = (cardSize.x * density).roundToInt()
                  val heightCard: Int = (cardSize.y * density).roundToInt()
                  val iconWidth:Int = (widthCard * 1.0f / 3).roundToInt()
                  val cardView: CardFlipImageView = CardFlipImageView(
                        context,
                        card.deckId,
                        card.position,
                        element.iconIndex,
                        flipDuration
                  )
                  // The view id is the icon index, which populateCards uses to look up the card
                  // and its icon.
                  cardView.id = element.iconIndex
                  cardView.rotation = element.rotate
                  val layoutParams =
                        LayoutParams(widthCard, heightCard)
                  layoutParams.topMargin = (element.iconY * density + sp10).roundToInt()
                  layoutParams.leftMargin = (element.iconX * density + sp20).roundToInt()
                  addView(cardView,layoutParams)
                  cardViews.add(cardView)
                  // This is whatever listener setListener built; if setListener has not run yet,
                  // the card gets null.
                  cardView.setOnFlipListener(onFlipListener)

                  // Jumped cards get a square badge a third of the card width wide at the
                  // top-right corner, nudged up by a fourteenth of its width and right by half of
                  // that. A card 90 wide at left 220 gives a 30-pixel badge at left 281, two
                  // pixels above the card's top.
                  if(card.isJumped) {
                        val layoutParamsIc = LayoutParams(iconWidth,iconWidth)
                        val sub2 = (iconWidth/14)
                        layoutParamsIc.topMargin = layoutParams.topMargin- sub2
                        layoutParamsIc.leftMargin = layoutParams.leftMargin+layoutParams.width-iconWidth+sub2/2
                        val icon:AppCompatImageView = AppCompatImageView(context)
                        icon.rotation = element.rotate
                        icon.setImageResource(2131231019)
                        icon.scaleType = ImageView.ScaleType.FIT_XY
                        addView(icon,layoutParamsIc)
                  }
            }
            // Empty spacer past the farthest card so the layout keeps extra room at its right and bottom edges
            val anchor = View(context)
            // The spacer takes its width from the card at the farthest x and its height from the
            // card at the farthest y, and its margins double the sp20 and sp10 offsets.
            val cardWidthSize = CardSizeHelper.instance.getCardSize(lastLayoutWidthID)
            val cardHeightSize = CardSizeHelper.instance.getCardSize(lastLayoutHeightID)
            val widthCard: Int = (cardWidthSize.x * density).roundToInt()
            val heightCard: Int = (cardHeightSize.y * density).roundToInt()
            val layoutParams =
                  LayoutParams(widthCard, heightCard)
            layoutParams.topMargin = (lastY * density + sp10 + sp10).roundToInt()
            layoutParams.leftMargin = (lastX * density + sp20 + sp20).roundToInt()
            addView(anchor, layoutParams)
            populateCards(
                  coroutineContext,
                  listCards,
                  icons,
                  bitmapIcCard,
                  isFlipped,
                  isDrawCardsFaceUp,
                  sparseArrayBitmap
            )
      }

      /**
       * Shows a preview with the same back bitmap at every icon position. It is scaled the same
       * way as setData2, but with no padding or offsets and a fixed base size of 28 by 38 units
       * per card, whatever the deck.
       */
      fun setDataForCreateSpread(icons: List<SpreadInfo>, viewWidth: Int, viewHeight: Int, bitmapIcCard: Bitmap) {
            removeAllViews()
            val spreadWidth = SpreadRenderer.instance.getSpreadWidth(icons)
            val spreadHeight = SpreadRenderer.instance.getSpreadHeight(icons)
            var density = (viewWidth).toDouble() / spreadWidth
            if (spreadHeight.toDouble() * density <= viewHeight) {
            } else {
                  density = (viewHeight).toDouble() / spreadHeight
            }
            if (icons.size == 1) density *= 0.65
            val widthCard = 28 * density
            val heightCard = 38 * density
            for (element in icons) {
                  val cardView: AppCompatImageView =
                        AppCompatImageView(context)
                  cardView.id = element.iconIndex
                  cardView.setImageBitmap(bitmapIcCard)
                  cardView.scaleType = ImageView.ScaleType.FIT_CENTER
                  val layoutParams =
                        LayoutParams(widthCard.roundToInt(), heightCard.roundToInt())
                  layoutParams.topMargin = (element.iconY * density).roundToInt()
                  layoutParams.leftMargin = (element.iconX * density).roundToInt()
                  addView(cardView, layoutParams)
            }
      }

      /**
       * Must run before setData2 when cards start hidden, because soundHelper is late-initialised
       * and both beginFlip and the reveal chain call it.
       */
      fun setListener(soundHandler: Task, callback: CardFlipCallback?, glideRequests: GlideRequests) {
            this.glideRequests = glideRequests
            soundHelper = soundHandler
            this.callback = callback
            onFlipListener = object: CardFlipImageView.OnFlipListener{
                  override fun onFlipBegin(cardFlipImageView: CardFlipImageView) {
                  }
                  override fun onFlipStart(cardFlipImageView: CardFlipImageView) {
                        // While the automatic reveal runs, both flags are false, so its flips are
                        // not reported to the callback.
                        if(flipped || allFlipped) callback?.onCardFlipStart(cardFlipImageView,cardFlipImageView.iconIndex)
                  }
                  override fun onFlipEnd(cardFlipImageView: CardFlipImageView) {
                        if(flipped || allFlipped) callback?.onCardFlipEnd(cardFlipImageView,cardFlipImageView.iconIndex)
                  }
                  override fun onFlipComplete(cardFlipImageView: CardFlipImageView) {
                        // Chains the reveal: each completed card plays the sound and flips the
                        // next index. The last card marks everything revealed; a card tapped
                        // after that flips alone.
                        if(!(flipped || allFlipped) && cardFlipImageView.iconIndex<cardViews.size-1){
                              soundHelper.execute()
                              cardViews[cardFlipImageView.iconIndex+1].flip()
                        }else{
                              allFlipped = true
                        }
                  }
            }
      }
}
