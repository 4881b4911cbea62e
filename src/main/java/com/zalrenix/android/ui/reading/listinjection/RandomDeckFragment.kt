/*
 * Shows the chosen deck flying in, then a ring popping out while the deck title slides up, and
 * only after that lets a tap open the spread chooser. onResume fills in the title, creates the
 * draw sound and starts the deck animator. A shared listener moves through a small state machine
 * on each animation end: fly-in, then ring pop-out, then clicks enabled. onDestroyView detaches
 * that listener from the deck animator and ends it.
 */
package com.zalrenix.android.ui.reading.listinjection

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.begin.ScreenType
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import javax.inject.Inject

class RandomDeckFragment : InjectedReadingPageFragment() {

    @Inject @JvmField
    var analyticsTracker: PreferenceStore? = null
    /**
     * Lazy, so the activity is resolved on first use rather than at construction; the view model
     * lookup below depends on it.
     */
    private val homeActivityLazy = lazy { requireActivity() as HomeActivity }
    private val readingViewModelLazy = lazy { getHomeActivity().readingViewModel }
    private var deckAnimator: Animator? = null

    /**
     * Stays 0 until startDeckAnimation runs; animation ends that arrive in state 0 fall through
     * the when and are ignored.
     */
    private var ringState = 0
    private val animationListener: DeckAnimationListener = DeckAnimationListener()

    private lateinit var mediaPlayer: MediaPlayer

    inner class DeckAnimationListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            when (ringState) {
                STATE_DECK_FLY_IN -> {
                    // The state changes before the ring animator starts, so the ring's own end
                    // lands in the STATE_RING_POP_OUT branch.
                    ringState = STATE_RING_POP_OUT

                    val animatorSet = AnimatorSet()
                    val ivRing = view?.findViewById<AppCompatImageView>(ResourceIds.ivRing)
                    val ringAnimator =
                        AnimatorInflater.loadAnimator(ivRing?.context, R.animator.ring_random_animator).apply {
                            // The ring reuses this same listener, which is what carries the state
                            // machine on to its second step.
                            addListener(this@DeckAnimationListener)
                            setTarget(view?.findViewById<View>(ResourceIds.ivRing))
                        }
                    animatorSet.play(ringAnimator)
                    animatorSet.start()
                    ivRing?.visibility = View.VISIBLE

                    val animSlideUp = AnimationUtils.loadAnimation(ivRing?.context, R.anim.random_title_animation)
                    view?.findViewById<AppCompatTextView>(ResourceIds.tvDeckName)?.apply {
                        visibility = View.VISIBLE
                        startAnimation(animSlideUp)
                    }
                }

                STATE_RING_POP_OUT -> {
                    val ivRing = view?.findViewById<AppCompatImageView>(ResourceIds.ivRing)
                    ivRing?.visibility = View.INVISIBLE

                    // Taps on imgClick are ignored until the ring has finished.
                    clickEnabled = true

                }
            }
        }
    }

    /**
     * Only ever set to true, so once enabled it stays enabled for this fragment instance.
     */
    private var clickEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_random, container, false)
    }

    /**
     * Runs on every resume, so each return creates a new player and replays the fly-in from the
     * start.
     */
    override fun onResume() {
            super.onResume()
            initViews()
            startDeckAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getReadingViewModel().currentScreenLiveData.value = Screen.DECK_RANDOM
    }

    private fun startDeckAnimation() {

        val ivDeck = requireView().findViewById<ImageView>(ResourceIds.ivDeck)
        GlideApp.with(this)
            .load(DeckCatalog.instance.getDeckIconRef(getReadingViewModel().deck.deckId))
            .into(ivDeck)

        // The listener is attached before start, so the end of the fly-in moves the state machine
        // on to the ring.
        deckAnimator = AnimatorInflater.loadAnimator(context, R.animator.random_deck_animator).apply {
            addListener(animationListener)
            setTarget(requireView().findViewById<View>(ResourceIds.ivDeck))
        }

        val set = AnimatorSet()
        set.play(deckAnimator)
        set.start()

        ringState = STATE_DECK_FLY_IN

        // Needs initViews to have run first, because that is where the lateinit player is
        // assigned.
        mediaPlayer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before end(), so forcing the animator to finish does not start
        // the ring phase on a destroyed view.
        deckAnimator?.run {
            removeListener(animationListener)
            end()
        }
        deckAnimator = null
    }

    fun getHomeActivity() = homeActivityLazy.value

    private fun getReadingViewModel() = readingViewModelLazy.value

    private fun initViews() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvDeckName).text =
            DeckCatalog.instance.getDeckTitle(getReadingViewModel().deck.deckId)
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvDeckName).isSelected = true

        // Created anew on each resume; the completion listener releases it after one playback.
        mediaPlayer = MediaPlayer.create(getHomeActivity(), R.raw.se_draw_card)
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { it.release() }

        requireView().findViewById<AppCompatImageView>(ResourceIds.imgClick).setOnClickListener {
            // Leaves this screen first, then opens begin reading on the spread chooser.
            if (clickEnabled) {
                getHomeActivity().onBackPressed()
                getHomeActivity().openBeginReading(ScreenType.CHOOSE_SPREAD_SCREEN)
            }
        }
    }

    companion object {
        private const val STATE_DECK_FLY_IN = 1

        private const val STATE_RING_POP_OUT = 2

    }
}
