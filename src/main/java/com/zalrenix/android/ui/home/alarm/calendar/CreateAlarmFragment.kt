/*
 * Edits the alarm passed in its arguments and saves it. The view is filled from the alarm: name,
 * hour and minute pickers, weekday boxes and the date line. time holds the edited date; picking a
 * date sets only its day and clears the weekdays. Save reads the pickers and boxes into time and
 * the alarm, cancels any old request and schedules a new one. It then stores the alarm in the list
 * and leaves the screen.
 */
package com.zalrenix.android.ui.home.alarm.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.prefs.PreferenceStore
import app.util.DateUtils
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.alarm.AlarmScheduler
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Alarm
import com.mystery.oracles.android.R
import java.util.Calendar
import javax.inject.Inject

/**
 * New or edited alarm: name, time, weekdays, or a date for an alarm that rings once. Saving
 * schedules it and stores it in the alarm list.
 */
class CreateAlarmFragment : AlarmBaseFragment() {

    /**
     * Used here only to drop save clicks that come too fast.
     */
    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    /**
     * The host must be a HomeActivity; any other activity makes this cast throw.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    /**
     * The arguments must hold an alarm or !! throws. The fragment changes this instance directly
     * and then saves it.
     */
    private val alarm: Alarm by lazy { requireArguments().getParcelable<Alarm>(HomeActivity.KEY_ALARM)!! }

    /**
     * False when the key is absent, so such an alarm is saved as new.
     */
    private val isEdit: Boolean by lazy { requireArguments().getBoolean(HomeActivity.KEY_IS_EDIT) }

    /**
     * The alarm's date and time as they are being edited; the pickers set its hour and minute.
     */
    private val time = Calendar.getInstance()

    /**
     * Sunday to Saturday, the same order as the index-based day arrays in onViewCreated and save.
     */
    private val dayIds = intArrayOf(
        ResourceIds.radioSunday, ResourceIds.radioMonday, ResourceIds.radioTuesday, ResourceIds.radioWednesday,
        ResourceIds.radioThursday, ResourceIds.radioFriday, ResourceIds.radioSaturday
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_alarm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.setCurrentScreen(if (isEdit) Screen.EDIT_NOTIFICATION else Screen.NEW_NOTIFICATION)
        // time must be set before the pickers and the date line read it.
        time.timeInMillis = alarm.timeset

        view.findViewById<AppCompatEditText>(ResourceIds.edNotificationName)!!.setText(alarm.name)
        with(view.findViewById<NumberPicker>(ResourceIds.wheelPickerHour)!!) {
            minValue = 0
            maxValue = 23
            value = time[Calendar.HOUR_OF_DAY]
        }
        with(view.findViewById<NumberPicker>(ResourceIds.wheelPickerMinute)!!) {
            minValue = 0
            maxValue = 59
            value = time[Calendar.MINUTE]
        }
        val days = booleanArrayOf(
            alarm.isSunday, alarm.isMonday, alarm.isTuesday, alarm.isWednesday,
            alarm.isThursday, alarm.isFriday, alarm.isSaturday
        )
        // Box i takes flag i, so the Sunday box shows isSunday.
        dayIds.forEachIndexed { index, id -> view.findViewById<AppCompatCheckBox>(id)!!.isChecked = days[index] }
        showDate()

        view.findViewById<AppCompatImageView>(ResourceIds.ivCalendar)!!.setOnClickListener {
            CalendarDialogFragment().apply {
                listener = object : CalendarDialogFragment.OnDateSelectedListener {
                    override fun onDateSelected(time: Long) = onDatePicked(time)
                }
            }.showCalendar(childFragmentManager)
        }
        view.findViewById<AppCompatTextView>(ResourceIds.tvSave)!!.setOnClickListener {
            if (!appManager.isClickThrottled) {
                save()
            }
        }
    }

    /**
     * A picked date makes the alarm ring once, on that date.
     */
    private fun onDatePicked(date: Long) {
        val picked = Calendar.getInstance().apply { timeInMillis = date }
        // Only the date changes; the hour and minute are read from the pickers at save.
        time.set(picked[Calendar.YEAR], picked[Calendar.MONTH], picked[Calendar.DAY_OF_MONTH])
        // All weekday boxes are cleared, so the next save stores no weekday flag.
        dayIds.forEach { requireView().findViewById<AppCompatCheckBox>(it)!!.isChecked = false }
        showDate()
    }

    private fun showDate() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvDateResult)!!.text =
            DateUtils.formatTime(time.timeInMillis, "EEE, MMM dd, yyyy", appPreferences.getSelectedLanguage())
    }

    private fun save() {
        val view = requireView()
        // The boxes are read by index, matching the order in dayIds, so days[0] is Sunday.
        val days = dayIds.map { view.findViewById<AppCompatCheckBox>(it)!!.isChecked }
        time.set(Calendar.HOUR_OF_DAY, view.findViewById<NumberPicker>(ResourceIds.wheelPickerHour)!!.value)
        time.set(Calendar.MINUTE, view.findViewById<NumberPicker>(ResourceIds.wheelPickerMinute)!!.value)
        // Seconds and milliseconds are zeroed, so 07:30 rings at 07:30:00.000, not at seconds left
        // over from the old timeset.
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)

        val alarms = appPreferences.getAlarmList()
        with(alarm) {
            if (!isEdit) {
                // A new alarm gets one more than the largest stored id: ids 1 and 4 give 5, and an
                // empty list gives 1.
                alarmId = (alarms.maxOfOrNull { it.alarmId } ?: 0) + 1
            }
            name = view.findViewById<AppCompatEditText>(ResourceIds.edNotificationName)!!.text.toString()
            timeset = time.timeInMillis
            isSunday = days[0]
            isMonday = days[1]
            isTuesday = days[2]
            isWednesday = days[3]
            isThursday = days[4]
            isFriday = days[5]
            isSaturday = days[6]
            isEnable = true
            // Cancelling first stops an edited alarm's old request before the new one is enqueued.
            AlarmScheduler.cancelAlarm(this)
            // scheduleAlarm also moves timeset to the next trigger, so the stored time can fall on
            // a later day than the one picked.
            uuid = AlarmScheduler.scheduleAlarm(this)
        }
        AlarmScheduler.updateAlarm(alarms, alarm)
        appPreferences.setAlarmList(alarms)
        homeActivity.onBackPressed()
    }
}
