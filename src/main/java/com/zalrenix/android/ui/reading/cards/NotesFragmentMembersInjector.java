/*
 * Copies a DeviceInfo and a PreferenceStore from their providers into a NotesFragment's appManager
 * and appPreferences fields.
 */
package com.zalrenix.android.ui.reading.cards;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesFragmentMembersInjector implements MembersInjector<NotesFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> settingsProvider;

    /**
     * The providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public NotesFragmentMembersInjector(Provider<DeviceInfo> platformProvider,
                                        Provider<PreferenceStore> settingsProvider) {
        this.platformProvider = platformProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(NotesFragment instance) {
        // Each injection calls get() once per provider; whether that yields a shared object
        // depends on the provider's scope.
        injectPlatform(instance, platformProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    /**
     * The static setters let a caller set one field from a value it already has, bypassing the
     * providers.
     */
    public static void injectPlatform(NotesFragment instance, DeviceInfo platform) {
        instance.appManager = platform;
    }

    public static void injectSettings(NotesFragment instance, PreferenceStore settings) {
        instance.appPreferences = settings;
    }
}
