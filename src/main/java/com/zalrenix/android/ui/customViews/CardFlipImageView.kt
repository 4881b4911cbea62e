/*
 * Animates a flip by driving scaleX through two equal halves: 1→0 narrows the card to an edge, the
 * face replaces the back at that midpoint, and 0→1 widens it again. The flipping flag spans the
 * whole AnimatorSet, so a flip() made during one does nothing and no events of two flips
 * interleave.
 */
package com.zalrenix.android.ui.customViews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A card of a spread that shows its back until flipped. A flip turns the card edge-on, swaps in the
 * face and turns it back; it always ends on the face. A tap on a spread card flips it too.
 */
open class CardFlipImageView : AppCompatImageView {
    /**
     * Events in firing order: onFlipBegin inside flip() before the animator starts, onFlipStart
     * when the set starts, then onFlipEnd and onFlipComplete one after the other when it ends.
     * setFlipped fires none of them.
     */
    interface OnFlipListener {
        fun onFlipBegin(cardFlipImageView: CardFlipImageView)
        fun onFlipStart(cardFlipImageView: CardFlipImageView)
        fun onFlipEnd(cardFlipImageView: CardFlipImageView)
        fun onFlipComplete(cardFlipImageView: CardFlipImageView)
    }

    /**
     * Held for the card's owner; nothing in this class reads deckId, position or iconIndex.
     */
    var deckId = 0
    var position = 0
    var iconIndex = 0
    private var flipDuration = 800L
    private var flippedDrawable: Drawable? = null
    private var onFlipListener: OnFlipListener? = null
    /**
     * True from flip() until the AnimatorSet ends.
     */
    private var flipping = false

    /** From a layout: taps go to the card's parent, which decides when to flip. */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, deckId: Int, position: Int, iconIndex: Int, flipDuration: Long) :
        super(context) {
        this.deckId = deckId
        this.position = position
        this.iconIndex = iconIndex
        this.flipDuration = flipDuration
        // FIT_XY stretches back and face to the view's bounds, whatever their own ratio.
        scaleType = ScaleType.FIT_XY
        setOnClickListener { flip() }
    }

    fun setOnFlipListener(listener: OnFlipListener?) {
        onFlipListener = listener
    }

    /** The card back, shown until the card is flipped. */
    fun setDrawable(drawable: Drawable) = setImageDrawable(drawable)

    /** The card face, shown once the card is flipped. */
    fun setFlippedDrawable(drawable: Drawable) {
        flippedDrawable = drawable
    }

    /** Shows the face at once, without animating. */
    fun setFlipped() {
        // With no face set yet this clears the image, so setFlippedDrawable must come before
        // setFlipped or flip().
        setImageDrawable(flippedDrawable)
    }

    fun flip() {
        if (flipping) return
        flipping = true
        onFlipListener?.onFlipBegin(this)
        // Each half gets flipDuration / 2: the default 800 gives 400 ms to the edge and 400 ms
        // back.
        val half = flipDuration / 2
        val toEdge = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f).setDuration(half)
        toEdge.addListener(object : AnimatorListenerAdapter() {
            // Runs when scaleX has reached 0, so the card is edge-on and the swap is not seen.
            override fun onAnimationEnd(animation: Animator) = setFlipped()
        })
        val back = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f).setDuration(half)
        AnimatorSet().apply {
            playSequentially(toEdge, back)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onFlipListener?.onFlipStart(this@CardFlipImageView)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Cleared before the callbacks run, so a listener can start another flip from
                    // onFlipEnd or onFlipComplete.
                    flipping = false
                    onFlipListener?.onFlipEnd(this@CardFlipImageView)
                    onFlipListener?.onFlipComplete(this@CardFlipImageView)
                }
            })
            start()
        }
    }
}
