package com.zalrenix.android.ui.reading.significator;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Assigns PickSignificatorFragment2 fields directly: DeviceInfo goes to appManager and
 * PreferenceStore goes to appPreferences.
 */
public final class ChapterFragmentMembersInjector implements MembersInjector<PickSignificatorFragment2> {

    public static void injectPlatform(PickSignificatorFragment2 instance, DeviceInfo platform) {
        instance.appManager = platform;
    }

    public static void injectSettings(PickSignificatorFragment2 instance, PreferenceStore settings) {
        instance.appPreferences = settings;
    }
}
