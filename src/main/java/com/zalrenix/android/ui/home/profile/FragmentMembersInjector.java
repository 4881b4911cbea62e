/*
 * Fills the two injected fields of a ProfileFragment. injectMembers takes the preference store,
 * then the DeviceInfo, from their providers and hands each to a static setter that assigns one
 * field.
 */
package com.zalrenix.android.ui.home.profile;

import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<app.prefs.PreferenceStore> storeProvider;

    private final Provider<DeviceInfo> platformProvider;

    public FragmentMembersInjector(Provider<app.prefs.PreferenceStore> storeProvider,
                                   Provider<DeviceInfo> platformProvider) {
        this.storeProvider = storeProvider;
        this.platformProvider = platformProvider;
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        injectStore(instance, storeProvider.get());
        injectPlatform(instance, platformProvider.get());
    }

    public static void injectStore(ProfileFragment instance, app.prefs.PreferenceStore store) {
        instance.appPreferences = store;
    }

    public static void injectPlatform(ProfileFragment instance, DeviceInfo platform) {
        // The value from platformProvider ends up in appManager, not in a field named platform.
        instance.appManager = platform;
    }
}
