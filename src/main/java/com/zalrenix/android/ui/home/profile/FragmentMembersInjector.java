package com.zalrenix.android.ui.home.profile;

import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

/**
 * These static setters assign each dependency straight to a field, with no check, so a null is
 * stored as given.
 */
public final class FragmentMembersInjector implements MembersInjector<ProfileFragment> {
    public static void injectStore(ProfileFragment instance, d.c.a.d.a store) {
        instance.appPreferences = store;
    }

    public static void injectPlatform(ProfileFragment instance, DeviceInfo platform) {
        instance.platform = platform;
    }
}
