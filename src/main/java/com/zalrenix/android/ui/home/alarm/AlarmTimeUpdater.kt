/*
 * Computes an alarm's next ring time in place. It keeps the time of day from timeset and moves day
 * by day from today until a time after now lands on a flagged weekday. A one-time alarm whose time
 * is still ahead is left untouched.
 */
package com.zalrenix.android.ui.home.alarm

import com.zalrenix.base.entity.Alarm
import java.util.Calendar

object AlarmTimeUpdater {

    /**
     * Moves timeset to the next time the alarm rings, keeping its time of day: the first day after
     * now whose weekday flag is set. An alarm with no weekday flag rings once, on its own date; only
     * when that has passed does it move to the next day at that time.
     */
    fun advanceToNextTrigger(alarm: Alarm) {
        val now = Calendar.getInstance()
        // A one-time alarm that is still in the future keeps its own date.
        if (alarm.isNoDays && alarm.timeset > now.timeInMillis) {
            return
        }
        val next = Calendar.getInstance()
        next.timeInMillis = alarm.timeset
        // Only the date becomes today; hour, minute and seconds stay those of timeset.
        next.set(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
        // At most seven steps: one weekday at least is flagged, or any day will do.
        while (!next.after(now) || !ringsOn(alarm, next[Calendar.DAY_OF_WEEK])) {
            // If the alarm is 07:30 with only Monday flagged and it is now Wednesday 09:00, the
            // loop starts at Wednesday 07:30, which is not after now, and steps to Monday 07:30.
            next.add(Calendar.DAY_OF_MONTH, 1)
        }
        alarm.timeset = next.timeInMillis
    }

    /**
     * Saturday falls to else. isNoDays matches every day, so a passed one-time alarm for 20:00
     * lands today at 20:00 when it is now 18:00.
     */
    private fun ringsOn(alarm: Alarm, dayOfWeek: Int): Boolean = when (dayOfWeek) {
        Calendar.SUNDAY -> alarm.isSunday
        Calendar.MONDAY -> alarm.isMonday
        Calendar.TUESDAY -> alarm.isTuesday
        Calendar.WEDNESDAY -> alarm.isWednesday
        Calendar.THURSDAY -> alarm.isThursday
        Calendar.FRIDAY -> alarm.isFriday
        else -> alarm.isSaturday
    } || alarm.isNoDays
}
