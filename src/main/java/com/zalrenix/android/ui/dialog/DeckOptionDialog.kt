/*
 * Offers three ways to open a deck: use it free, watch a video ad or spend points. The caller sets
 * the public fields and the listener, then calls show(), which applies those fields to the layout.
 * It shows or hides the ad option, dims and disables options that are unavailable, and fills in
 * the ad counter and the point cost. Each tap forwards to the matching listener method and
 * dismisses the dialog. The fields are read only in show(), so changing them while the dialog is
 * open changes nothing on screen.
 */
package com.zalrenix.android.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.DrawableCenterScalingTextView
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R

class DeckOptionDialog(context: Context) : BaseDialog(context) {

    interface OnDeckOptionListener {
        fun onUseFree()
        fun onWatchVideo()
        fun onPoint()
    }

    /**
     * Ads already watched. show() compares this count with maxWatchedAdPerDay and prints it as the
     * left side of the counter.
     */
    var watchedAdCount: Int = 0
    var maxWatchedAdPerDay: Int = 3
    var freeUseAvailable: Boolean = true
    var myPoint: Int = 0
    /**
     * Points the point option needs, and also that option's text. With both this and myPoint left
     * at 0, the option is enabled because 0 >= 0.
     */
    var pointCost: Int = 0
    var premiumEnabled: Boolean = false
    var listener: OnDeckOptionListener? = null

    override fun isCancelable() = true

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setContentView(R.layout.dialog_option_reading_trial_deck)
        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        // Full display size. On a 1080x1920 phone the width is 1080 minus the _24sdp pixel offset.
        val w = Resources.getSystem().displayMetrics.widthPixels
        val h = Resources.getSystem().displayMetrics.heightPixels
        // Tablets use a fraction of the shorter screen side, phones the side minus a margin
        val width: Int
        width = if (isTablet) {
            (Math.min(w, h) * 0.65f).toInt()
        } else {
            Math.min(w, h) - context.resources.getDimensionPixelOffset(R.dimen._24sdp)
        }
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // All three handlers call the listener if one is set and then dismiss, so the dialog never
        // stays open after a choice.
        findViewById<ScalingTextView>(ResourceIds.tvUseFree).setOnClickListener {
            onUseFreeClicked(
                it
            )
        }
        findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd)
            .setOnClickListener { onWatchVideoClicked(it) }
        findViewById<DrawableCenterScalingTextView>(ResourceIds.tvPoint).setOnClickListener {
            onPointClicked(
                it
            )
        }
    }

    private fun onUseFreeClicked(view: View) {
        listener?.onUseFree()
        dismiss()
    }

    private fun onWatchVideoClicked(view: View) {
        listener?.onWatchVideo()
        dismiss()
    }

    private fun onPointClicked(view: View) {
        listener?.onPoint()
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun show() {
        super.show()
        // premiumEnabled only controls whether the ad option and its two labels are visible. Their
        // enabled state and counter text are still worked out below either way.
        if (premiumEnabled) {
            findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd)
                .visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ResourceIds.tvPremiumVersionAdCount).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(ResourceIds.tvPremiumVersionAd).visibility =
                View.VISIBLE
        } else {
            findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd)
                .visibility = View.GONE
            findViewById<AppCompatTextView>(ResourceIds.tvPremiumVersionAdCount).visibility =
                View.GONE
            findViewById<AppCompatTextView>(ResourceIds.tvPremiumVersionAd).visibility =
                View.GONE
        }
        // Fall back to a default daily limit when none is set
        if (maxWatchedAdPerDay <= 0) {
            // The corrected value is written back to the field. This runs before the comparison
            // and the counter text, so both see it. For example, watchedAdCount 3 with a limit of
            // 0 becomes 3 < 3, which is false, so the ad option is dimmed, disabled and labelled
            // 3/3.
            maxWatchedAdPerDay = 3
        }
        // A disabled view does not run its click listener, so the matching handler cannot fire;
        // alpha 0.5 only marks this visually.
        if (freeUseAvailable) {
            findViewById<ScalingTextView>(ResourceIds.tvUseFree).run {
                alpha = 1.0f
                isEnabled = true
            }
        } else {
            findViewById<ScalingTextView>(ResourceIds.tvUseFree).run {
                alpha = 0.5f
                isEnabled = false
            }
        }
        if (watchedAdCount < maxWatchedAdPerDay) {
            findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd).run {
                alpha = 1.0f
                isEnabled = true
            }
        } else {
            findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd).run {
                alpha = 0.5f
                isEnabled = false
            }
        }
        findViewById<AppCompatTextView>(ResourceIds.tvPremiumVersionAdCount).text =
            "$watchedAdCount/$maxWatchedAdPerDay"
        // An equal balance is enough: 5 points against a cost of 5 enables the option.
        if (myPoint >= pointCost) {
            findViewById<DrawableCenterScalingTextView>(ResourceIds.tvPoint).run {
                alpha = 1.0f
                isEnabled = true
            }
        } else {
            findViewById<DrawableCenterScalingTextView>(ResourceIds.tvPoint).run {
                alpha = 0.5f
                isEnabled = false
            }
        }
        findViewById<DrawableCenterScalingTextView>(ResourceIds.tvPoint).text =
            pointCost.toString()
    }
}
