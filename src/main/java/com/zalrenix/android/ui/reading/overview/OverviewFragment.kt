/*
 * Shows the overview page of a reading result: the laid-out spread of drawn cards, plus an advice
 * card below it. On resume it observes the reading view model's card bitmaps and the
 * deck-unlocking flag. When bitmaps arrive, onCardsLoaded decodes the deck's description image,
 * sets up the advice card through showImage, and schedules ResultLayoutUpdater to fill the
 * ResultSpreadLayout once the parent has a size. Tapping the advice card does one of three things:
 * opens a drawn advice card, shows an ad, or draws a new card and flips it to its image. Observers
 * and the zoom listener are added in onResume and removed in onPause, so they act only while the
 * page is resumed.
 */
package com.zalrenix.android.ui.reading.overview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.OneShotPreDrawListener

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.events.Analytics
import com.zalrenix.android.deck.CardSizeHelper
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDescriptionImagePath
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.CardFlipAdviceImageView
import com.zalrenix.android.ui.customViews.MyZoomLayout
import com.zalrenix.android.ui.customViews.ResultSpreadLayout
import com.zalrenix.android.ui.customViews.ScalingRelativeLayout
import com.zalrenix.android.ui.home.HomeActivity
import com.mystery.oracles.android.R
import com.otaliastudios.zoom.ZoomEngine

import app.prefs.PreferenceStore

import javax.inject.Inject

