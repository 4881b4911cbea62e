/*
 * Adds press, release and click animations from ViewUtils to an AppCompatTextView, which handles
 * clicks itself instead of through the framework. The constructors call initGestures, which
 * installs a touch listener. That listener records the down point, undoes the press on movement or
 * cancel, and clicks on release after a long press, then hands the event to a
 * GestureDetectorCompat whose callbacks are this class. There is no long-click listener: a long
 * press followed by release produces the same click as a tap.
 */
package com.zalrenix.android.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GestureDetectorCompat
import com.zalrenix.android.spread.ViewUtils
import kotlin.math.abs

open class ScalingTextView: AppCompatTextView, GestureDetector.OnGestureListener,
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
     * Not given to super, so View.performClick does not reach it; only onSingleTapConfirmed and
     * dispatchClick invoke it.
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
     * The base View is not told about the listener, so this call does not change clickability.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * Set on every long press and read on ACTION_UP; cancelPress and dispatchClick reset it.
     */
    private var longPressed = false

    companion object {
        /**
         * Fetches the listener at call time, so a click callback that runs later uses the current
         * listener.
         */
        fun getClickListener(view: ScalingTextView): OnClickListener? {
            return view.clickListener
        }

        /**
         * Handles each event itself before the detector and always returns true, so the view keeps
         * every event and its own onTouchEvent does not run.
         */
        private fun handleTouch(
            layout: ScalingTextView,
            view: View,
            event: MotionEvent,
        ): Boolean {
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
                        // A held press released after onLongPress therefore clicks once, here
                        // rather than through onSingleTapConfirmed.
                        layout.dispatchClick()
                    }
                }
            }
            // The detector's result is ignored; only its callbacks act.
            layout.gestureDetector?.onTouchEvent(event)
            return true
        }
    }
    private fun handleMove(event: MotionEvent) {

        eventX = event.x
        eventY = event.y

        deltaX = eventX - downX
        deltaY = eventY - downY

        // Delta sizes are in raw pixels: a down at y=12 and a move to y=15 gives deltaY 3 >
        // 2. Only the animation is reverted.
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
     * longPressed is cleared straight away, not in the animation callback, so the same long press
     * cannot click twice.
     */
    private fun dispatchClick() {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingTextView)
            clickListener?.onClick(this@ScalingTextView)
        }

        longPressed = false

    }
    /**
     * Every constructor calls this; a second call replaces the detector and the touch listener.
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
     * No listener is called here; the click waits until the finger lifts.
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
     * Animates the press here as well, because a quick tap can lift before onShowPress runs.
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
     * Called only after the double-tap wait passes with no second tap, so a single tap clicks
     * after that delay.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingTextView)
            clickListener?.onClick(this@ScalingTextView)
        }
        return true
    }
}
