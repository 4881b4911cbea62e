/*
 * Ticks once a second and forwards each tick, as whole seconds left, and the finish to an optional
 * listener.
 */
package com.zalrenix.android.timer

import android.os.CountDownTimer
import android.text.format.DateUtils

class CountdownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
    interface Listener {
        fun onTick2(currentSeconds: Long)
        fun onFinished()
    }

    var listener: Listener? = null

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2500 ms left reports 2.
        listener?.onTick2(millisUntilFinished / DateUtils.SECOND_IN_MILLIS)
    }

    override fun onFinish() {
        listener?.onFinished()
    }
}
