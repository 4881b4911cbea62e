/*
 * Asks the user to rate the app, showing a points figure and a message with the app name. The
 * layout is inflated through data binding in initView, and the binding is dropped on dismiss, so
 * getBinding() works only between those two calls. The five-star button closes the dialog and then
 * runs onConfirm, while the later button just closes it.
 */
package com.zalrenix.android.ui.dialog

import android.content.Context
import android.content.res.Resources
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrenix.android.binding.RateDialogBaseBinding
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R
import kotlin.math.min

class RatingDialog(context: Context) : BaseDialog(context) {

    var onConfirm: (() -> Unit)? = null

    /**
     * Formatted into tvPoint once, in initView, so changes made after that are not shown.
     */
    var points: Int = 400

    private var binding: RateDialogBaseBinding? = null

    override fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_rating,
            null,
            false
        )
        setContentView(getBinding().root)

        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        val dialogWidth = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ) * (if (isTablet) .65f else .8f)
        window?.setLayout(
            /* width = */ dialogWidth.toInt(),
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        )

        getBinding().btFiveStar.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }

        getBinding().btLater.setOnClickListener { dismiss() }

        val appName = context.resources.getString(R.string.app_name)
        getBinding().tvPoint.text = String.format(
            context.resources.getString(R.string.rating_dialog_display_point),
            points
        )
        getBinding().tvMessage.text = String.format(
            context.resources.getString(R.string.rating_dialog_message),
            appName
        )
    }

    override fun dismiss() {
        // After this, getBinding() throws NullPointerException from its !! check.
        binding = null
        super.dismiss()
    }

    override fun isCancelable() = false

    private fun getBinding() = binding!!
}
