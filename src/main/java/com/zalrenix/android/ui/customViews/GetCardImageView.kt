/*
 * Calls Listener.onCardTapped each time a view animation started on the card finishes. No touch
 * handling here calls it, so the callback marks an animation's end, not a tap.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A card image of the draw screen; the screen sets its bitmap, animation and layout, and hears
 * through its Listener when a view animation on the card has ended.
 */
class GetCardImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface Listener {
        fun onCardTapped(imageview: AppCompatImageView)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Drops the listener and the image, so the view holds nothing of the screen. */
    fun release() {
        clearAnimation()
        listener = null
        setImageDrawable(null)
    }

    override fun onAnimationEnd() {
        super.onAnimationEnd()
        // Fires for every finished animation, so a screen that runs several in a row hears each
        // one; after release() nothing is called.
        listener?.onCardTapped(this)
    }
}
