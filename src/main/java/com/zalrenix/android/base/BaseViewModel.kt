package com.zalrenix.android.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.l1
import kotlinx.coroutines.s0

open class BaseViewModel : ViewModel(), CoroutineScope {
    private val job = l1.b(null, 1, null)

    override val coroutineContext: CoroutineContext
        get() = s0.c().plus(job)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
