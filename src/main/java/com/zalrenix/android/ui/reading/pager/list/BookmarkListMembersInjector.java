/*
 * Copies a DeviceInfo and a PreferenceStore from their providers into a BookmarkListFragment's
 * appManager and appPreferences fields.
 */
package com.zalrenix.android.ui.reading.pager.list;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkListMembersInjector implements MembersInjector<BookmarkListFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> settingsProvider;

    /**
     * The providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public BookmarkListMembersInjector(Provider<DeviceInfo> platformProvider,
                                       Provider<PreferenceStore> settingsProvider) {
        this.platformProvider = platformProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(BookmarkListFragment instance) {
        // Each injection calls get() once per provider; whether that yields a shared object
        // depends on the provider's scope.
        injectPlatform(instance, platformProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    /**
     * The static setters let a caller set one field from a value it already has, bypassing the
     * providers.
     */
    public static void injectPlatform(BookmarkListFragment instance, DeviceInfo platform) {
        instance.appManager = platform;
    }

    public static void injectSettings(BookmarkListFragment instance, PreferenceStore settings) {
        instance.appPreferences = settings;
    }
}
