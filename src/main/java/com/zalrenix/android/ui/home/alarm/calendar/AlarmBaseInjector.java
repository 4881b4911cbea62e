/*
 * AlarmBaseFragment casts its component to this type and calls injectFragment.
 */
package com.zalrenix.android.ui.home.alarm.calendar;

public interface AlarmBaseInjector {
    void injectFragment(CreateAlarmFragment fragment);
}
