/*
 * Lets a LinearLayout answer touches with ViewUtils press and click animations while handling its
 * own click listener. Each constructor installs, through initGestures, a touch listener that
 * updates the view's state and then feeds each event to a GestureDetectorCompat that calls back
 * into this class. There is no separate long-click handling: every long press sets longPressed,
 * and the release that follows dispatches an ordinary click. A quick tap clicks from
 * onSingleTapConfirmed, and a double tap is consumed without a click.
 */
package com.zalrenix.android.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat
import com.zalrenix.android.spread.ViewUtils
import kotlin.math.abs

open class ScalingLinearLayout: LinearLayout, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {
    constructor(context: Context) : super(context) {
        initGestures()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGestures()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initGestures()
    }

    /**
     * The listener is not passed to super, so View.performClick cannot reach it; only the detector
     * path and dispatchClick invoke it.
     */
    private var clickListener: OnClickListener? = null

    private var gestureDetector: GestureDetectorCompat? = null

    private var downX = 0f
    private var downY = 0f
    private var eventX = 0f
    private var eventY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    private val touchSlop = 2

    /**
     * Without super the base View does not record the listener or become clickable because of this
     * call.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * Becomes true on every long press; ACTION_UP clicks while it is set, and cancelPress or
     * dispatchClick clears it.
     */
    private var longPressed = false

    companion object {
        /**
         * Reads the field each time, so a click that arrives after an animation uses the current
         * listener.
         */
        fun getClickListener(layout: ScalingLinearLayout): OnClickListener? {
            return layout.clickListener
        }
        /**
         * Runs before the detector for each event and always returns true, so the layout consumes
         * the whole gesture and its onTouchEvent is bypassed.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun handleTouch(layout: ScalingLinearLayout, view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    layout.downX = event.x
                    layout.downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    layout.handleMove(event)
                }
                MotionEvent.ACTION_CANCEL -> {
                    layout.cancelPress()
                }
                MotionEvent.ACTION_UP -> {
                    // A released long press counts as a click
                    if(layout.longPressed) {
                        // For example, holding a finger until onLongPress fires and then lifting
                        // it gives exactly one click from this branch.
                        layout.dispatchClick()
                    }
                }
            }
            // The detector's return value is ignored, so its callbacks' true results decide
            // nothing here.
            layout.gestureDetector?.onTouchEvent(event)
            return true
        }
    }
    private fun handleMove(event: MotionEvent) {

        eventX = event.x
        eventY = event.y

        deltaX = eventX - downX
        deltaY = eventY - downY

        // Delta sizes are in raw pixels: a down at x=5 and a move to x=8 gives deltaX 3 > 2,
        // which reverts the press animation only.
        if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
            ViewUtils.animateRelease(this)
        }
    }

    /**
     * Clears longPressed so that a gesture taken away by a parent cannot click on a later up.
     */
    private fun cancelPress() {
        longPressed = false
        ViewUtils.animateRelease(this)
    }
    /**
     * longPressed is reset before the animation ends, so a second up cannot reuse the same long
     * press.
     */
    private fun dispatchClick() {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingLinearLayout)
            clickListener?.onClick(this@ScalingLinearLayout)
        }

        longPressed = false

    }
    /**
     * Every constructor calls this; calling it again builds a new detector and replaces the touch
     * listener.
     */
    fun initGestures() {
        gestureDetector = GestureDetectorCompat(context, this)
        gestureDetector!!.setOnDoubleTapListener(this)
        @SuppressLint("ClickableViewAccessibility")
        val layout = this
        setOnTouchListener { view, event ->
            handleTouch(layout, view, event)
        }
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return true
    }

    /**
     * The only long-press response here: no listener is called until the finger lifts.
     */
    override fun onLongPress(e: MotionEvent?) {
        longPressed = true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
        ViewUtils.animatePress(this)
    }

    /**
     * Also animates the press, because onShowPress may not fire before a quick tap lifts.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        ViewUtils.animatePress(this)
        return true
    }

    /**
     * Two quick taps land here and produce no click, because the detector then skips
     * onSingleTapConfirmed.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * Called only after the double-tap wait passes without a second tap, so a single tap clicks
     * after that delay.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingLinearLayout)
            clickListener?.onClick(this@ScalingLinearLayout)
        }
        return true
    }
}
