/*
 * Asks the user to confirm logging out in a bottom sheet that expands fully before its first draw.
 * Only the logout button runs the listener lambda, and it then dismisses the sheet. Cancel, or any
 * other way of closing, dismisses without calling the listener.
 */
package com.zalrenix.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mystery.oracles.android.R

class LogoutDialog : BottomSheetDialogFragment() {

    var listener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_logout, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so the lambda is not held past the view; a reused instance needs
        // the listener assigned again.
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the bottom sheet fully before it is first drawn
        OneShotPreDrawListener.add(view, ExpandSheetRunnable(view, this))
        requireView().findViewById<TextViewAutoScale>(ResourceIds.tvLogout)
            .setOnClickListener { onLogoutClicked(it) }
        requireView().findViewById<TextViewAutoScale>(ResourceIds.tvCancel)
            .setOnClickListener { onCancelClicked(it) }
    }

    private fun onLogoutClicked(view: View) {
        listener?.invoke()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        // Dismisses without a callback, so the caller hears nothing when the user backs out.
        dismiss()
    }

    private class ExpandSheetRunnable(
        private val view: View,
        private val fragment: LogoutDialog
    ) :
        Runnable {
        override fun run() {
            // Throws if the fragment has no dialog; a peek height of 0 means a collapsed sheet
            // shows nothing.
            val dialog = fragment.dialog!!
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior = BottomSheetBehavior.from(sheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBehavior.peekHeight = 0

        }
    }
}
