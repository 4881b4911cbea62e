/*
 * Adds a scaling press animation and its own click and long-click dispatch to a RelativeLayout.
 * Each constructor calls initGestures, which sets a touch listener that handles down, move, cancel
 * and up itself before passing the event to a GestureDetectorCompat driven by this class. Quick
 * taps click in onSingleTapConfirmed. What a long press does depends on longClickEnabled: if it is
 * set, the long-click listener fires at once; if not, longPressed is set so that the release sends
 * a normal click. setLongClickEnabled and setOnLongClick are separate, so both are needed for a
 * long-click callback.
 */
package com.zalrenix.android.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.GestureDetectorCompat
import com.zalrenix.android.spread.ViewUtils
import kotlin.math.abs

open class ScalingRelativeLayout: RelativeLayout, GestureDetector.OnGestureListener,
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
     * Kept apart from the base View, so performClick does not reach it; only the detector path and
     * dispatchClick invoke it.
     */
    private var clickListener: OnClickListener? = null

    /**
     * An OnClickListener, so a long press arrives through onClick; it is not called unless
     * longClickEnabled is true.
     */
    private var longClickListener: OnClickListener? = null

    private var gestureDetector: GestureDetectorCompat? = null

    private var downX = 0f
    private var downY = 0f
    private var eventX = 0f
    private var eventY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    private val touchSlop = 2

    /**
     * Changed only by setLongClickEnabled. It is read in onLongPress and on ACTION_UP, so it is
     * best not toggled during a gesture.
     */
    private var longClickEnabled = false
    fun setLongClickEnabled(isEnable: Boolean) {
        longClickEnabled = isEnable
    }

    /**
     * Skips super, so the view's clickable flag and listener info stay as they were.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    fun setOnLongClick(longClickListener: OnClickListener?) {
        this.longClickListener = longClickListener
    }

    /**
     * Set only when a long press happens while long clicks are disabled; cleared by cancelPress
     * and dispatchClick.
     */
    private var longPressed = false

    companion object {
        /**
         * Looked up when called, so a delayed click callback uses the listener set at that time.
         */
        fun getClickListener(layout: ScalingRelativeLayout): OnClickListener? {
            return layout.clickListener
        }
        /**
         * Handles this view's state first and then the detector, and returns true every time, so
         * the layout owns the gesture and its onTouchEvent never runs.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun handleTouch(layout: ScalingRelativeLayout, view: View, event: MotionEvent): Boolean {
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
                    // A released long press counts as a click unless long clicks are handled separately
                    if(layout.longPressed) {
                        // If long clicks were enabled during the long press, longPressed stayed
                        // false and nothing is clicked here.
                        if (!layout.longClickEnabled) layout.dispatchClick()
                    }
                }
            }
            // Every action goes to the detector, even after it has been handled above.
            layout.gestureDetector?.onTouchEvent(event)
            return true
        }
    }
    private fun handleMove(event: MotionEvent) {

        eventX = event.x
        eventY = event.y

        deltaX = eventX - downX
        deltaY = eventY - downY

        // Delta sizes are in raw pixels: from x=20 to x=23, deltaX is 3 > 2. Only the press
        // animation is reverted; the pending gesture continues.
        if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
            ViewUtils.animateRelease(this)
        }
    }

    /**
     * Runs when a parent takes the gesture, so the cancelled long press cannot click later.
     */
    private fun cancelPress() {
        longPressed = false
        ViewUtils.animateRelease(this)
    }
    /**
     * The listener runs from the animation callback, while longPressed is reset immediately so
     * that one release gives one click.
     */
    private fun dispatchClick() {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingRelativeLayout)
            clickListener?.onClick(this@ScalingRelativeLayout)
        }

        longPressed = false

    }
    /**
     * Called by every constructor; a second call replaces the detector and the touch listener.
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
     * With long clicks enabled but no listener set, this only undoes the press animation.
     */
    override fun onLongPress(e: MotionEvent?) {
        if (longClickEnabled) {
            longClickListener?.onClick(this)
            ViewUtils.animateRelease(this)
        }
        else longPressed = true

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
     * Repeats the press animation, because a fast tap may lift before onShowPress.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        ViewUtils.animatePress(this)
        return true
    }

    /**
     * A second quick tap ends here without a click, because the detector then skips
     * onSingleTapConfirmed.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * Held back by the detector until a double tap is ruled out, so the click comes after that
     * delay.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingRelativeLayout)
            clickListener?.onClick(this@ScalingRelativeLayout)
        }
        return true
    }
}
