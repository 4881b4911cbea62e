/*
 * Lets the user choose where cards are drawn from: top of deck, a grid or a list. Each option has
 * a text label and a checkbox, and tapping either one reports the matching DrawFrom to the
 * listener and then dismisses the dialog. Callers set drawMode before showing, so that show() can
 * tick the current choice.
 */
package com.zalrenix.android.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.ScalingCheckbox
import com.zalrenix.base.entity.DrawFrom
import com.zalrenix.base.ui.BaseDialog
import com.mystery.oracles.android.R
import kotlin.math.min

class DrawFromDialog(context: Context) : BaseDialog(context) {

    interface DrawModeListener {
        fun onDrawModeSelected(drawMode: DrawFrom)
    }

    /**
     * Optional; when null, taps still dismiss the dialog but no choice is reported.
     */
    var listener: DrawModeListener? = null
    /**
     * Read only in show(), so it must be set before show() for the right box to be ticked.
     */
    var drawMode: DrawFrom = DrawFrom.Default

    override fun initView() {
        setContentView(R.layout.dialog_draw_from)
        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        // Based on the display's shorter side. Phones subtract the _24sdp offset, so 1080 px minus
        // a 60 px offset gives 1020 px, while tablets take 65 percent.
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
        window?.setLayout(/* width = */ dialogWidth, /* height = */ WRAP_CONTENT)

        findViewById<AppCompatTextView>(ResourceIds.tvTopOfDeck).setOnClickListener {
            listener?.onDrawModeSelected(DrawFrom.Default)
            dismiss()
        }
        findViewById<AppCompatTextView>(ResourceIds.tvGridOfCard).setOnClickListener {
            listener?.onDrawModeSelected(DrawFrom.GridOfCards)
            dismiss()
        }
        findViewById<AppCompatTextView>(ResourceIds.tvListOfCards).setOnClickListener {
            listener?.onDrawModeSelected(DrawFrom.ListOfCards)
            dismiss()
        }
        findViewById<ScalingCheckbox>(ResourceIds.cbTopOfDeck).setOnClickListener {
            listener?.onDrawModeSelected(DrawFrom.Default)
            dismiss()
        }
        findViewById<ScalingCheckbox>(ResourceIds.cbGridOfCards).setOnClickListener {
            listener?.onDrawModeSelected(DrawFrom.GridOfCards)
            dismiss()
        }
        findViewById<ScalingCheckbox>(ResourceIds.cbListOfCards).setOnClickListener {
            listener?.onDrawModeSelected(DrawFrom.ListOfCards)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Only the box matching drawMode is set here; the other boxes keep whatever state the
        // layout gives them.
        when (drawMode) {
            DrawFrom.Default -> {
                findViewById<ScalingCheckbox>(ResourceIds.cbTopOfDeck).isChecked = true
            }

            DrawFrom.Grid -> {
                findViewById<ScalingCheckbox>(ResourceIds.cbGridOfCards).isChecked = true
            }

            DrawFrom.List -> {
                findViewById<ScalingCheckbox>(ResourceIds.cbListOfCards).isChecked = true
            }
        }
    }

    override fun isCancelable() = true
}
