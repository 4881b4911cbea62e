/*
 * Shows one question in a dialog whose width comes from the shorter display side: 80 percent on
 * phones and 65 percent on tablets. Callers set question before show(), which writes it into the
 * scrolling text view after the base show. The close label dismisses it.
 */
package com.zalrenix.android.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.CustomScrollTextView
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R
import kotlin.math.min

class QuestionDetailDialog(context: Context) : BaseDialog(context) {

    /**
     * Because this is lateinit, reading it in show() before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var question: String

    override fun initView() {
        setContentView(R.layout.dialog_question_detail)

        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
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
        findViewById<CustomScrollTextView>(ResourceIds.tvQuestion)
            .text = question
    }

    override fun isCancelable() = true
}
