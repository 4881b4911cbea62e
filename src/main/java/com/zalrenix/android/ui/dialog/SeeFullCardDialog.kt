/*
 * Shows full card content in a dialog sized from the shorter display side that reports
 * isCancelable as false. The close icon notifies the optional DismissListener before dismissing,
 * and the caller updates a countdown label through showCountdown.
 */
package com.zalrenix.android.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.ResourceIds
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R
import kotlin.math.min

class SeeFullCardDialog(context: Context) : BaseDialog(context) {

    companion object

    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface DismissListener {
        fun onClose()
    }

    var listener: DismissListener? = null

    override fun initView() {
        setContentView(R.layout.dialog_see_full_card_content)

        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        val dialogWidth = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ).let { minDimension ->
            if (isTablet) {
                (.65f * minDimension).toInt()
            } else {
                minDimension - context.resources.getDimensionPixelOffset(R.dimen._24sdp)
            }
        }
        window?.setLayout(
            /* width = */ dialogWidth,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        )

        findViewById<AppCompatImageView>(ResourceIds.ivClose).setOnClickListener {
            listener?.onClose()
            dismiss()
        }
    }

    override fun isCancelable() = false

    /**
     * Looks the label up on each call and formats second into the countdown string resource using
     * the default locale. It needs the content view from initView to be set already.
     */
    fun showCountdown(second: Int) {
        val tvCountdown = findViewById<AppCompatTextView>(ResourceIds.tvCountdown)
        tvCountdown.text = String.format(
            context.getString(R.string.dialog_see_full_card_content_countdown),
            second
        )
    }
}
