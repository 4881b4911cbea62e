/*
 * Assigns a ChooseSpreadFragment's appPreferences and appManager fields from the two Providers
 * held since create. injectMembers calls get() on the PreferenceStore provider, then the
 * DeviceInfo provider, and passes each value to its static helper; the helpers can also be used
 * alone to set one field.
 */
package com.zalrenix.android.ui.reading.spreads;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderPanelMembersInjector implements MembersInjector<ChooseSpreadFragment> {
    public static MembersInjector<ChooseSpreadFragment> create(Provider<PreferenceStore> appPreferencesProvider, Provider<DeviceInfo> appManagerProvider) {
        return new ReaderPanelMembersInjector(appPreferencesProvider, appManagerProvider);
    }

    public static void injectAppPreferences(ChooseSpreadFragment instance, PreferenceStore appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectAppManager(ChooseSpreadFragment instance, DeviceInfo appManager) {
        instance.appManager = appManager;
    }

    private Provider<PreferenceStore> appPreferencesProvider;

    private Provider<DeviceInfo> appManagerProvider;

    private ReaderPanelMembersInjector(Provider<PreferenceStore> appPreferencesProvider, Provider<DeviceInfo> appManagerProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.appManagerProvider = appManagerProvider;
    }


    @Override
    public void injectMembers(ChooseSpreadFragment instance) {
        // Nothing is cached: every injectMembers call asks both providers again.
        injectAppPreferences(instance, appPreferencesProvider.get());
        injectAppManager(instance, appManagerProvider.get());

    }
}
