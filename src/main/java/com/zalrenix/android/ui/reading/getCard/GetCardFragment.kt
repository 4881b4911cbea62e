/*
 * Runs the card-drawing screen of a reading. It builds a shuffled pool of cards that have not yet
 * been placed and plays an opening animation. It then lets the user flip between two stacked
 * symbol cards and drag a third card to place a randomly drawn card into the next spread slot.
 * State is split between fields here and the shared ReadingViewModel: its jumpPosition counts
 * filled slots, and its autoShuffleCardCount counts finished flips, with touches ignored until
 * that count reaches 3. onViewCreated prepares the pool before initiateViews wires the views. Once
 * jumpPosition reaches the number of spread icons, gotoResultFragment saves a History and calls
 * openResultAfterAd.
 */
package com.zalrenix.android.ui.reading.getCard

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw
import com.mystery.oracles.android.R
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.history.bookmark.KeyboardUtils
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.history.bookmark.getCardSymbolImagePath
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.GetCardImageView
import com.zalrenix.android.ui.customViews.ImageAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.android.ui.reading.spreads.SpreadTab
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard
import app.prefs.PreferenceStore
import app.util.DateUtils
import app.util.ui.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Random
import javax.inject.Inject

class GetCardFragment : InjectedGetCardFragment() {

