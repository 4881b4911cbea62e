/*
 * Copies a DeviceInfo and a PreferenceStore from their providers into a ReadingFragment's
 * appManager and viewModelFactory fields.
 */
package com.zalrenix.android.ui.reading.pager;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkFragmentMembersInjector implements MembersInjector<ReadingFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> settingsProvider;

    /**
     * The providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public BookmarkFragmentMembersInjector(Provider<DeviceInfo> platformProvider,
                                           Provider<PreferenceStore> settingsProvider) {
        this.platformProvider = platformProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(ReadingFragment instance) {
        // Each injection calls get() once per provider, then hands the value to the matching
        // static setter.
        injectPlatform(instance, platformProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectPlatform(ReadingFragment instance, DeviceInfo platform) {
        instance.appManager = platform;
    }

    public static void injectSettings(ReadingFragment instance, PreferenceStore settings) {
        // The PreferenceStore goes into the field named viewModelFactory, unlike the sibling
        // injectors, which use appPreferences.
        instance.viewModelFactory = settings;
    }
}
