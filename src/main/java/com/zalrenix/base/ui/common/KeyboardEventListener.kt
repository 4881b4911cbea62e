/*
 * Reports whether the keyboard is open or closed to a callback. It reports once with the current
 * state on construction, then on each layout pass where the state differs from the last one seen.
 * It observes the activity's lifecycle and keeps its global layout listener attached only between
 * resume and pause.
 */
package com.zalrenix.base.ui.common

import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.ui.getContentView
import app.util.ui.isKeyboardOpen

class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val callback: (Boolean) -> Unit,
) : LifecycleObserver {

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

        // Captured when the listener is created, so the first layout pass reports only a real
        // change.
        private var wasKeyboardOpen = activity.isKeyboardOpen()

        override fun onGlobalLayout() {
            val isKeyboardOpen = activity.isKeyboardOpen()
            if (isKeyboardOpen != wasKeyboardOpen) {
                onKeyboardStateChanged(isKeyboardOpen)
                wasKeyboardOpen = isKeyboardOpen
            }
        }
    }

    init {
        // Initial state
        onKeyboardStateChanged(activity.isKeyboardOpen())
        activity.lifecycle.addObserver(this)
        registerLayoutListener()
    }

    private fun onKeyboardStateChanged(isKeyboardOpen: Boolean) {
        if (isKeyboardOpen) {
            callback(true)
        } else if (!isKeyboardOpen) {
            callback(false)
        }
    }

    private fun registerLayoutListener() {
        // Removing first keeps a second resume, or the init call followed by resume, from adding
        // the same listener twice.
        unregisterLayoutListener()
        activity.getContentView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun unregisterLayoutListener() {
        activity.getContentView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The layout listener is removed on pause and added again on resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        unregisterLayoutListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        registerLayoutListener()
    }
}
