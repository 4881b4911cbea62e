package com.zalrenix.android.ui.reading.significator;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters that write PickSignificatorFragment fields directly, so those fields must be
 * visible to this package.
 */
public final class TocFragmentMembersInjector implements MembersInjector<PickSignificatorFragment> {

    public static void injectPlatform(PickSignificatorFragment instance, DeviceInfo platform) {
        instance.deviceInfo = platform;
    }

    public static void injectSettings(PickSignificatorFragment instance, PreferenceStore settings) {
        instance.preferenceStore = settings;
    }
}