	/**
	 * The cast throws if the hosting activity is not a HomeActivity. Both view models are read
	 * from that activity, so reading state is shared with it rather than held by this fragment.
	 */
	val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
	private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }
	private val firebaseViewModel: FirebaseViewModel by lazy { homeActivity.firebaseViewModel }

	private lateinit var paramsFront: RelativeLayout.LayoutParams
	private lateinit var paramsBehind:RelativeLayout.LayoutParams
	private lateinit var paramsCard3: RelativeLayout.LayoutParams
	private var touchDownY = 0
	private var touchDownX = 0
	private var touchOffsetY = 0
	/**
	 * Holds 0 when idle, 4 after a card is pulled and 5 after a jump card. onCardTapped reads it
	 * to decide how to reset the reporting view, then returns it to 0.
	 */
	private var state = 0
	/**
	 * Names the symbol card the next tap will flip. IvGetCard1 flips ivGetCard1, and the value is
	 * toggled on each tap.
	 */
	private var selectedIndex = IvGetCard1
	/**
	 * Resting top margin of ivGetCard3, computed once in the pre-draw pass and restored by
	 * onCardTapped.
	 */
	private var cardTopMargin = 0
	private var jumpHeight = 0
	/**
	 * Base padding in pixels, scaled by card width once per view creation. onViewCreated resets it
	 * to 3 so the scaling is not applied twice.
	 */
	private var cardPadding = 3
	/**
	 * Starts true so touches are ignored until onStart clears it. It is also true while the
	 * jump-card animation runs.
	 */
	private var isJumpAnimating = true
	/**
	 * Set when a flip starts and cleared when its animator ends or a symbol card reports a tap.
	 * While it is set, ACTION_MOVE leaves ivGetCard3 hidden.
	 */
	private var isFlipping = false
	/**
	 * Guards the one-time pre-draw measurement so margins and padding are not added again on later
	 * pre-draw passes.
	 */
	private var isReady = true
	private var bgFaded = false
	private var flipAnimator: ValueAnimator? = null
	private var cardSetAnimator: AnimatorSet? = null
	private var pendingAnimator: Animator? = null
	private var cardTouchListener: View.OnTouchListener? = null

	@Inject
	lateinit var appManager: DeviceInfo

	@Inject
	lateinit var appPreferences: PreferenceStore

	@Inject
	lateinit var soundManager: SoundPlayer

	/**
	 * Decoded on first use, shared by every ring effect and recycled in onDestroy.
	 */
	private val ringBitmap: Bitmap by lazy {
		BitmapFactory.decodeResource(this.context?.applicationContext?.resources, 2131230980)
	}

	/**
	 * Local draw pool, separate from readingViewModel.historyCards, which holds cards already
	 * placed. drawRandomCard removes from it, so a card is drawn at most once.
	 */
	private var historyCards: MutableList<HistoryCard> = mutableListOf()

	/**
	 * Hides the keyboard, waits 500 ms, then builds a History from the question field and the
	 * current spread. Once createHistory calls back, it applies bookkeeping for the reading type,
	 * shows a toast and calls openResultAfterAd.
	 */
	private fun gotoResultFragment() {
		this.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).windowToken?.let { token ->
			KeyboardUtils.hideKeyboard(homeActivity, token)
		}

		// requireView inside this coroutine needs the view to still exist when the 500 ms delay
		// ends.
		CoroutineScope(coroutineContext).launch {
			delay(500)

			val history = History(
					historyId = null,
					deckId = readingViewModel.deck.deckId,
					spreadId = readingViewModel.currentSpread.spreadId,
					spread = readingViewModel.currentSpread,
					question = this@GetCardFragment.requireView().findViewById<AppCompatEditText>(R.id.edQuestion).text.toString(),
					datetimeJson = History.buildDatetimeJson(DateUtils.getCurrentDateTime(appPreferences.selectedLanguage), 0L),
					isUnlock = readingViewModel.deck.isUnlock || readingViewModel.isSpreadUnset()
			)
			readingViewModel.createHistory(history) {
				when (readingViewModel.readingType) {
					SpreadTab.SuggestedTab -> {
					}
					SpreadTab.AllSpreadTab -> {
						// Each saved reading from this tab adds one to the stored trial count.
						appPreferences.optionReadingTrialDeckCount = appPreferences.optionReadingTrialDeckCount + 1
					}
					SpreadTab.CustomSpreadTab -> {
						// The negated config value is deducted from the points; a pointPerVideo of
						// 5 calls addPoints(-5).
						homeActivity.addPoints(-firebaseViewModel.remoteConfig.appConfig.pointPerVideo)
					}
					else -> {
					}
				}

				Toast.makeText(homeActivity, homeActivity.getString(R.string.mes_saved_history), Toast.LENGTH_SHORT).show()
				homeActivity.openResultAfterAd()
			}
		}
	}

	/**
	 * Draws from the pool, records the jump flag, appends the card to the placed list and shows it
	 * at slot jumpPosition, framed when the deck draws face up. jumpPosition advances only after
	 * the icon is shown, so the icon lands in the slot just filled.
	 */
	private fun placeDrawnCard(isJumped: Boolean) {
		drawRandomCard().let {
			it.isJumped = isJumped
			readingViewModel.addHistoryCard(it)
			if (readingViewModel.deck.isDrawCardsFaceUp) {
				this.requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout).showFramedCardIcon(it, readingViewModel.jumpPosition)
			} else {
				this.requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout).showCardIcon(it, readingViewModel.jumpPosition)
			}
			readingViewModel.jumpPosition++
		}
	}

	/**
	 * Picks a uniform random index and removes that card. nextInt(0) throws
	 * IllegalArgumentException, so the pool must be non-empty when this is called.
	 */
	private fun drawRandomCard(): HistoryCard {
		val rand = Random()
		val n = rand.nextInt(historyCards.size)
		return historyCards.removeAt(n)
	}

	/**
	 * Runs only for a fresh reading with no placed cards, a positive significator and a first
	 * spread icon flagged as significator. It places the significator card in slot 0 and sets
	 * jumpPosition to 1, so drawing starts at the second slot.
	 */
	private fun addPresetCard() {
		if (readingViewModel.deck.significator > 0 && readingViewModel.currentSpread.icons[0].isSignificator && readingViewModel.historyCards.isEmpty()) {
			val card = if (readingViewModel.deck.deckId == 999) {
				// for deck 999 the preset id is deckId * 10000 + card id
				val presetDeckId = readingViewModel.deck.significator / 10000
				// Worked example: a significator of 30042 gives presetDeckId 3 and presetCardId
				// 42.
				val presetCardId = readingViewModel.deck.significator % 10000
				readingViewModel.createHistoryCard(presetDeckId, presetCardId)
			} else {
				readingViewModel.createHistoryCard(readingViewModel.deck.deckId, readingViewModel.deck.significator)
			}
			readingViewModel.jumpPosition = 1
			readingViewModel.addHistoryCard(card)
		}
	}

	/**
	 * Flips one symbol card. The opening sequence chains through the flip's end listener: the end
	 * of the opening animator reveals ivGetCard2 at count 0, count 1 reveals ivGetCard1, count 2
	 * reveals ivGetCard2 again, and count 3 stops the chain. After that, each reveal may instead
	 * become a jump card that is placed directly.
	 */
	private fun revealCard(v: GetCardImageView?) {
		if (isAllCardsDrawn() || v == null) return

		var effectRingAnim = AnimationUtils.loadAnimation(this.context?.applicationContext, R.anim.anim_ring_cutcard)
		this.requireView().findViewById<GetCardImageView>(R.id.ivEfRingGetCard).setImageBitmap(ringBitmap)
		this.requireView().findViewById<GetCardImageView>(R.id.ivEfRingGetCard).startAnimation(effectRingAnim)

		val rand = Random()

		// check jumpCard
		if (readingViewModel.deck.enableJump && readingViewModel.autoShuffleCardCount >= 3) {
			// nextInt(60) yields 0 to 59, so matching 30 gives a 1-in-60 chance of a jump card on
			// each reveal.
			val n = rand.nextInt(60)
			if (n == 30) {
				placeDrawnCard(true)
				// State 5 makes the next card callback refresh the slot label.
				state = 5
				soundManager.playJumpCardSound()

				val anim = AnimationUtils.loadAnimation(this.context?.applicationContext, R.anim.anim_jum_card)
				anim.setAnimationListener(object : Animation.AnimationListener {
					@Synchronized
					override fun onAnimationStart(animation: Animation) {
						isJumpAnimating = true
						this@GetCardFragment.requireView().findViewById<AppCompatImageView>(R.id.ivJumpCard).visibility = View.VISIBLE
					}

					override fun onAnimationEnd(animation: Animation) {
						isJumpAnimating = false
						this@GetCardFragment.requireView().findViewById<AppCompatImageView>(R.id.ivJumpCard).visibility = View.INVISIBLE
					}

					override fun onAnimationRepeat(animation: Animation) {
					}
				})
				this.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).startAnimation(anim)

				// The jump path skips the layer swap below, so the stack is reset here with
				// ivGetCard2 in front.
				resetCardLayers()
				updateSpreadIconText()
				if (isAllCardsDrawn()) {
					gotoResultFragment()
				}
				// Returning here keeps a jump reveal from also running the flip animation or
				// raising autoShuffleCardCount.
				return
			} else {
				soundManager.playGetCardSound1()
			}
		} else {
			soundManager.playGetCardSound1()
		}

		// The pull card stays hidden during the flip; ACTION_MOVE shows it again once isFlipping
		// is false.
		this.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).visibility = View.INVISIBLE

		isFlipping = true
		// Swapping layers after 250 ms, the midpoint of the 500 ms up-and-back move, puts the
		// flipped card behind the other card as it comes down.
		CoroutineScope(coroutineContext).launch {
			delay(250)
			val innerView = v ?: return@launch
			// The flipped card takes the rear params and side padding. The other card takes the
			// front params, no padding and the top z-order in layoutCardParent. The view?. calls
			// make each step a no-op once the view is gone.
			innerView.layoutParams = paramsBehind
			innerView.setPadding(cardPadding, 0, cardPadding, 0)

			// change layer
			if (innerView.id == R.id.ivGetCard1) {
				this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard2)?.layoutParams = paramsFront
				this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard2)?.setPadding(0, 0, 0, 0)
				this@GetCardFragment.view?.findViewById<RelativeLayout>(R.id.layoutCardParent)?.bringChildToFront(this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard2))
			} else {
				this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard1)?.layoutParams = paramsFront
				this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard1)?.setPadding(0, 0, 0, 0)
				this@GetCardFragment.view?.findViewById<RelativeLayout>(R.id.layoutCardParent)?.bringChildToFront(this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard1))
			}
		}

		// start animate card
		flipAnimator = ObjectAnimator
				.ofFloat(v, View.TRANSLATION_Y, 0f, -jumpHeight.toFloat(), 0f)
				.setDuration(500)
				.apply {
					addListener(object : Animator.AnimatorListener {
						override fun onAnimationStart(animation: Animator) {}
						override fun onAnimationRepeat(animation: Animator) {}
						override fun onAnimationEnd(animation: Animator) {
							flipAnimator = null
							// Only a completed flip raises the count, and the chained reveals for
							// counts 1 and 2 run from here.
							readingViewModel.autoShuffleCardCount++
							when (readingViewModel.autoShuffleCardCount) {
								1 -> {
									revealCard(this@GetCardFragment.view?.findViewById(R.id.ivGetCard1))
								}
								2 -> {
									revealCard(this@GetCardFragment.view?.findViewById(R.id.ivGetCard2))
								}
							}

							isFlipping = false
							soundManager.playGetCardSound2()
						}

						// A cancelled flip clears the reference without raising the count.
						override fun onAnimationCancel(animation: Animator) {
							flipAnimator = null
						}
					})
				}

		flipAnimator?.start()
	}

	/**
	 * Also sets selectedIndex to IvGetCard2, so the next tap flips ivGetCard2, which is now the
	 * front card.
	 */
	private fun resetCardLayers() {
		selectedIndex = IvGetCard2
		this.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).layoutParams = paramsFront
		this.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).layoutParams = paramsBehind
		this.requireView().findViewById<RelativeLayout>(R.id.layoutCardParent).bringChildToFront(this.view?.findViewById<GetCardImageView>(R.id.ivGetCard2))
	}

	private var cardViewListener : GetCardImageView.Listener? = null

	/**
	 * Needs the view to exist. It restores the question, installs the touch handler on
	 * ivCardTouch, sizes and fills the card views, starts the opening animator, registers tap
	 * callbacks and captures the three layout params that revealCard and resetCardLayers reuse.
	 */
	private fun initiateViews() {

		this.requireView().findViewById<AppCompatEditText>(R.id.edQuestion).setText(readingViewModel.question)

		cardTouchListener = View.OnTouchListener { _, event ->
			// 4 is condition -> is get swipe
			// 5 is condition -> is jump card
			if (isAllCardsDrawn() || isJumpAnimating || readingViewModel.autoShuffleCardCount < 3) {
				return@OnTouchListener false
			}

			val yValue = event!!.rawY.toInt()
			when (event.action and MotionEvent.ACTION_MASK) {
				MotionEvent.ACTION_DOWN -> {
					this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivCardTouch).let { it ->
						it.windowToken?.let { token ->
							KeyboardUtils.hideKeyboard(homeActivity, token)
						}
						this@GetCardFragment.requireView().findViewById<AppCompatEditText>(R.id.edQuestion).clearFocus()

						// Offset between the finger and ivCardTouch's top margin, so the dragged
						// card keeps its grab point. A finger at 800 over a margin of 650 gives
						// 150, and moving to 900 then sets the margin to 750.
						touchOffsetY = yValue - (it.layoutParams as RelativeLayout.LayoutParams).topMargin
						touchDownY = yValue
					}
					touchDownX = event.rawX.toInt()
				}

				MotionEvent.ACTION_UP -> {
					updateSpreadIconText()
					val xValue = event.rawX.toInt()

					when {
						// A tap is movement under 10 px on both axes. It flips the card named by
						// selectedIndex, toggles the value and reshuffles the pool.
						Math.abs(yValue - touchDownY) < 10 && Math.abs(xValue - touchDownX) < 10 -> {
							if (selectedIndex == IvGetCard1) {
								selectedIndex = IvGetCard2
								revealCard(this@GetCardFragment.view?.findViewById(R.id.ivGetCard1))
							} else {
								selectedIndex = IvGetCard1
								revealCard(this@GetCardFragment.view?.findViewById(R.id.ivGetCard2))
							}

							Collections.shuffle(historyCards)
						}
						else -> {
							// reset position
							this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).layoutParams = paramsCard3

							// Duration is 2 ms per pixel of vertical travel; a 300 px drag
							// animates for 600 ms.
							val animDistance = yValue - touchDownY
							var duration = Math.abs(animDistance * 100 / 50)
							val anim = android.view.animation.TranslateAnimation(0f, 0f, 0f, -animDistance.toFloat()).apply {
								this.duration = duration.toLong()
							}

							this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).startAnimation(anim)
						}
					}

					// A pull must travel at least half of paramsCard3.height, for example 200 px
					// for a height of 400. A tap moves under 10 px, so it also stops here.
					if (Math.abs(touchDownY - yValue) < paramsCard3.height / 2) {
						return@OnTouchListener true
					}

					// Checked again because the tap branch can reveal a jump card that fills the
					// last slot.
					if (isAllCardsDrawn()) {
						return@OnTouchListener true
					}

					// A pulled card is placed with isJumped false.
					placeDrawnCard(false)

					if (isAllCardsDrawn()) {
						gotoResultFragment()
					}

					updateSpreadIconText()

					var animJumbCardDown = AnimationUtils.loadAnimation(this.context?.applicationContext, R.anim.getcard_animation)
					this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).startAnimation(animJumbCardDown)

					// The ring effect starts 150 ms after the pull animation.
					CoroutineScope(coroutineContext).launch {
						delay(150)
						val effectRingAnim = AnimationUtils.loadAnimation(this@GetCardFragment.context?.applicationContext, R.anim.anim_ring_getcard)
						this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivEfRingGetCard).setImageBitmap(ringBitmap)
						this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivEfRingGetCard).startAnimation(effectRingAnim)

					}

					// State 4 makes the next callback from ivGetCard3 restore its resting margins.
					state = 4
					soundManager.playDrawCardSound()
				}

				// get swipe
				MotionEvent.ACTION_MOVE -> {
					// While dragging, the pull card follows the finger. The label switches to the
					// pull prompt once travel reaches half the card height and otherwise shows the
					// next slot's text.
					if (!isFlipping) {
						when (this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).visibility) {
							View.INVISIBLE -> {
								this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).visibility = View.VISIBLE
							}
							else -> {
								// do nothing
							}
						}
					}

					val lpCard3 = this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).layoutParams as RelativeLayout.LayoutParams
					lpCard3.topMargin = yValue - touchOffsetY
					lpCard3.leftMargin = -250
					lpCard3.rightMargin = -250
					lpCard3.bottomMargin = -250
					this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).layoutParams = lpCard3

					if (Math.abs(touchDownY - yValue) < paramsCard3.height / 2) {
						updateSpreadIconText()
					} else {
						this@GetCardFragment.view?.findViewById<AppCompatTextView>(R.id.tvSpreadIconName)?.setText(getText(R.string.pull_this_card))
					}
				}
			}

			true
		}

		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivCardTouch).setOnTouchListener(cardTouchListener)

		// setData needs the layout's measured size, so it runs before the first draw.
		// updateSpreadLayout then redraws cards already placed, such as a preset significator.
		this@GetCardFragment.requireView().findViewById<View>(R.id.getSpreadLayout).doOnPreDraw {
			this@GetCardFragment.requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout).setData(readingViewModel.currentSpread.icons, this@GetCardFragment.requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout).width, this@GetCardFragment.requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout).height)
			updateSpreadLayout()
		}

		// Card width is a share of screenWidth: 0.3 in landscape, so 1080 px gives 324. The same
		// width goes to all five card views, including the touch target.
		val ratio = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			0.3f
		} else {
			appManager.bgGetCardPercent
		}
		val cardWidth = (appManager.screenWidth * ratio).toInt()
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard0).layoutParams.width = cardWidth
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).layoutParams.width = cardWidth
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).layoutParams.width = cardWidth
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).layoutParams.width = cardWidth
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivCardTouch).layoutParams.width = cardWidth

		// Rounded image for ivGetCard3, read through the decrypting store for the deck. It falls
		// back to the bundled c999d image for deck 999, a missing file or bytes that do not
		// decode.
		val lazyDescriptionBitmap by lazy {
			if (readingViewModel.deck.deckId != 999) {
				val appliCtx = this@GetCardFragment.context?.applicationContext as ZalrenixApplication
				val bytes = EncryptedCardStore.readEncryptedFile(appliCtx.cipher, getCardDescriptionImagePath(homeActivity, readingViewModel.deck.deckId))
				if (bytes != null) {
					BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.run {
						BitmapUtils.roundCorners(this)
					} ?: run {
						BitmapUtils.roundCorners(BitmapFactory.decodeResource(resources, R.drawable.c999d))
					}
				} else {
					BitmapUtils.roundCorners(BitmapFactory.decodeResource(resources, R.drawable.c999d))
				}
			} else {
				BitmapUtils.roundCorners(BitmapFactory.decodeResource(resources, R.drawable.c999d))
			}
		}

		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).setImageBitmap(lazyDescriptionBitmap)

		// Same fallback pattern for the symbol shown on both stacked cards, without rounding.
		val symbol = if (readingViewModel.deck.deckId == 999) {
			BitmapFactory.decodeResource(resources, R.drawable.c999s)
		} else {
			val appliCtx = this@GetCardFragment.context?.applicationContext as ZalrenixApplication
			val bytes = EncryptedCardStore.readEncryptedFile(appliCtx.cipher, getCardSymbolImagePath(homeActivity, readingViewModel.deck.deckId))
			if (bytes != null) {
				BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: run {
					BitmapFactory.decodeResource(resources, R.drawable.c999s)
				}
			} else {
				BitmapFactory.decodeResource(resources, R.drawable.c999s)
			}
		}

		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).setImageBitmap(symbol)
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).setImageBitmap(symbol)

		// One inflated animator is cloned for four targets and played together. On end, a count of
		// 0 starts the automatic flips from ivGetCard2; on cancel, only the reference is cleared.
		val c1JumpAnim = AnimatorInflater.loadAnimator(this@GetCardFragment.context?.applicationContext, R.animator.sclare_card_jump)
		val c2JumpAnim = c1JumpAnim.clone()
		val c3JumpAnim = c1JumpAnim.clone()
		val tvIconJump = c1JumpAnim.clone()

		c1JumpAnim.setTarget(this@GetCardFragment.view?.findViewById<View>(R.id.ivGetCard1))
		c2JumpAnim.setTarget(this@GetCardFragment.view?.findViewById<View>(R.id.ivGetCard2))
		c3JumpAnim.setTarget(this@GetCardFragment.view?.findViewById<View>(R.id.ivGetCard3))
		tvIconJump.setTarget(this@GetCardFragment.view?.findViewById<View>(R.id.tvSpreadIconName))

		AnimatorSet().apply {
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationStart(animator: Animator?) {}
				override fun onAnimationRepeat(animator: Animator?) {}
				override fun onAnimationCancel(animator: Animator?) {
					cardSetAnimator = null
				}
				override fun onAnimationEnd(animator: Animator?) {
					cardSetAnimator = null
					if (readingViewModel.autoShuffleCardCount == 0) {
						revealCard(this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard2))
					}
				}
			})

			playTogether(c1JumpAnim, c2JumpAnim, c3JumpAnim, tvIconJump)
			start()
		}.also {
			cardSetAnimator = it
		}

		// Tap callback shared by the ring view and all three card views. The ring view only clears
		// its image. Symbol cards clear isFlipping and play a sound, and the pending state then
		// decides how the reporting view is reset.
		cardViewListener = object: GetCardImageView.Listener {
			@Synchronized
			override fun onCardTapped(imageview: AppCompatImageView) {
				when (imageview.id) {
					R.id.ivEfRingGetCard -> {
						imageview.setImageDrawable(null)
						return
					}
					R.id.ivGetCard1, R.id.ivGetCard2 -> {
						isFlipping = false
						soundManager.playGetCardSound2()
					}
				}

				when (state) {
					0 -> {
						if (imageview.id == R.id.ivGetCard3) {
							val lpCard3 = imageview.layoutParams as RelativeLayout.LayoutParams
							lpCard3.topMargin = cardTopMargin
							lpCard3.leftMargin = -250
							lpCard3.rightMargin = -250
							lpCard3.bottomMargin = -250
							imageview.layoutParams = lpCard3
						} else {
							imageview.layoutParams = paramsBehind
						}
					}
					4 -> {
						state = 0
						if (imageview.id == R.id.ivGetCard3) {
							val lpCard3 = imageview.layoutParams as RelativeLayout.LayoutParams
							lpCard3.topMargin = cardTopMargin
							lpCard3.leftMargin = -250
							lpCard3.rightMargin = -250
							lpCard3.bottomMargin = -250
							imageview.layoutParams = lpCard3
						}
					}
					5 -> {
						state = 0
						updateSpreadIconText()
					}
				}
			}
		}

		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivEfRingGetCard).setListener(cardViewListener)
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).setListener(cardViewListener)
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).setListener(cardViewListener)
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).setListener(cardViewListener)
		// Used in pixels as the TRANSLATION_Y peak of each flip.
		jumpHeight = resources.getInteger(R.integer.height_jump_card)

		state = 0

		// Captured after widths are set. The pre-draw pass and later layer swaps assign these same
		// objects back to the views.
		paramsBehind = this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).layoutParams as RelativeLayout.LayoutParams
		paramsFront = this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).layoutParams as RelativeLayout.LayoutParams
		paramsCard3 = this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).layoutParams as RelativeLayout.LayoutParams

		// Scale is measured width over 300. A 600 px card gives 2, so the front card sits 36 px
		// below the rear one, the pull card 40 px below that, and cardPadding becomes 3 * 2 + 1 =
		// 7.
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).doOnPreDraw {
			if (isReady) {
				isReady = false
				val cardScale = this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).measuredWidth / 300f

				paramsFront.topMargin = (paramsBehind.topMargin + 18 * cardScale).toInt()
				this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).layoutParams = paramsFront

				cardTopMargin = (paramsFront.topMargin + 20 * cardScale).toInt()
				paramsCard3.topMargin = cardTopMargin
				this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).layoutParams = paramsCard3
				this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivCardTouch).layoutParams = paramsCard3

				cardPadding = (cardPadding * cardScale).toInt() + 1
				this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).setPadding(cardPadding, 0, cardPadding, 0)
			}
		}

		// Initial stack: ivGetCard1 behind with side padding and ivGetCard2 unpadded in front.
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).layoutParams = paramsBehind
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).setPadding(cardPadding, 0, cardPadding, 0)

		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).layoutParams = paramsFront
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).setPadding(0, 0, 0, 0)
		this@GetCardFragment.requireView().findViewById<RelativeLayout>(R.id.layoutCardParent).bringChildToFront(this@GetCardFragment.view?.findViewById<GetCardImageView>(R.id.ivGetCard2))

		// bgFaded is reset in onViewCreated, so the 1500 ms fade-in runs once per view creation.
		if (!bgFaded) {
			// first time get here
			this@GetCardFragment.requireView().findViewById<ImageAutoScale>(R.id.bgQuestion).animate().alpha(1f).setDuration(1500)
			bgFaded = true
		}
	}

	/**
	 * True once jumpPosition reaches the icon count; a 3-icon spread is done after slots 0, 1 and
	 * 2 are filled.
	 */
	private fun isAllCardsDrawn(): Boolean {
		return readingViewModel.jumpPosition >= readingViewModel.currentSpread.icons.size
	}

	/**
	 * Empty when all slots are filled; otherwise the text CardSizeHelper.getCardImagePath returns
	 * for the icon at jumpPosition. It does nothing when there is no view.
	 */
	private fun updateSpreadIconText() {
		this@GetCardFragment.view?.findViewById<AppCompatTextView>(R.id.tvSpreadIconName)?.text =
				if (isAllCardsDrawn()) {
					""
				} else {
					CardSizeHelper
							.getCardImagePath(requireContext(), readingViewModel.currentSpread.icons[readingViewModel.jumpPosition], appPreferences.selectedLanguage)
				}
	}

	/**
	 * Shows each placed card at its own index in list order.
	 */
	private fun updateSpreadLayout() {
		readingViewModel.historyCards.run {
			for ((i, c) in this.withIndex()) {
				if (readingViewModel.deck.isDrawCardsFaceUp) {
					this@GetCardFragment.requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout).showFramedCardIcon(c, i)
				} else {
					this@GetCardFragment.requireView().findViewById<GetSpreadLayout>(R.id.getSpreadLayout).showCardIcon(c, i)
				}
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_get_card, container, false)
	}

	override fun onDestroy() {
		super.onDestroy()
		ringBitmap.recycle()
	}

	/**
	 * Cancels both animators and removes their listeners, drops the stored listener references and
	 * releases every card view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		flipAnimator?.apply {
			cancel()
			removeAllListeners()
			removeAllUpdateListeners()
		}
		flipAnimator = null
		cardSetAnimator?.apply {
			cancel()
			removeAllListeners()
		}
		cardSetAnimator = null
		cardTouchListener = null
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivEfRingGetCard).release()
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard1).apply {
			release()
		}
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard2).apply {
			release()
		}
		this@GetCardFragment.requireView().findViewById<GetCardImageView>(R.id.ivGetCard3).apply {
			release()
		}
		cardViewListener = null
	}

	override fun onPause() {
		pendingAnimator?.cancel()
		pendingAnimator = null
		super.onPause()
	}

	/**
	 * Clearing isJumpAnimating here is what first lets the touch handler accept input.
	 */
	override fun onStart() {
		isJumpAnimating = false
		updateSpreadIconText()
		super.onStart()
	}

	/**
	 * Saves the typed question to the view model so initiateViews can restore it when the view is
	 * recreated.
	 */
	override fun onStop() {
		readingViewModel.question = this.requireView().findViewById<AppCompatEditText>(R.id.edQuestion).text.toString()
		super.onStop()
	}

	/**
	 * Resets per-view fields before initiateViews. If flips already ran, it forces the count to 3,
	 * so the opening animator does not replay them and touches are accepted.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		readingViewModel.currentScreenLiveData.value = Screen.GET_CARD

		isReady = true
		bgFaded = false
		cardPadding = 3

		if (readingViewModel.autoShuffleCardCount == 0) {
			selectedIndex = IvGetCard1
		} else {
			readingViewModel.autoShuffleCardCount = 3
			selectedIndex = IvGetCard2
		}

		var jumpCount: Int
		// A negative jumpPosition starts the reading over with no placed cards at slot 0.
		if (readingViewModel.jumpPosition >= 0) {
			jumpCount = readingViewModel.jumpPosition
		} else {
			readingViewModel.historyCards = mutableListOf()
			jumpCount = 0
		}
		readingViewModel.jumpPosition = jumpCount

		// Runs before the pool is built, so the filter below keeps a placed significator out of
		// the pool.
		addPresetCard()

		historyCards = mutableListOf()
		// A card leaves the pool only if a placed card matches both its deck and its position.
		readingViewModel.createCardsForCurrentDeck()
				.filter { cardForReading ->
					readingViewModel.historyCards.find { historyCard ->
						historyCard.deckId == cardForReading.deckId
								&& historyCard.position == cardForReading.position
					} == null
				}
				.let { cards ->
					historyCards.addAll(cards)
				}
		Collections.shuffle(historyCards)
		Collections.shuffle(historyCards)
		Collections.shuffle(historyCards)

		initiateViews()
	}

	/**
	 * The two values selectedIndex takes.
	 */
	companion object {
		private const val IvGetCard1 = 1
		private const val IvGetCard2 = 2
	}
}