class OverviewFragment : BaseReadingFragment() {
    /**
     * The activity and its view models are looked up on first use, so they must not be read before
     * the fragment is attached. The cast throws unless the host is HomeActivity.
     */
    private val homeActivityLazy = lazy { requireActivity() as HomeActivity }
    private val readingViewModelLazy = lazy { homeActivity.readingViewModel }
    private val homeViewModelLazy = lazy { homeActivity.homeViewModel }
    private val firebaseViewModelLazy = lazy { homeActivity.firebaseViewModel }
    val homeActivity get() = homeActivityLazy.value
    private val readingViewModel get() = readingViewModelLazy.value
    private val homeViewModel get() = homeViewModelLazy.value
    private val firebaseViewModel get() = firebaseViewModelLazy.value
    @Inject lateinit var appComponent: DeviceInfo
    @Inject lateinit var adsRepository: PreferenceStore
    @Inject lateinit var soundManager: SoundPlayer
    /**
     * Held in a field so the callback built in setupResultLayout stays reachable while the view
     * lives. It is cleared in onDestroyView.
     */
    private var resultListener: ResultSpreadLayout.CardFlipCallback? = null
    private val zoomListener = ZoomListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_overview, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the spread layout matters because onCardsLoaded skips the layout whenever the
        // layout already has children.
        requireView().findViewById<ResultSpreadLayout>(ResourceIds.resultLayout).reset()
        resultListener = null
    }

    override fun onPause() {
        requireView().findViewById<MyZoomLayout>(ResourceIds.zoomLayout)
            .engine.removeListener(zoomListener)
        // Pairs with observeData in onResume. Without this removal, each resume would add one more
        // observer, and the handlers would run once per observer.
        readingViewModel.bitmapsLiveData.removeObservers(viewLifecycleOwner)
        homeViewModel.isDeckUnlocking.removeObservers(viewLifecycleOwner); super.onPause()
    }

    override fun onResume() {
        observeData()
        requireView().findViewById<MyZoomLayout>(ResourceIds.zoomLayout)
            .engine.addListener(zoomListener)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers are attached once for each created view.
        setupAdviceCard()
    }

    private fun onAdviceCardLongClick(view: View) {
        // Animates the deck thumbnail from the advice card's image view for each advice card in
        // the history.
        readingViewModel.historyCards.forEach { card ->
            if (card.isAdvice) {
                val view = requireView().findViewById<View>(ResourceIds.ivAdviceCard)
                homeActivity.animateDeckThumb(view, card.deckId, card.position)
            }
        }
    }

    private fun onAdviceCardClick(view: View) = onAdviceCardTapped()

    private fun openCardAt(position: Int) = homeActivity.openListCard(position)

    /**
     * Shows the back of the advice card (with the ad overlay when the deck is locked and advice ads
     * are enabled) until an advice card is drawn, or the drawn advice card itself. Hidden when the
     * result was opened from the list without an advice card.
     */
    private fun showImage(resourceCardImage: Bitmap?) {
        val adviceCard = readingViewModel.historyCards.firstOrNull { it.isAdvice }
        if (adviceCard == null) {
            if (!readingViewModel.isResultScreenFromList) {
                homeActivity.adsManager.loadAdviceAd()
                requireView().findViewById<ScalingRelativeLayout>(ResourceIds.layoutAdviceCard).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvAdviceCard).visibility = View.VISIBLE
                if (!readingViewModel.deck.isUnlock && firebaseViewModel.remoteConfig.ads.enableAdvice) {
                    requireView().findViewById<View>(ResourceIds.bgAdviceCardAd).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(ResourceIds.ivAdviceCardAd).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(ResourceIds.tvAdviceCardAd).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(ResourceIds.bgAdviceCardAd).visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(ResourceIds.ivAdviceCardAd).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(ResourceIds.tvAdviceCardAd).visibility = View.GONE
                }
                // The description bitmap is shown as the card's back, with memory and disk caching
                // turned off for this load.
                GlideApp.with(this).loadBitmap(resourceCardImage).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(requireView().findViewById<ImageView>(ResourceIds.ivAdviceCard))
            } else {
                requireView().findViewById<ScalingRelativeLayout>(ResourceIds.layoutAdviceCard).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(ResourceIds.tvAdviceCard).visibility = View.GONE
            }
        } else {
            // An advice card is already drawn, so the ad overlay is hidden and the card is set
            // face-up without animation.
            requireView().findViewById<ScalingRelativeLayout>(ResourceIds.layoutAdviceCard).visibility = View.VISIBLE
            requireView().findViewById<View>(ResourceIds.bgAdviceCardAd).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivAdviceCardAd).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvAdviceCardAd).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvAdviceCard).visibility = View.VISIBLE
            loadFlipImage(false)
        }
    }

    private fun loadFlipImage(animate: Boolean = true) {
        try {
            // The advice image is read at the key equal to the spread's icon count. For a
            // three-card spread that is key 3, after the spread cards' keys. With no bitmaps yet,
            // nothing is loaded.
            val array = readingViewModel.bitmapsLiveData.value ?: return
            val size = readingViewModel.currentSpread.icons.size
            GlideApp.with(this).asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(array[size])
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resourceBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            requireView().findViewById<CardFlipAdviceImageView>(ResourceIds.ivAdviceCard)
                                .setFlippedDrawable(BitmapDrawable(resources, resourceBitmap))
                            // After a fresh draw the card flips with animation. When restoring an
                            // already drawn card, the flipped state is set directly.
                            if (animate)
                              requireView().findViewById<CardFlipAdviceImageView>(ResourceIds.ivAdviceCard)
                                  .flip(true)
                            else
                              requireView().findViewById<CardFlipAdviceImageView>(ResourceIds.ivAdviceCard)
                                  .setFlipped()
                        }

                        // No placeholder is set when the load is cleared.
                        override fun onLoadCleared(drawable: Drawable?) {}
                    },
                )
        } catch (e: IndexOutOfBoundsException) { homeActivity.onBackPressed() }
    }

    private fun setupResultLayout(
        bitmap: Bitmap?,
        sparseArrayBitmap: SparseArray<Bitmap>,
    ) {
        resultListener =
            object : ResultSpreadLayout.CardFlipCallback {
                override fun onCardFlipStart(
                    imageView: AppCompatImageView,
                    i: Int,
                ) {
                    // i is an index into historyCards, the same list handed to setData2, so the
                    // flipped view and its card match.
                    val card = readingViewModel.historyCards[i]
                    homeActivity.animateDeckThumb(imageView, card.deckId, card.position)
                }

                override fun onCardFlipEnd(
                    imageView: AppCompatImageView,
                    i: Int,
                ) {
                    // Opens the card's detail at the same history index that was flipped.
                    homeActivity.openListCard(i)
                }
            }
        requireView().findViewById<ResultSpreadLayout>(ResourceIds.resultLayout).apply {
            setListener(soundManager, resultListener, GlideApp.with(this@OverviewFragment))
        }
        // The flip callback is set even with no history cards, but nothing is laid out in that
        // case.
        if (readingViewModel.historyCards.isEmpty()) return
        val parent = requireView().findViewById<View>(ResourceIds.parent)
        // OneShotPreDrawListener runs the updater once, just before the next draw, and then
        // removes itself. By then the parent has been measured, so its width and height are not
        // zero.
        OneShotPreDrawListener.add(
            parent,
            ResultLayoutUpdater(
                parent,
                this@OverviewFragment,
                bitmap,
                sparseArrayBitmap,
            ),
        )
    }

    private fun onAdviceCardTapped() {
        Analytics.instance.logScreenEvent(homeActivity, Screen.OVERVIEW.route, "advice_card", "action_tap")
        // If any advice card exists, the first one is opened and nothing is drawn.
        readingViewModel.historyCards.forEachIndexed { index, card ->
            if (card.isAdvice) {
                openCardAt(index)
                return
            }
        }
        // For a locked deck with advice ads enabled, the ad is shown instead of drawing. Otherwise
        // a card is drawn only when bitmaps exist, since loadFlipImage reads the advice image from
        // them.
        if (!readingViewModel.deck.isUnlock && firebaseViewModel.remoteConfig.ads.enableAdvice) {
            homeActivity.adsManager.showAdviceAd()
        } else {
            if (readingViewModel.bitmapsLiveData.value == null) return
            pickAdviceCard()
            loadFlipImage()
        }
    }

    /**
     * The card is added to the in-memory history and also saved. The view's aspect ratio is set
     * from the card's deck so the flipped image keeps that deck's shape.
     */
    private fun pickAdviceCard() =
        readingViewModel.getOrCreateAdviceCard(readingViewModel.deck.enableAdvice).also { card ->
            readingViewModel.addHistoryCard(card)
            readingViewModel.saveHistoryCard(card)
            requireView().findViewById<CardFlipAdviceImageView>(ResourceIds.ivAdviceCard).setASPECT_RATIO(CardSizeHelper.instance.getAspectRatio(card.deckId))
        }

    private fun observeData() {
        homeViewModel.isDeckUnlocking.observe(viewLifecycleOwner) { onAdsFlagChanged(it) }
        // onCardsLoaded may run more than once; its child-count guard makes repeat calls do
        // nothing.
        readingViewModel.bitmapsLiveData.observe(viewLifecycleOwner) { onCardsLoaded(it) }
        readingViewModel.bitmapsLiveData.value?.let { onCardsLoaded(it) } // cards loaded before this page resumed: a new observer is not handed a past event
    }

    /**
     * When the flag is raised, hides the ad overlay and draws and flips the advice card; the flag
     * is reset afterwards (a reset of a lowered flag would deliver again, without end).
     */
    private fun onAdsFlagChanged(flag: Boolean?) {
        if (flag == true) {
            requireView().findViewById<View>(ResourceIds.bgAdviceCardAd).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivAdviceCardAd).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvAdviceCardAd).visibility = View.GONE
            pickAdviceCard()
            loadFlipImage()
        }
        if (flag == true) homeViewModel.isDeckUnlocking.setValue(false)
    }

    private fun onCardsLoaded(array: SparseArray<Bitmap>?) {
        // A null or empty bitmap array is ignored.
        if (array == null || array.size() == 0) return
        // A layout that already has cards is not rebuilt, so a second delivery of the same bitmaps
        // does nothing.
        if (requireView().findViewById<ResultSpreadLayout>(ResourceIds.resultLayout).childCount != 0) return
        // Deck 999, and any deck whose stored image can't be read, uses the bundled c999d image
        val bitmap: Bitmap =
            if (readingViewModel.deck.deckId != 999) {
                // The deck's description image is decrypted with the application's cipher, from
                // the path HomeActivity builds for the deck id.
                EncryptedCardStore
                    .readEncryptedFile(
                        (context?.applicationContext as ZalrenixApplication).cipher,
                        homeActivity.getCardDescriptionImagePath(readingViewModel.deck.deckId),
                    )?.let { byteArray ->
                        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                                ?: BitmapFactory.decodeResource(resources, R.drawable.c999d)
                    }
                    ?: BitmapFactory.decodeResource(resources, R.drawable.c999d)
            } else BitmapFactory.decodeResource(resources, R.drawable.c999d)
        showImage(bitmap)
        // On the first showing of a freshly drawn reading, the description bitmap is passed and
        // the flipped flag is set. Later showings, and results opened from the list, pass null.
        // setData2 then receives true for bitmap == null.
        if (!readingViewModel.flipped && !readingViewModel.isResultScreenFromList) {
            readingViewModel.flipped = true
            setupResultLayout(bitmap, array)
        } else { setupResultLayout(null, array) }
    }

    private fun setupAdviceCard() {
        requireView().findViewById<ScalingRelativeLayout>(ResourceIds.layoutAdviceCard)
            .apply {
                setLongClickEnabled(true)
                setOnLongClick { view -> onAdviceCardLongClick(view) }
                setOnClickListener { view -> onAdviceCardClick(view) }
            }
        // The jump-card sound plays only for the daily spread, and only when loading is false.
        // Setting loading to true keeps it from playing again while that flag stays set.
        if (readingViewModel.history?.question == resources.getString(R.string.msg_spread_daily) && !readingViewModel.loading) {
            readingViewModel.loading = true
            soundManager.playJumpCardSound()
        }
    }

    /** Lets the parent pager take swipes only while the spread is not zoomed. */
    private inner class ZoomListener : ZoomEngine.Listener {
        override fun onUpdate(
            engine: ZoomEngine,
            matrix: Matrix,
        ) {
            // Swiping is turned off only while the result tab at position 0 is selected. A zoom
            // outside 0.95 to 1.05 counts as zoomed; for example, 1.2 disables the pager, while
            // 1.02 changes nothing. Swiping is never turned back on here; that is left to onIdle.
            if (readingViewModel.getResultTabPosition() == 0) {
                val realZoom = engine.realZoom
                if (realZoom !in 0.95f..1.05f) {
                    (parentFragment as ResultFragment).setPagerInputEnabled(false)
                }
            }
        }

        override fun onIdle(engine: ZoomEngine) {
            val realZoom = engine.realZoom
            // When a gesture settles, the pager is enabled or disabled on both sides of the band.
            // For example, a zoom that comes to rest at 0.97 gives swiping back to the pager.
            if (realZoom in 0.95f..1.05f) {
                (parentFragment as ResultFragment).setPagerInputEnabled(true)
            } else {
                (parentFragment as ResultFragment).setPagerInputEnabled(false)
            }
        }
    }

    /**
     * Runs once from the pre-draw listener, after the parent has been measured. It hands the
     * spread layout the parent's size, the history cards, the spread's icons and the bitmaps.
     */
    private inner class ResultLayoutUpdater(
        private val view: View,
        private val fragment: OverviewFragment,
        private val bitmap: Bitmap?,
        private val array: SparseArray<Bitmap>,
    ) : Runnable {
        override fun run() {
            val width = view.width
            val height = view.height
            fragment.requireView().findViewById<ResultSpreadLayout>(ResourceIds.resultLayout).setData2(
                fragment.coroutineContext,
                fragment.readingViewModel.historyCards,
                fragment.readingViewModel.currentSpread.icons,
                width,
                height,
                bitmap,
                bitmap == null,
                fragment.readingViewModel.deck.isDrawCardsFaceUp,
                array,
            )
            // Marks the reading as flipped after its layout is filled. Later calls to
            // onCardsLoaded then take the branch that passes a null bitmap.
            fragment.readingViewModel.flipped = true
        }
    }
}
