/*
 * Shows a saved time and comment in a dialog whose width comes from the device's shorter screen
 * side. Callers assign time and comment, then call show(), which fills the two text views after
 * the base show. The close label dismisses it.
 */
package com.zalrenix.android.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.CustomScrollTextView
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R
import kotlin.math.min

class CommentDetailDialog(context: Context) : BaseDialog(context) {

    lateinit var time: String

    lateinit var comment: String

    override fun initView() {
        setContentView(R.layout.dialog_comment_detail)

        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        // Using the shorter display side keeps the width the same in either orientation: a
        // 1080x2340 phone gives 1080 * 0.8 = 864 px, and a tablet uses 0.65 instead.
        val dialogWidth = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ) * (if (isTablet) .65f else .8f)
        window?.setLayout(
            /* width = */ dialogWidth.toInt(),
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        )

        findViewById<TextViewAutoScale>(ResourceIds.tvClose)
            .setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        findViewById<AppCompatTextView>(ResourceIds.tvTime).text = time
        findViewById<CustomScrollTextView>(ResourceIds.tvMemory).text = comment
    }

    override fun isCancelable(): Boolean = true
}
