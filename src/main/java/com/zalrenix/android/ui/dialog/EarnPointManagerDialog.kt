/*
 * Presents a bottom sheet showing the user's point balance and daily ad counter, with a button to
 * watch a video ad and earn points. The caller shows it through showEarnPoints, which adds the
 * fragment synchronously and then fills the views. While the sheet is open, updateCounters may be
 * called again to refresh the figures. A pre-draw hook expands the sheet once, and a tap on the ad
 * button notifies the listener and dismisses. The listener is dropped when the view is destroyed,
 * so it must be set again whenever the view is recreated.
 */
package com.zalrenix.android.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentManager
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.DrawableCenterScalingTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mystery.oracles.android.R

class EarnPointManagerDialog : BottomSheetDialogFragment() {

    /**
     * Runs once through OneShotPreDrawListener. It needs the fragment's dialog to exist, because
     * dialog!! throws otherwise, and it finds the Material sheet container by its
     * design_bottom_sheet id.
     */
    private class ExpandSheetRunnable(
        private val view: View,
        private val fragment: EarnPointManagerDialog
    ) :
        Runnable {
        override fun run() {
            val dialog = fragment.dialog!!
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior = BottomSheetBehavior.from(sheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With a peek height of 0 the collapsed state shows none of the sheet.
            sheetBehavior.peekHeight = 0

        }
    }

    interface OnWatchAdListener {
        fun onWatchAdClick()
    }

    var listener: OnWatchAdListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must take effect before the dialog is created, so it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_earn_point_manager, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so the callback is not kept after the view is gone.
        listener = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the bottom sheet fully before it is first drawn
        OneShotPreDrawListener.add(view, ExpandSheetRunnable(view, this))

        requireView().findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd)
            .setOnClickListener { onWatchAdClicked(it) }

    }

    @SuppressLint("SetTextI18n")
    fun showEarnPoints(
        fragmentManager: FragmentManager,
        tag: String,
        myPoint: Int,
        pointPerVideo: Int,
        watchedAdNumber: Int,
        maxWatchedAdNumberPerDay: Int
    ) {
        // A second call while the fragment is added does nothing, not even a counter refresh;
        // updateCounters covers that. showNow commits at once, so requireView() works on the next
        // lines.
        if (!isAdded) {
            showNow(fragmentManager, tag)
            updateCounters(myPoint, watchedAdNumber, maxWatchedAdNumberPerDay)
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvLabelPointEarnPerVideo).text =
                String.format(
                    getString(R.string.dialog_earn_point_label_point_earn_per_video),
                    pointPerVideo
                )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCounters(myPoint: Int, watchedAdNumber: Int, maxWatchedAdNumberPerDay: Int) {
        // The fallback stays local, so the caller's value is untouched. For example, 6 watched
        // with a limit of 0 shows 6/6 and disables the button.
        var adNumber = maxWatchedAdNumberPerDay
        // Fall back to a default daily limit when none is set
        if (adNumber <= 0) {
            adNumber = 6
        }
        // requireView() throws when no view exists, so this must only run while the sheet is
        // shown.
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvStone).text =
            myPoint.toString()
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvEarnPointCount)
            .text =
            "$watchedAdNumber/$adNumber"
        if (watchedAdNumber < adNumber) {
            requireView().findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd)
                .run {
                    alpha = 1.0f
                    isEnabled = true
                }
        } else {
            requireView().findViewById<DrawableCenterScalingTextView>(ResourceIds.tvWatchVideoAd)
                .run {
                    alpha = 0.5f
                    isEnabled = false
                }
        }
    }

    private fun onWatchAdClicked(view: View) {
        listener?.onWatchAdClick()
        dismiss()
    }
}
