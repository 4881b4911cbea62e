/*
 * Fills a CreateAlarmFragment's appManager and appPreferences from two providers. On every call,
 * injectMembers calls get() on each provider and passes the results to the static setters,
 * platform first and then preferences. The setters write the fields directly, so those fields must
 * be non-private, non-final and reachable from this package.
 */
package com.zalrenix.android.ui.home.alarm.calendar;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmBaseMembersInjector implements MembersInjector<CreateAlarmFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> appPreferencesProvider;

    public AlarmBaseMembersInjector(Provider<DeviceInfo> platformProvider,
                                    Provider<PreferenceStore> appPreferencesProvider) {
        this.platformProvider = platformProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public void injectMembers(CreateAlarmFragment instance) {
        injectPlatform(instance, platformProvider.get());
        injectAnalytics(instance, appPreferencesProvider.get());
    }

    public static void injectPlatform(CreateAlarmFragment alarmFragment, DeviceInfo platform) {
        alarmFragment.appManager = platform;
    }

    public static void injectAnalytics(CreateAlarmFragment alarmFragment, PreferenceStore appPreferences) {
        alarmFragment.appPreferences = appPreferences;
    }
}
