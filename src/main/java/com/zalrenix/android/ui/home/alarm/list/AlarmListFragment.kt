/*
 * Lists the stored alarms, keeps the scheduler and the stored list in step with what the user does
 * on each row, and fills a header with a countdown to the next enabled alarm. When the view is
 * created, it first advances and saves every stored alarm, then builds the adapter from the stored
 * list sorted, then draws the header. Each row callback updates the scheduler and PreferenceStore
 * and then redraws the header, which rereads storage rather than the adapter's items.
 */
package com.zalrenix.android.ui.home.alarm.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import app.util.DateUtils
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.customViews.ScalingImageView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.alarm.AlarmScheduler
import com.zalrenix.android.ui.home.alarm.AlarmTimeUpdater
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Alarm
import com.mystery.oracles.android.R
import java.util.Calendar
import javax.inject.Inject

class AlarmListFragment : AlarmFragmentBase() {

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var appPreferences: PreferenceStore

    private lateinit var alarmListAdapter: AlarmAdapter

    /**
     * Cast lazily on first use, so the fragment must be hosted by HomeActivity or this throws
     * ClassCastException.
     */
    val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }

    private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }

    companion object

    /**
     * Passes each stored alarm to AlarmTimeUpdater.advanceToNextTrigger and saves the same list
     * object back, so changes made to the alarm objects are kept; it runs before setupAlarmList so
     * the rows and header read the updated times.
     */
    private fun rescheduleAll() {
        with(appPreferences.getAlarmList()) {
            forEach { alarm ->
                AlarmTimeUpdater.advanceToNextTrigger(alarm)
            }

            appPreferences.setAlarmList(this)
        }
    }

    private fun setupAlarmList() {
        val recyclerView = view!!.findViewById<RecyclerView>(ResourceIds.recyclerNotifications)
        // The adapter has already removed the row before onDelete runs, so this only cancels the
        // scheduled alarm and removes it from the stored list.
        alarmListAdapter = AlarmAdapter(onDelete = {
            AlarmScheduler.cancelAlarm(it)
            with(appPreferences.getAlarmList()) {
                AlarmScheduler.removeAlarm(this, it)
                appPreferences.setAlarmList(this)
            }
            Log.e("FUCK", "AlarmListFragment onDelete")
            updateHeader()
        }, onClick = { alarm ->
            homeActivity.openNewNotification(alarm, true)
        }, onOnOff = { alarm, state ->
            AlarmScheduler.cancelAlarm(alarm)
            if (state) {
                // The alarm is scheduled again only when switched on, after the earlier cancel,
                // and the returned id becomes its uuid, which the stored copy then receives
                // through updateAlarm.
                alarm.uuid = AlarmScheduler.scheduleAlarm(alarm)
            }
            alarm.isEnable = state

            with(appPreferences.getAlarmList()) {
                AlarmScheduler.updateAlarm(this, alarm)
                appPreferences.setAlarmList(this)
            }
            updateHeader()
        })
        with(alarmListAdapter) {
            locale = appPreferences.getSelectedLanguage()
            val notifications = appPreferences.getAlarmList()
            // The list is sorted in place by alarmId, newest first, so getAlarmList must return
            // a mutable list.
            if (notifications.size > 1) {
                notifications.sortByDescending { sortKey(it) }
            }
            setHasStableIds(true)
            setItems(notifications)
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = alarmListAdapter

        // Opens the editor with a blank Alarm and false, while tapping a row passes the existing
        // alarm and true; repeated taps are dropped while appManager reports click throttling.
        view!!.findViewById<ScalingImageView>(ResourceIds.ivNewNotification).setOnClickListener { view ->
            if (!appManager.isClickThrottled) {
                homeActivity.openNewNotification(Alarm(), false)
            }
        }
    }


    private fun placeholder() {
    }

    fun sortKey(alarm: Alarm): Int {
        return alarm.alarmId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alarm_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<RecyclerView>(ResourceIds.recyclerNotifications).adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingViewModel.setCurrentScreen(Screen.NOTIFICATIONS)
        rescheduleAll()
        setupAlarmList()
        placeholder()
        updateHeader()
    }

    private fun updateHeader() {
        val notifications: List<Alarm> = appPreferences.getAlarmList()
        val size: Int = notifications.size
        // At five or more stored alarms the add button is hidden, so the list cannot grow past
        // five through this button.
        if (size >= 5) {
            view!!.findViewById<ScalingImageView>(ResourceIds.ivNewNotification).visibility = View.GONE
        } else {
            view!!.findViewById<ScalingImageView>(ResourceIds.ivNewNotification).visibility = View.VISIBLE
        }
        // Stays true when no alarm is enabled, including an empty list; then the header hides the
        // date and shows the all-off text.
        var isTurnOff = true
        for (notification in notifications) {
            if (notification.isEnable) {
                isTurnOff = false
            }
        }
        if (isTurnOff) {
            view!!.findViewById<AppCompatTextView>(ResourceIds.tvNextDate).visibility = View.INVISIBLE
            view!!.findViewById<AppCompatTextView>(ResourceIds.tvNextTime).text =
                getString(R.string.alarm_list_all_notification_are_off)
        } else {
            view!!.findViewById<AppCompatTextView>(ResourceIds.tvNextDate).visibility = View.VISIBLE
            // Earliest timeset among enabled alarms; at least one exists in this branch, so min
            // never stays at Long.MAX_VALUE.
            var min: Long = Long.MAX_VALUE
            for (notification in notifications) {
                if (notification.timeset < min && notification.isEnable) {
                    min = notification.timeset
                }
            }

            // show the date of the next enabled notification
            view!!.findViewById<AppCompatTextView>(ResourceIds.tvNextDate).text = DateUtils.formatTime(min, "dd MMM yyyy, HH:mm", appPreferences.getSelectedLanguage())

            // cal delta day hour minute
            val now = Calendar.getInstance()
            // Truncating division cuts the milliseconds to whole seconds, minutes, hours and days,
            // so an alarm 26 h 30 min ahead gives 1590 minutes, 26 hours and 1 day.
            var deltaTime = min - now.timeInMillis
            deltaTime /= 1000
            val deltaMinutes = deltaTime / 60
            val deltaHours = deltaMinutes / 60
            val deltaDays = deltaHours / 24
            // a started day counts as a whole day
            var deltaDaysToHour = deltaDays
            // Leftover hours round the day count up: 26 hours gives 2 days, while 24 h 30 min
            // stays 1 day because leftover minutes alone do not round up.
            if (deltaDays > 0 && deltaHours % 24 != 0L) {
                deltaDaysToHour++
            }
            if (deltaDaysToHour >= 1) { // has delta days
                val notifyIn = resources.getQuantityString(R.plurals.alarm_list_header_day, deltaDaysToHour.toInt(), deltaDaysToHour.toInt())
                view!!.findViewById<AppCompatTextView>(ResourceIds.tvNextTime).text = java.lang.String.format(getString(R.string.alarm_list_notify_in), notifyIn)
            } else {
                // Under one day the header shows hours and minutes on two lines; for example, 3 h
                // 15 min ahead gives 3 hours and 195 % 60 = 15 minutes, and leftover seconds are
                // dropped.
                val deltaHoursInt = deltaHours.toInt()
                val deltaMinutesInt = (deltaMinutes % 60).toInt()
                val notifyIn = resources.getQuantityString(R.plurals.alarm_list_header_hour, deltaHoursInt, deltaHoursInt)
                val notifyIn2 = resources.getQuantityString(R.plurals.alarm_list_header_minute, deltaMinutesInt, deltaMinutesInt)
                view!!.findViewById<AppCompatTextView>(ResourceIds.tvNextTime).text = java.lang.String.format(getString(R.string.alarm_list_notify_in), "$notifyIn\n$notifyIn2")
            }


        }
    }

}
