/*
 * Makes a FrameLayout react to touch with press, release and click animations from ViewUtils,
 * handling clicks itself instead of through the platform. Each constructor calls initGestures,
 * which installs a touch listener. That listener updates the view's own state for down, move,
 * cancel and up, then passes the same event to a GestureDetectorCompat whose callbacks are this
 * class. A quick tap animates a press, then clicks once the detector confirms it was a single tap.
 * A held press either fires the long-click listener at once or sets longPressed, so that lifting
 * the finger dispatches an ordinary click.
 */
package com.zalrenix.android.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.zalrenix.android.spread.ViewUtils
import kotlin.math.abs

open class ScalingFrameLayout: FrameLayout, GestureDetector.OnGestureListener,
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
     * Not handed to the base View, so the framework's performClick never reaches it; only
     * onSingleTapConfirmed and dispatchClick call it.
     */
    private var clickListener: OnClickListener? = null

    /**
     * An OnClickListener, so a long press is reported through onClick.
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
     * Follows whether a long-click listener is set; while false, a long press becomes a normal
     * click on release.
     */
    private var longClickEnabled = false

    /**
     * Does not call super, so this call leaves the view's own clickable state unchanged.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    fun setOnLongClick(longClickListener: OnClickListener?) {
        this.longClickListener = longClickListener
        longClickEnabled = longClickListener != null
    }

    /**
     * Set only by onLongPress and cleared by cancelPress or dispatchClick; ACTION_UP clicks only
     * while it is true.
     */
    private var longPressed = false

    companion object {
        /**
         * Reads the field when called, so a click callback that runs after an animation uses
         * whatever listener is current then.
         */
        fun getClickListener(view: ScalingFrameLayout): OnClickListener? {
            return view.clickListener
        }

        /**
         * Does its own bookkeeping before the detector sees the event, so a pending long press is
         * clicked on ACTION_UP before the detector handles the release. It always returns true, so
         * the view consumes every event and its own onTouchEvent does not run.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun handleTouch(layout: ScalingFrameLayout, view: View, event: MotionEvent): Boolean {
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
                        if (!layout.longClickEnabled) layout.dispatchClick()
                    }
                }
            }
            // Every action is forwarded, including those handled above; the result is ignored, so
            // the detector callbacks' return values have no effect.
            layout.gestureDetector?.onTouchEvent(event)
            return true
        }
    }
    private fun handleMove(event: MotionEvent) {

        eventX = event.x
        eventY = event.y

        deltaX = eventX - downX
        deltaY = eventY - downY

        // Delta sizes are in raw pixels. A down at x=10 and a move to x=13 gives deltaX 3 >
        // 2. Only the press animation is reverted; longPressed and the detector's gesture are left
        // as they are.
        if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
            ViewUtils.animateRelease(this)
        }
    }

    /**
     * Clearing longPressed stops a gesture taken over by a parent from clicking on a later up.
     */
    private fun cancelPress() {
        longPressed = false
        ViewUtils.animateRelease(this)
    }
    /**
     * longPressed is reset right after the animation starts, not in its callback, so a following
     * up does not click again.
     */
    private fun dispatchClick() {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingFrameLayout)
            clickListener?.onClick(this@ScalingFrameLayout)
        }

        longPressed = false

    }
    /**
     * Every constructor calls this; calling it again replaces both the detector and the touch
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
     * With a long-click listener set, the press is answered at once and the scale is undone;
     * otherwise the click waits for the finger to lift.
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
     * Also animates the press, because a quick tap may lift before onShowPress is called.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        ViewUtils.animatePress(this)
        return true
    }

    /**
     * With this listener set, two quick taps end here instead of in onSingleTapConfirmed, so a
     * double tap produces no click.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * The detector holds this back until a second tap can no longer follow, so a single tap clicks
     * only after that wait.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingFrameLayout)
            clickListener?.onClick(this@ScalingFrameLayout)
        }
        return true
    }
}
