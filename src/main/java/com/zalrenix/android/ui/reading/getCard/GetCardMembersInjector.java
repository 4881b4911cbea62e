package com.zalrenix.android.ui.reading.getCard;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import com.zalrenix.android.sound.SoundPlayer;

import dagger.MembersInjector;

/**
 * Sets each injected field of the fragment. Every setter writes a different field, so their order
 * does not matter.
 */
public final class GetCardMembersInjector implements MembersInjector<GetCardFragment> {
    @Override
    public void injectMembers(GetCardFragment instance) {
        injectPlatform(instance, instance.appManager);
        injectStore(instance, instance.appPreferences);
        injectPreferences(instance, instance.soundManager);
    }

    /**
     * Plain assignment with no null check; the field must be visible within this package.
     */
    public static void injectPlatform(GetCardFragment instance, DeviceInfo platformProvider) {
        instance.appManager = platformProvider;
    }

    public static void injectStore(GetCardFragment instance, PreferenceStore storeProvider) {
        instance.appPreferences = storeProvider;
    }

    public static void injectPreferences(GetCardFragment instance, SoundPlayer preferencesProvider) {
        instance.soundManager = preferencesProvider;
    }
}
