/*
 * Tracks when the process goes to the background and comes back. It posts false on each stop and
 * true on each return into a single-event LiveData.
 */
package com.zalrenix.android.platform

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zalrenix.android.base.SingleEventLiveData
import javax.inject.Inject

class AppLifecycleObserver @Inject constructor() : LifecycleObserver {

    private var inBackground = false
    private val foregroundState = SingleEventLiveData<Boolean>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        inBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        // Only onStop sets the flag, so the first start after creation posts nothing. True is
        // posted only for a return from the background.
        if (!inBackground) {
            return
        }
        Log.d(TAG, "From background to foreground")
        foregroundState.postValue(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        inBackground = true
        Log.d(TAG, "From foreground to background")
        // postValue may be called from any thread. If several values are posted before the main
        // thread runs, observers receive only the last one.
        foregroundState.postValue(false)
    }

    companion object {
        private const val TAG = "AppLifecycleObserver"
    }
}
