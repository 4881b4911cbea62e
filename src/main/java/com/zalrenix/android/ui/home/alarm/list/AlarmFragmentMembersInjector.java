/*
 * Sets an AlarmListFragment's appManager and appPreferences from two providers. Each injectMembers
 * call asks both providers for an instance with get(), then hands them to the static setters in
 * that order. The setters assign the fields directly, so the fields must be non-private, non-final
 * and visible from this package.
 */
package com.zalrenix.android.ui.home.alarm.list;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmFragmentMembersInjector implements MembersInjector<AlarmListFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> appPreferencesProvider;

    public AlarmFragmentMembersInjector(Provider<DeviceInfo> platformProvider,
                                        Provider<PreferenceStore> appPreferencesProvider) {
        this.platformProvider = platformProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public void injectMembers(AlarmListFragment instance) {
        injectPlatform(instance, platformProvider.get());
        injectAnalytics(instance, appPreferencesProvider.get());
    }

    public static void injectPlatform(AlarmListFragment alarmFragment, DeviceInfo platform) {
        alarmFragment.appManager = platform;
    }

    public static void injectAnalytics(AlarmListFragment alarmFragment, PreferenceStore appPreferences) {
        alarmFragment.appPreferences = appPreferences;
    }
}
