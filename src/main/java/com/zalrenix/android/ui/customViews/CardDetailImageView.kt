package com.zalrenix.android.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalrenix.android.Styleables
import com.zalrenix.android.deck.CardSizeHelper
import com.mystery.oracles.android.R
import kotlin.math.roundToInt

/**
 * Card image view that measures itself to fit the given full width and height while keeping
 * the aspect ratio of the deck's cards.
 */
class CardDetailImageView: AppCompatImageView {

    // The available full width for the card image.
    var widthFull: Int = 0

    // The available full height for the card image.
    var heightFull: Int = 0

    // The deck id, used to look up the aspect ratio of the card.
    var deckId: Int = 0

    // Flag read from the first attribute of the CardDetailImageView styleable.
    private var attributeFlag: Boolean = false

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    /**
     * Attributes are not read here, so attributeFlag stays false.
     */
    constructor(context: Context) : super(context)

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, Styleables.CardDetailImageView)

        try {
            // Defaults to false when the attribute is not set.
            attributeFlag = a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Only draw the border when an image exists.
        drawable?.let {
            setBackgroundResource(R.drawable.card_drop_shadow)
        } ?: run {
            setBackgroundResource(0)
        }
        super.onDraw(canvas)
    }

    /**
     * The measure specs are ignored; size comes only from widthFull and heightFull, which are
     * overwritten, so later passes start from the fitted size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /*
         * Shrinks either the full height or the full width so that the view matches
         * the card aspect ratio of the deck, then uses them as the measured size.
         */
        val selfAspectRatio: Float = heightFull * 1.0f / widthFull
        val cardAspectRatio: Double = CardSizeHelper.instance.getAspectRatio(deckId)

        // E.g. 600x1000 (1.67) against 1.5 gives height 900; 800x900 (1.125) gives width 900 / 1.5
        // = 600. Height is rounded, width truncated.
        if (selfAspectRatio > cardAspectRatio) {
            heightFull = (widthFull * cardAspectRatio).roundToInt()
        } else {
            widthFull = (heightFull / cardAspectRatio).toInt()
        }

        setMeasuredDimension(widthFull, heightFull)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Set for any drawable, even null; onDraw removes it again when there is no image.
        setBackgroundResource(R.drawable.card_drop_shadow)
        super.setImageDrawable(drawable)
    }
}
