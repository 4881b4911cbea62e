/*
 * Fills an AbstractReadingSettingsFragment from two Providers held since create. injectMembers
 * calls get() on the PreferenceStore provider first and the DeviceInfo provider second, handing
 * each value to its static helper; those helpers can also set one field alone.
 */
package com.zalrenix.android.ui.reading.reader;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AbstractReadingSettingsFragment's two injected fields directly, so those fields must stay visible within
 * this package.
 */
public final class ReaderMembersInjector implements MembersInjector<AbstractReadingSettingsFragment> {
    public static MembersInjector<AbstractReadingSettingsFragment> create(Provider<PreferenceStore> preferenceStoreProvider, Provider<DeviceInfo> deviceInfoProvider) {
        return new ReaderMembersInjector(preferenceStoreProvider, deviceInfoProvider);
    }

    /**
     * Writes into the field named appPreferences, not one matching the helper's name.
     */
    public static void injectPreferenceStore(AbstractReadingSettingsFragment instance, PreferenceStore preferenceStore) {
        instance.appPreferences = preferenceStore;
    }

    public static void injectDeviceInfo(AbstractReadingSettingsFragment instance, DeviceInfo deviceInfo) {
        // The DeviceInfo goes into the field named appManager.
        instance.appManager = deviceInfo;
    }

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<DeviceInfo> deviceInfoProvider;

    private ReaderMembersInjector(Provider<PreferenceStore> preferenceStoreProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }


    @Override
    public void injectMembers(AbstractReadingSettingsFragment instance) {
        // Nothing is cached here: each call gets new values only if the provider itself supplies
        // them.
        injectPreferenceStore(instance, preferenceStoreProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
    }
}
