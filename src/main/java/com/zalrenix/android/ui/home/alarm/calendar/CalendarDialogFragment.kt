/*
 * Shows a bottom-sheet date picker whose chosen day is kept in one Calendar and passed to the
 * listener only when Done is tapped. showCalendar opens it: it shows the sheet at once with
 * showNow, then resets the calendar to tomorrow and sets the CalendarView's selected date to that
 * and its minimum date to now. Picking a day changes only the calendar's year, month and day, so
 * the time of day from the reset is kept. Cancel dismisses the sheet without telling the listener.
 */
package com.zalrenix.android.ui.home.alarm.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.ui.customViews.TextViewAutoScale
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mystery.oracles.android.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class CalendarDialogFragment
@Inject constructor() : BottomSheetDialogFragment() {
    private val calendar = Calendar.getInstance()
    var listener: OnDateSelectedListener? = null

    interface OnDateSelectedListener {
        fun onDateSelected(time: Long)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
        com.mystery.oracles.android.R.layout.dialog_calendar,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once before the first draw, when the dialog's sheet container exists; it forces the
        // sheet fully open, and a peek height of 0 leaves a collapsed sheet with no visible
        // height.
        view.doOnPreDraw {
            val dialog = dialog!!
            val bottomSheet = dialog.findViewById<View>(com.mystery.oracles.android.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }

        view.findViewById<TextViewAutoScale>(ResourceIds.tvCancel).setOnClickListener {
            dismiss()
        }

        // Month arrives zero-based, as Calendar.MONTH expects, so it is stored unchanged.
        view.findViewById<CalendarView>(ResourceIds.calendarView).setOnDateChangeListener { _ , year, month, dayOfMonth ->
            calendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
        }

        view.findViewById<TextViewAutoScale>(ResourceIds.tvDone).setOnClickListener {
            // The result is the picked day at the time of day when the sheet was opened; with no
            // pick, it is the preselected tomorrow.
            listener?.onDateSelected(calendar.timeInMillis)
            dismiss()
        }
    }

    fun showCalendar(fragmentManager: FragmentManager) {
        // A second call while the sheet is already added does nothing, so the preselection is not
        // reset under the user.
        if (!isAdded) {
            // showNow runs the transaction at once, so the view exists for the lines below; with a
            // deferred show, view would still be null and the non-null assertions would throw.
            showNow(fragmentManager, null)

            // The calendar is reset to the current time on each showing, so the preselected date
            // is one day later than that. The time of day is kept.
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            view?.findViewById<CalendarView>(ResourceIds.calendarView)!!.date = calendar.time.time
            // Days before today become unselectable.
            view?.findViewById<CalendarView>(ResourceIds.calendarView)!!.minDate = Date().time
        }
    }
}
