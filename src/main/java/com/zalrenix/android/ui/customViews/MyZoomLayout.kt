/*
 * A ZoomLayout that adds a double-tap gesture, zooming in on each tap until a limit and then
 * resetting, while other touches keep ZoomLayout's own handling.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat

import com.otaliastudios.zoom.ZoomLayout

class MyZoomLayout : ZoomLayout {
    constructor(context: Context) : super(context) {
        setupGestureDetector()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupGestureDetector()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupGestureDetector()
    }

    /**
     * It has no initializer, so the value set by setupGestureDetector during construction stands
     * even though it is declared after the constructors.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    fun setupGestureDetector() {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Zoomed in far enough: reset, otherwise zoom in
                if (engine.zoom >= 2.5f) {
                    engine.zoomTo(1.0f, true)
                } else {
                    engine.zoomBy(1.6f, true)
                }
                return super.onDoubleTap(e)
            }
        })
    }

    /**
     * Events the detector does not report as handled go on to ZoomLayout, so pinch and pan still
     * work.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (gestureDetector.onTouchEvent(ev)){
            true
        }else{
            super.onTouchEvent(ev)
        }
    }
}
