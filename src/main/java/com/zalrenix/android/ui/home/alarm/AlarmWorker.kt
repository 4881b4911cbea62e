package com.zalrenix.android.ui.home.alarm

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalrenix.android.download.NotificationHelper
import com.zalrenix.android.platform.ZalrenixApplication

/**
 * Runs when an alarm is due: posts its notification, then schedules a repeating alarm for its
 * next weekday and switches a one-time alarm off.
 */
class AlarmWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val appPreferences = ZalrenixApplication.fromContext(applicationContext).appPreferences
        val alarms = appPreferences.getAlarmList()
        // A request whose id is no longer stored on an enabled alarm was replaced or cancelled.
        val alarm = alarms.find { it.uuid == id && it.isEnable } ?: return Result.success()

        NotificationHelper.notifyAlarm(applicationContext, alarm)

        if (alarm.isNoDays) {
            alarm.isEnable = false
        } else {
            alarm.uuid = AlarmScheduler.scheduleAlarm(alarm)
        }
        appPreferences.setAlarmList(alarms)
        return Result.success()
    }
}
