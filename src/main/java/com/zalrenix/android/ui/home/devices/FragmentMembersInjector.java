/*
 * Fills the two injected fields of a MyDevicesFragment. injectMembers calls get on each provider
 * and passes the result to that field's static setter, writing the DeviceInfo into appManager
 * before the preference store into appPreferences.
 */
package com.zalrenix.android.ui.home.devices;

import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<MyDevicesFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<app.prefs.PreferenceStore> storeProvider;

    public FragmentMembersInjector(Provider<DeviceInfo> platformProvider,
                                   Provider<app.prefs.PreferenceStore> storeProvider) {
        this.platformProvider = platformProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public void injectMembers(MyDevicesFragment instance) {
        injectPlatform(instance, platformProvider.get());
        injectStore(instance, storeProvider.get());
    }

    /**
     * Static, so a caller that already holds a DeviceInfo can set appManager without going through
     * a provider.
     */
    public static void injectPlatform(MyDevicesFragment instance, DeviceInfo platform) {
        instance.appManager = platform;
    }

    public static void injectStore(MyDevicesFragment instance, app.prefs.PreferenceStore store) {
        instance.appPreferences = store;
    }
}
