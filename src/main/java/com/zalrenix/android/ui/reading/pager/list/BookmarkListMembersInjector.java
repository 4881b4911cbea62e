package com.zalrenix.android.ui.reading.pager.list;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters that assign BookmarkListFragment fields directly, so those fields must be
 * reachable from this package.
 */
public final class BookmarkListMembersInjector implements MembersInjector<BookmarkListFragment> {

    public static void injectPlatform(BookmarkListFragment instance, DeviceInfo platform) {
        instance.deviceInfo = platform;
    }

    public static void injectSettings(BookmarkListFragment instance, PreferenceStore settings) {
        instance.preferenceStore = settings;
    }
}
