/*
 * Shows the current deck's card picture with a scale animation, then runs every later animation
 * through this fragment's own listener as a small state machine keyed by animationPhase and ready.
 * Ending the scale animation starts the ring animation (phase 0 to 1), and ending that hides the
 * ring (phase 1 to 2). In phase 2 a tap on the card plays the clearing ring. When that ends, the
 * fragment opens the next card-drawing screen, chosen from the deck's drawFrom. setupScaleView
 * runs from both onViewCreated and onResume, and onDestroyView rewinds the state so a new view
 * starts again from phase 0.
 */
package com.zalrenix.android.ui.reading.clean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.history.bookmark.getCardPictureImagePath
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.sound.SoundPlayer
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ImageAutoScale
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.DrawFrom
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import javax.inject.Inject

/**
 * Clean deck screen with clean card in it
 * The scaled card to clean the deck till it ring to return back like tuning it
 */
class CleanDeckFragment : InjectedReadingFragment(), Animation.AnimationListener {
    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var preferences: PreferenceStore

    @Inject
    lateinit var soundManager: SoundPlayer

    /**
     * The cast assumes the host is HomeActivity; any other host throws ClassCastException on first
     * use.
     */
    private val homeActivity by lazy {
        requireActivity() as HomeActivity
    }
    /**
     * Borrowed from the activity, so the deck, spread and pickSignificatorFrom written here are
     * what the screens opened from this fragment read.
     */
    private val readingModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    /**
     * Animation phase to decide steps and actions
     * 0 -> start the ring animation and go to phase one
     * 1 -> ring animation
     * 2 -> scaling and clear the deck
     * */
    private var animationPhase = 0
    /**
     * Together with animationPhase: it is false while phase 2 waits for a tap, and true once the
     * tap has started the clearing ring and navigation is pending.
     */
    private var ready = true

    /**
     * The card view is looked up again at each step rather than cached, so the method only works
     * while the view exists (requireView throws otherwise).
     */
    private fun setupScaleView() {
        // firstly setup click to create moving actions
        requireView().findViewById<ImageAutoScale>(ResourceIds.ivScale).setOnClickListener { onScaleClick(it) }

        // get scale animation and set listener
        // and animate the view
        val moveUpAndDown = AnimationUtils.loadAnimation(context, R.anim.scale_animation)
        // This fragment is the listener for every animation it starts, so onAnimationEnd tells
        // them apart only by animationPhase, not by which Animation ended.
        moveUpAndDown.setAnimationListener(this)
        requireView().findViewById<ImageAutoScale>(ResourceIds.ivScale).startAnimation(moveUpAndDown)

        // load file content from local path
        if (readingModel.deck.deckId != 999) {
            // The picture is decrypted from the deck's local image file with the application
            // cipher; caching is switched off in both memory and disk, so Glide keeps no copy of
            // the decrypted image.
            GlideApp.with(this)
                .load(
                    EncryptedCardStore.readEncryptedFile(
                        (context?.applicationContext as ZalrenixApplication).cipher,
                        getCardPictureImagePath(requireView().findViewById<ImageAutoScale>(ResourceIds.ivScale).context, readingModel.deck.deckId)
                    )
                )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(ResourceIds.ivScale))
        } else {
            // Deck id 999 uses the bundled drawable instead of a decrypted file.
            GlideApp.with(this)
                .load(R.drawable.c999p)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(ResourceIds.ivScale))
        }

        // set scaling by device percent
        requireView().findViewById<ImageAutoScale>(ResourceIds.ivScale).layoutParams.width = (appManager.screenWidth * appManager.cleanCardPercent).toInt()
    }

    /**
     * Accepted only once the ring animation has finished (phase 2, ready false); setting ready
     * first means further taps during the clearing animation are ignored.
     */
    private fun onScaleClick(view: View) {
        if (!ready && animationPhase == 2) {
            ready = true
            soundManager.playClearingSound()
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivEfRing).visibility = View.VISIBLE
            val moveUpAndDown = AnimationUtils.loadAnimation(context, R.anim.ring_deck_clean_animation)
            moveUpAndDown.setAnimationListener(this)
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivEfRing).startAnimation(moveUpAndDown)
        }
    }

    override fun onAnimationStart(animation: Animation) {

    }

    /**
     * Trace: the scale animation ends in phase 0, which sets ready false, moves to phase 1 and
     * starts the ring. The ring ends in phase 1, which moves to phase 2. A tap sets ready true,
     * and the clearing ring ends in phase 2, which navigates.
     */
    override fun onAnimationEnd(animation: Animation) {
        when (animationPhase) {
            0 -> {
                // ready goes false here so that a tap before phase 2 still fails the check in
                // onScaleClick.
                ready = false
                animationPhase = 1
                val moveUpAndDown = AnimationUtils.loadAnimation(context, R.anim.ring_animation)
                moveUpAndDown.setAnimationListener(this)
                requireView().findViewById<AppCompatImageView>(ResourceIds.ivEfRing).startAnimation(moveUpAndDown)
                GlideApp.with(this)
                    .load(R.drawable.bg_tuning_ring_spread)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(requireView().findViewById<ImageView>(ResourceIds.ivEfRing))
            }
            1 -> {
                animationPhase = 2
                requireView().findViewById<AppCompatImageView>(ResourceIds.ivEfRing).visibility = View.INVISIBLE
                ready = false
            }
            2 -> {
                requireView().findViewById<AppCompatImageView>(ResourceIds.ivEfRing).visibility = View.INVISIBLE
                // ready is cleared before navigating, so a second end event in phase 2 only hides
                // the ring and does not open another screen.
                if (ready) { // that means pass two animations
                    ready = false
                    // get from type to decide after animation direction
                    when (readingModel.deck.drawFrom) {
                        // List drawing resets every icon of the current spread to upright before
                        // opening the list.
                        DrawFrom.List -> {
                            // update current spread icons
                            readingModel.currentSpread.icons.forEach { icon ->
                                icon.isReversed = false
                            }
                            readingModel.pickSignificatorFrom = 2
                            homeActivity.openGetListOfCard()
                        }
                        DrawFrom.Grid -> {
                            readingModel.pickSignificatorFrom = 0
                            homeActivity.openGetGridOfCard()
                        }
                        else -> {
                            // Reads the first icon, so the current spread must have at least one
                            // icon here; the significator picker opens only when that icon is a
                            // significator and the deck's significator is -2.
                            if (readingModel.currentSpread.icons[0].isSignificator && readingModel.deck.significator == -2) {
                                readingModel.pickSignificatorFrom = 1
                                homeActivity.openPickSignificator()
                            } else {
                                readingModel.pickSignificatorFrom = 0
                                homeActivity.openGetCard()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_clean_deck, container, false)
    }

    override fun onDestroyView() {
        // Reset so a re-created view repeats the whole sequence from the scale animation.
        animationPhase = 0
        ready = true
        super.onDestroyView()
    }

    override fun onResume() {
        setupScaleView()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue delivers the screen change later on the main thread rather than at once.
        readingModel.currentScreenLiveData.postValue(Screen.CLEAN)
        setupScaleView()
    }
}
