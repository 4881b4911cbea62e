package com.zalrenix.android.ui.home.devices;

import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

/**
 * These static setters assign each dependency directly to a field, with no null check.
 */
public final class FragmentMembersInjector implements MembersInjector<DevicesFragment> {
    public static void injectPlatform(DevicesFragment instance, DeviceInfo platform) {
        instance.platform = platform;
    }

    public static void injectStore(DevicesFragment instance, d.c.a.d.a store) {
        instance.appPreferences = store;
    }
}
