/*
 * Shows a dialog where the user picks how cards are displayed, as one of three CardMode values.
 * initView sizes the window and wires a text label and a ScalingCheckbox for each mode. show()
 * then ticks the checkbox that matches the mode field. A tap on any label or checkbox reports that
 * mode to the optional listener and closes the dialog. The caller must set mode before show() and
 * read the choice from the callback, not from the checkboxes.
 */
package com.zalrenix.android.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.ScalingCheckbox
import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R

class CardDisplayDialog(context: Context) : BaseDialog(context) {
    interface OnModeSelectedListener {
        fun onModeSelected(mode: CardMode?)
    }

    /**
     * Only show() reads this mode, so changing it after showing has no effect until show() runs
     * again; a tap reports a mode but never writes it back here.
     */
    var mode: CardMode = CardMode.BothImageAndMeaning
    var listener: OnModeSelectedListener? = null
    override fun isCancelable() = true

    override fun initView() {
        setContentView(R.layout.dialog_full_screen_cards_show)
        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        // These come from system resources, so they give the full display size. Using min(w, h)
        // keeps the width the same in portrait and landscape. For example, a 1600x2560 tablet gets
        // 1600 * 0.65 = 1040 px.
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
        // The label and the checkbox of each mode lead to the same outcome; the two handlers for a
        // mode differ only in which view was tapped.
        findViewById<AppCompatTextView>(ResourceIds.tvBothImageAndMeaning).setOnClickListener { view: View -> onBothTextClicked(view) }
        findViewById<AppCompatTextView>(ResourceIds.tvCardImage).setOnClickListener { view: View -> onCardImageTextClicked(view) }
        findViewById<AppCompatTextView>(ResourceIds.tvCardMeaning).setOnClickListener { view: View -> onCardMeaningTextClicked(view) }
        findViewById<ScalingCheckbox>(ResourceIds.cbBothImageAndMeaning).setOnClickListener { view: View -> onBothCheckboxClicked(view) }
        findViewById<ScalingCheckbox>(ResourceIds.cbCardImage).setOnClickListener { view: View -> onCardImageCheckboxClicked(view) }
        findViewById<ScalingCheckbox>(ResourceIds.cbCardMeaning).setOnClickListener { view: View -> onCardMeaningCheckboxClicked(view) }
    }

    override fun show() {
        super.show()
        // Runs after super.show() and relies on the layout being in place by then. Only the
        // matching box is set, so any other mode value leaves every box as the layout defines it.
        if (mode == CardMode.BothImageAndMeaning) {
            findViewById<ScalingCheckbox>(ResourceIds.cbBothImageAndMeaning)
                .isChecked = true
        } else if (mode == CardMode.CardImage) {
            findViewById<ScalingCheckbox>(ResourceIds.cbCardImage).isChecked = true
        } else if (mode == CardMode.CardMeaning) {
            findViewById<ScalingCheckbox>(ResourceIds.cbCardMeaning).isChecked = true
        }
    }

    private fun onBothTextClicked(view: View) {
        // The dialog closes whether or not a listener is set, and the other five handlers follow
        // the same pattern.
        if (listener != null) {
            listener?.onModeSelected(CardMode.BothImageAndMeaning)
        }
        dismiss()
    }

    private fun onCardImageTextClicked(view: View) {
        if (listener != null) {
            listener?.onModeSelected(CardMode.CardImage)
        }
        dismiss()
    }

    private fun onCardMeaningTextClicked(view: View) {
        if (listener != null) {
            listener?.onModeSelected(CardMode.CardMeaning)
        }
        dismiss()
    }

    private fun onBothCheckboxClicked(view: View) {
        if (listener != null) {
            listener?.onModeSelected(CardMode.BothImageAndMeaning)
        }
        dismiss()
    }

    private fun onCardImageCheckboxClicked(view: View) {
        if (listener != null) {
            listener?.onModeSelected(CardMode.CardImage)
        }
        dismiss()
    }

    private fun onCardMeaningCheckboxClicked(view: View) {
        if (listener != null) {
            listener?.onModeSelected(CardMode.CardMeaning)
        }
        dismiss()
    }
}
