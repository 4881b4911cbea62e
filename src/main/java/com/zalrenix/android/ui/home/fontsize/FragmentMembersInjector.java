package com.zalrenix.android.ui.home.fontsize;

import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

/**
 * These static setters assign each dependency straight to a field, with no check, so a null is
 * stored as given.
 */
public final class FragmentMembersInjector implements MembersInjector<FontSizeFragment> {
    public static void injectStore(FontSizeFragment instance, d.c.a.d.a store) {
        instance.appPreferences = store;
    }

    public static void injectPlatform(FontSizeFragment instance, DeviceInfo platform) {
        instance.platform = platform;
    }
}
