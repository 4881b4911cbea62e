/*
 * Fills a ResultFragment's DeviceInfo and PreferenceStore fields. injectMembers takes a value from
 * each provider and hands it to the static setter for that field.
 */
package com.zalrenix.android.ui.reading.overview;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ResultFragment's injected fields.
 */
public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
    private final Provider<DeviceInfo> appManagerProvider;

    private final Provider<PreferenceStore> appPreferencesProvider;

    public ResultFragment_MembersInjector(Provider<DeviceInfo> appManagerProvider,
                                          Provider<PreferenceStore> appPreferencesProvider) {
        this.appManagerProvider = appManagerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public void injectMembers(ResultFragment instance) {
        // Each call asks the providers again, so the objects given depend on how they are bound.
        setDeviceInfo(instance, appManagerProvider.get());
        setPreferenceStore(instance, appPreferencesProvider.get());
    }

    /**
     * appManager has to be visible from this package for this assignment to compile.
     */
    public static void setDeviceInfo(ResultFragment instance, DeviceInfo appManager) {
        instance.appManager = appManager;
    }

    public static void setPreferenceStore(ResultFragment instance, PreferenceStore appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
