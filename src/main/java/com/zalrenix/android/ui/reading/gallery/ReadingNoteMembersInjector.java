/*
 * Fills a SpecialDeckFragment's appManager and preferenceStore fields from two providers given at
 * construction. Each injectMembers call takes a fresh get() from both providers, device info
 * first, and routes the values through static setters that other code can also call for a single
 * field.
 */
package com.zalrenix.android.ui.reading.gallery;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingNoteMembersInjector implements MembersInjector<SpecialDeckFragment> {
    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Providers are kept as given and are not called until injectMembers.
     */
    public ReadingNoteMembersInjector(Provider<DeviceInfo> deviceInfoProvider,
                                      Provider<PreferenceStore> preferenceStoreProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(SpecialDeckFragment instance) {
        injectPlatform(instance, deviceInfoProvider.get());
        injectStore(instance, preferenceStoreProvider.get());
    }

    public static void injectPlatform(SpecialDeckFragment instance, DeviceInfo platformProvider) {
        instance.appManager = platformProvider;
    }

    public static void injectStore(SpecialDeckFragment instance, PreferenceStore storeProvider) {
        instance.preferenceStore = storeProvider;
    }
}
