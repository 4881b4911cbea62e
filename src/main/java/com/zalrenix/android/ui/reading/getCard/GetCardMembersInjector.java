/*
 * Fills the three dependency fields of a GetCardFragment from providers passed in at construction.
 * Each injectMembers call takes one value per provider, in the order device info, preference
 * store, sound player. Each value is handed to a static setter that can also be invoked on its
 * own.
 */
package com.zalrenix.android.ui.reading.getCard;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import com.zalrenix.android.sound.SoundPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCardMembersInjector implements MembersInjector<GetCardFragment> {
    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    private final Provider<SoundPlayer> soundPlayerProvider;

    /**
     * Providers are held as given, and nothing is fetched from them until injectMembers.
     */
    public GetCardMembersInjector(Provider<DeviceInfo> deviceInfoProvider,
                                  Provider<PreferenceStore> preferenceStoreProvider,
                                  Provider<SoundPlayer> soundPlayerProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.soundPlayerProvider = soundPlayerProvider;
    }

    /**
     * get() runs on every provider at each call, so instance sharing across fragments is decided
     * by the providers themselves.
     */
    @Override
    public void injectMembers(GetCardFragment instance) {
        injectPlatform(instance, deviceInfoProvider.get());
        injectStore(instance, preferenceStoreProvider.get());
        injectPreferences(instance, soundPlayerProvider.get());
    }

    public static void injectPlatform(GetCardFragment instance, DeviceInfo platformProvider) {
        instance.appManager = platformProvider;
    }

    public static void injectStore(GetCardFragment instance, PreferenceStore storeProvider) {
        instance.appPreferences = storeProvider;
    }

    /**
     * Stores the SoundPlayer in soundManager, whatever the parameter is named.
     */
    public static void injectPreferences(GetCardFragment instance, SoundPlayer preferencesProvider) {
        instance.soundManager = preferencesProvider;
    }
}
