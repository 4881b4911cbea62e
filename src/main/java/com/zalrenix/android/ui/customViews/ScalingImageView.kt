/*
 * Gives an AppCompatImageView a scaling press animation and its own click handling on top of a
 * GestureDetectorCompat. Each constructor calls initGestures, which sets a touch listener. That
 * listener records the down point, undoes the press animation on movement or cancel, clicks on
 * release after a long press, and then forwards the event to the detector. Long-click behaviour
 * depends on two independent settings, setLongClickEnabled and setOnLongClick. If long clicks are
 * enabled, a long press calls the long-click listener; if not, the long press becomes a normal
 * click when the finger lifts. release() drops the click listener and the detector, after which
 * touches are still consumed but no tap or long press is recognised.
 */
package com.zalrenix.android.ui.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import com.zalrenix.android.spread.ViewUtils
import kotlin.math.abs

open class ScalingImageView: AppCompatImageView, GestureDetector.OnGestureListener,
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
     * Kept privately instead of in the base View, so performClick does not reach it; clicks come
     * only from the detector path.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Set apart from longClickEnabled: enabling long clicks with this still null makes a long
     * press only undo the animation, with no click.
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
     * Read both in onLongPress and on ACTION_UP, so it is best changed between gestures rather
     * than during one.
     */
    private var longClickEnabled = false
    fun setLongClickEnabled(isEnable: Boolean) {
        longClickEnabled = isEnable
    }

    /**
     * super is not called, so the view's clickable flag is not changed here.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * Does not enable long clicks by itself; setLongClickEnabled(true) is also needed.
     */
    fun setOnLongClick(longClickListener: OnClickListener?) {
        this.longClickListener = longClickListener
    }

    /**
     * Set only by onLongPress while long clicks are disabled; ACTION_UP turns it into a click and
     * dispatchClick clears it.
     */
    private var longPressed = false

    companion object {
        /**
         * Read at the moment it is called, so after release() the callbacks below find null and
         * call nothing.
         */
        fun getClickListener(view: ScalingImageView): OnClickListener? {
            return view.clickListener
        }

        /**
         * Updates this view's state before the detector sees the event and always returns true, so
         * the view keeps every event of the gesture and onTouchEvent is skipped.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun handleTouch(layout: ScalingImageView, view: View, event: MotionEvent): Boolean {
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
            // Once release() has nulled the detector, only the bookkeeping above still runs for
            // each touch.
            layout.gestureDetector?.onTouchEvent(event)
            return true
        }
    }
    private fun handleMove(event: MotionEvent) {

        eventX = event.x
        eventY = event.y

        deltaX = eventX - downX
        deltaY = eventY - downY

        // Delta sizes are in raw pixels: a down at y=40 and a move to y=43 gives deltaY 3 >
        // 2. Only the animation is reverted.
        if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
            ViewUtils.animateRelease(this)
        }
    }

    /**
     * Runs on ACTION_CANCEL, so a gesture taken by a parent leaves no pending long-press click.
     */
    private fun cancelPress() {
        longPressed = false
        ViewUtils.animateRelease(this)
    }
    /**
     * The click runs in the animation callback, but longPressed is reset at once so that only one
     * click comes from a single release.
     */
    private fun dispatchClick() {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingImageView)
            clickListener?.onClick(this@ScalingImageView)
        }

        longPressed = false

    }
    /**
     * Each constructor calls this; the touch listener it sets stays even after release().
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

    /**
     * The long-click listener and the touch listener are left in place; clearing the double-tap
     * listener and the detector stops all gesture callbacks.
     */
    open fun release() {
        clickListener = null

        gestureDetector?.setOnDoubleTapListener(null)
        gestureDetector = null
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
     * With long clicks enabled, the listener fires while the finger is still down and the scale is
     * undone; otherwise the click is postponed to the release.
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
     * Also animates the press, because a quick tap can lift before onShowPress fires.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        ViewUtils.animatePress(this)
        return true
    }

    /**
     * Two quick taps end here and produce no click, because the detector then skips
     * onSingleTapConfirmed for them.
     */
    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return true
    }

    /**
     * The detector waits until a double tap is no longer possible before calling this, so the
     * click comes after that delay.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        ViewUtils.animateClick(this) {
            val clickListener = getClickListener(this@ScalingImageView)
            clickListener?.onClick(this@ScalingImageView)
        }
        return true
    }
}
