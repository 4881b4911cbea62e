/*
 * Schedules and cancels an alarm's one-time work request and keeps the stored alarm list in step
 * by alarmId. scheduleAlarm first moves the alarm's timeset forward, then delays the request until
 * then. The caller keeps the returned id in alarm.uuid and writes the list back.
 */
package com.zalrenix.android.ui.home.alarm

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalrenix.base.entity.Alarm
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Each enabled alarm has one pending AlarmWorker request, whose id the caller stores in alarm.uuid.
 * The stored list matches alarms by alarmId.
 */
object AlarmScheduler {

    /**
     * Moves the alarm to its next trigger and schedules it there. Returns the id of the request.
     */
    fun scheduleAlarm(alarm: Alarm): UUID {
        AlarmTimeUpdater.advanceToNextTrigger(alarm)
        val request = OneTimeWorkRequest.Builder(AlarmWorker::class.java)
            .setInitialDelay(alarm.timeset - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            .addTag("tag_alarm")
            .build()
        WorkManager.getInstance().enqueue(request)
        return request.id
    }

    fun cancelAlarm(alarm: Alarm) {
        // An alarm that was never scheduled has no uuid, and nothing is cancelled.
        alarm.uuid?.let { WorkManager.getInstance().cancelWorkById(it) }
    }

    fun removeAlarm(alarms: MutableList<Alarm>, alarm: Alarm) {
        // Every entry with that alarmId is removed, duplicates included.
        alarms.removeAll { it.alarmId == alarm.alarmId }
    }

    /**
     * Replaces the stored alarm with the same id, or adds the alarm when the list has none.
     */
    fun updateAlarm(alarms: MutableList<Alarm>, alarm: Alarm) {
        // Match by alarmId, not by instance, so an edited copy replaces the stored one.
        val index = alarms.indexOfFirst { it.alarmId == alarm.alarmId }
        if (index >= 0) {
            alarms[index] = alarm
        } else {
            alarms.add(alarm)
        }
    }
}
