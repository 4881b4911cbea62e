package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import c.h.k.e_2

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
     * Every constructor assigns this before any touch can reach onTouchEvent.
     */
    private lateinit var gestureDetector: e_2
    fun setupGestureDetector() {
        gestureDetector = e_2(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Zoomed in far enough: reset, otherwise zoom in
                if (engine.K() >= 2.5f) {
                    engine.N(1.0f, true)
                } else {
                    engine.q0(1.6f, true)
                }
                return super.onDoubleTap(e)
            }
        })
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Events the detector does not consume fall through to the zoom layout's own pan and pinch
        // handling.
        return if (gestureDetector.a(ev)){
            true
        }else{
            super.onTouchEvent(ev)
        }
    }
}
