/*
 * Turns a checkbox into a gesture-driven button with press animations. Its touch listener records
 * the down position, watches moves and cancels, and forwards every event to a gesture detector.
 * Because the listener always returns true, the checkbox's own click handling never runs. The
 * check state is toggled only by a confirmed single tap or by lifting after a long press; both go
 * through an animated click that then calls the listener stored by the overridden
 * setOnClickListener.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.GestureDetectorCompat
import com.zalrenix.android.spread.ViewUtils
import kotlin.math.abs

open class ScalingCheckbox : AppCompatCheckBox, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {
    constructor(context: Context) : super(context) {
        initGesture()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGesture()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initGesture()
    }

    private var gestureDetector: GestureDetectorCompat? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * Set by onLongPress and cleared when the press is cancelled or toggled; while it is set,
     * ACTION_UP toggles the checkbox.
     */
    private var longPressed: Boolean = false
    /**
     * In pixels. Moves past it in any direction release the press animation.
     */
    private val touchSlop = 2


    private fun trackMove(event: MotionEvent) {
        lastX = event.x
        lastY = event.y
        deltaX = lastX - downX
        deltaY = lastY - downY
        // Movement beyond the slop on either axis, such as 3 pixels, plays the release animation.
        if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
            ViewUtils.animateRelease(this)
        }
    }

    private fun cancelPress() {
        longPressed = false
        ViewUtils.animateRelease(this)
    }


    private fun toggleAndNotify() {
        isChecked = !isChecked
        clickListener?.onClick(this)
    }

    private fun performToggle() {
        ViewUtils.animateClick(this) {
            toggleAndNotify()
        }
        longPressed = false
    }


    fun initGesture() {
        gestureDetector = GestureDetectorCompat(context, this)
        gestureDetector!!.setOnDoubleTapListener(this)
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    trackMove(event)
                }
                MotionEvent.ACTION_CANCEL -> {
                    cancelPress()
                }
                MotionEvent.ACTION_UP -> {
                    if (longPressed) {
                        performToggle()
                    }
                }
            }
            gestureDetector?.onTouchEvent(event)
            true
        }
    }

    override fun onLongPress(e: MotionEvent?) {
        longPressed = true
    }

    override fun onShowPress(e: MotionEvent?) {
        ViewUtils.animatePress(this)
    }

    /**
     * Fires only after the double-tap timeout passes without a second tap, so a double tap, which
     * the handlers below swallow, never toggles the checkbox.
     */
    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        ViewUtils.animateClick(this) {
            toggleAndNotify()
        }
        return true
    }

    /**
     * Shows the press state on lift; the toggle itself waits for onSingleTapConfirmed.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        ViewUtils.animatePress(this)
        return true
    }

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }


    private var clickListener: OnClickListener? = null

    /**
     * Only stores the listener, so the base class never receives it and it runs only from
     * toggleAndNotify.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

}
