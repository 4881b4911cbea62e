package com.zalrenix.android.ui.home.alarm.list;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

public final class AlarmFragmentMembersInjector implements MembersInjector<AlarmListFragment> {
    /**
     * Writes the DeviceInfo straight into appManager, so that field must stay visible in this
     * package.
     */
    public static void injectPlatform(AlarmListFragment alarmFragment, DeviceInfo platform) {
        alarmFragment.appManager = platform;
    }

    /**
     * Stores the given PreferenceStore in appPreferences.
     */
    public static void injectAnalytics(AlarmListFragment alarmFragment, PreferenceStore appPreferences) {
        alarmFragment.appPreferences = appPreferences;
    }
}
