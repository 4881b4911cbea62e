/*
 * Both overrides throw AbstractMethodError, so any call to initView or isCancelable fails at
 * runtime.
 */
package com.zalrenix.android.ui.dialog

import android.content.Context
import com.zalrenix.base.ui.BaseDialog

/**
 * Placeholder dialog whose members are not implemented.
 */
class DialogStub protected constructor(context: Context) : BaseDialog(context) {
    override fun initView() {
        throw AbstractMethodError()
    }

    override fun isCancelable(): Boolean {
        throw AbstractMethodError()
    }
}
