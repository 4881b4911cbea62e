package com.zalrenix.android.ui

import android.content.res.Configuration
import com.zalrenix.android.platform.GlideApp
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ScopedFragment : InjectFragment(), CoroutineScope {
    /**
     * One job per fragment view. Cancelling it in onDestroyView stops every coroutine launched
     * in this scope, and a fresh job is then created for the next view. A failing coroutine
     * cancels no other.
     */
    private var job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    override fun onConfigurationChanged(newConfig: Configuration) {
        GlideApp.with(this).onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        coroutineContext.cancel()
        job = SupervisorJob()
        // Failures from Glide's teardown are ignored so that super.onDestroyView always runs.
        try {
            GlideApp.with(this).onDestroy()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onStart() {
        // Glide's request manager is notified before the fragment's own lifecycle call.
        GlideApp.with(this).onStart()
        super.onStart()
    }

    override fun onStop() {
        GlideApp.with(this).onStop()
        super.onStop()
    }

}
