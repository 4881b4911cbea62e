package com.zalrenix.android.ui.reading.pager;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Writes into ReadingFragment fields directly: DeviceInfo goes to appManager and PreferenceStore
 * goes to viewModelFactory.
 */
public final class BookmarkFragmentMembersInjector implements MembersInjector<ReadingFragment> {

    public static void injectPlatform(ReadingFragment instance, DeviceInfo platform) {
        instance.appManager = platform;
    }

    public static void injectSettings(ReadingFragment instance, PreferenceStore settings) {
        instance.viewModelFactory = settings;
    }
}
