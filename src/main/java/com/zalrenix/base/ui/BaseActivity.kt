/*
 * Gives subclass activities a coroutine scope on the main dispatcher, tied to one Job that is
 * cancelled when the activity is destroyed.
 */
package com.zalrenix.base.ui

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity : Hilt_BaseActivity(), CoroutineScope {

    private val job = Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onDestroy() {
        // This cancels every coroutine launched in this scope before teardown; the Job is a val
        // and is never replaced.
        coroutineContext.cancel()
        super.onDestroy()
    }
}
