package com.zalrenix.android.ui.reading.clean;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import com.zalrenix.android.sound.SoundPlayer;

import dagger.MembersInjector;

/**
 * Sets each injected field of the fragment. Every setter writes a different field, so their order
 * does not matter.
 */
public final class ReadingFragmentMembersInjector implements MembersInjector<CleanDeckFragment> {
    @Override
    public void injectMembers(CleanDeckFragment instance) {
        injectPlatform(instance, instance.appManager);
        injectStore(instance, instance.preferences);
        injectPreferences(instance, instance.soundManager);
    }

    /**
     * Plain assignment with no null check; the field must be visible within this package.
     */
    public static void injectPlatform(CleanDeckFragment instance, DeviceInfo platformProvider) {
        instance.appManager = platformProvider;
    }

    public static void injectStore(CleanDeckFragment instance, PreferenceStore storeProvider) {
        instance.preferences = storeProvider;
    }

    public static void injectPreferences(CleanDeckFragment instance, SoundPlayer preferencesProvider) {
        instance.soundManager = preferencesProvider;
    }
}
