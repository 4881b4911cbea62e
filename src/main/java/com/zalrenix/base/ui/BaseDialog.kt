/*
 * Gives subclass dialogs a main-dispatcher coroutine scope that is cancelled on dismiss or on
 * window detach, and a titleless, transparent window whose content initView builds during
 * onCreate.
 */
package com.zalrenix.base.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseDialog(context: Context) : Dialog(context), CoroutineScope {

    private var job = Job()

    override fun show() {
        // Coroutines launched on a cancelled Job are cancelled at once, so a dialog shown again
        // after dismiss gets a new Job.
        if (job.isCancelled) job = Job()
        super.show()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This must run before any content view is added, which is why it comes before initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setCancelable(isCancelable())

        initView()
    }

    override fun dismiss() {
        super.dismiss()
        coroutineContext.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    protected abstract fun initView()

    protected abstract fun isCancelable(): Boolean

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineContext.cancel()
    }

    companion object
}
