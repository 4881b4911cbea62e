/*
 * Keeps the five stars in step with rating through its setter. A tap sets rating to the star's
 * 1-based number and then calls the listener; setting rating from code redraws the stars without
 * calling it.
 */
package com.zalrenix.android.ui.customViews.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of five stars; a tap on a star sets the rating to that star and reports it. */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val stars = List(5) { PartialView(context) }
    private var listener: ((RatingBar, Float) -> Unit)? = null

    var rating: Float = 0f
        set(value) {
            field = value
            // Star i fills when i < value: 3 and 2.5 both fill stars 0–2, and 0 fills none.
            stars.forEachIndexed { i, star -> if (i < value) star.setFilled() else star.setEmpty() }
        }

    init {
        orientation = HORIZONTAL
        stars.forEachIndexed { i, star ->
            addView(star)
            star.setOnClickListener {
                rating = i + 1f
                listener?.invoke(this, rating)
            }
        }
        // The property initialiser skips the setter, so this assignment is what draws the stars
        // empty.
        rating = 0f
    }

    fun setOnRatingChangeListener(listener: (RatingBar, Float) -> Unit) {
        this.listener = listener
    }
}
