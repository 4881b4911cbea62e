package com.zalrenix.android.ui.home.alarm.calendar;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

public final class AlarmBaseMembersInjector implements MembersInjector<CreateAlarmFragment> {
    /**
     * Assigns appManager directly, so the field must stay reachable from this package.
     */
    public static void injectPlatform(CreateAlarmFragment alarmFragment, DeviceInfo platform) {
        alarmFragment.appManager = platform;
    }

    /**
     * The PreferenceStore goes into appPreferences.
     */
    public static void injectAnalytics(CreateAlarmFragment alarmFragment, PreferenceStore appPreferences) {
        alarmFragment.appPreferences = appPreferences;
    }
}
