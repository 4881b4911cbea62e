/*
 * Checks that AlarmTimeUpdater.advanceToNextTrigger moves an alarm repeating only on today's
 * weekday exactly seven days ahead, once its time passed a millisecond ago.
 */
package com.zalrenix.android.ui.home.alarm;

import static org.junit.Assert.assertEquals;

import com.zalrenix.base.entity.Alarm;
import java.util.Calendar;
import org.junit.Test;

public class AlarmTimeUpdaterTest {

  @Test
  public void alarmOnlyOnTodaysWeekdayThatHasPassedMovesToNextWeek() {
    Calendar passed = Calendar.getInstance();
    passed.add(Calendar.MILLISECOND, -1);
    Alarm alarm = new Alarm();
    alarm.setTimeset(passed.getTimeInMillis());
    // Turns on only the day the passed time falls on. The default branch covers Saturday, the one
    // day left.
    switch (passed.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY: alarm.setSunday(true); break;
      case Calendar.MONDAY: alarm.setMonday(true); break;
      case Calendar.TUESDAY: alarm.setTuesday(true); break;
      case Calendar.WEDNESDAY: alarm.setWednesday(true); break;
      case Calendar.THURSDAY: alarm.setThursday(true); break;
      case Calendar.FRIDAY: alarm.setFriday(true); break;
      default: alarm.setSaturday(true);
    }

    // AlarmTimeUpdater is a Kotlin object, reached from Java through INSTANCE.
    AlarmTimeUpdater.INSTANCE.advanceToNextTrigger(alarm);

    // The same Calendar plus seven days keeps the time of day, so the expected value is the passed
    // time one week on.
    passed.add(Calendar.DAY_OF_MONTH, 7);
    assertEquals(passed.getTimeInMillis(), alarm.getTimeset());
  }
}
