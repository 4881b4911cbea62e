/*
 * Copies a DeviceInfo, a PreferenceStore and a SoundPlayer from their providers into a
 * BaseReaderFragment's appManager, appPreferences and soundManager fields. injectMembers fetches
 * one value from each provider and passes it to the matching static setter.
 */
package com.zalrenix.android.ui.reading.history;

import com.zalrenix.android.platform.DeviceInfo;
import com.zalrenix.android.sound.SoundPlayer;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseReaderFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> settingsProvider;

    private final Provider<SoundPlayer> soundPlayerProvider;

    /**
     * The providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public BaseFragmentMembersInjector(Provider<DeviceInfo> platformProvider,
                                       Provider<PreferenceStore> settingsProvider,
                                       Provider<SoundPlayer> soundPlayerProvider) {
        this.platformProvider = platformProvider;
        this.settingsProvider = settingsProvider;
        this.soundPlayerProvider = soundPlayerProvider;
    }

    @Override
    public void injectMembers(BaseReaderFragment instance) {
        // Fields are set in platform, settings, sound-player order, with get() called once on each
        // provider per injection.
        injectPlatform(instance, platformProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectSoundPlayer(instance, soundPlayerProvider.get());
    }

    public static void injectPlatform(BaseReaderFragment instance,
                                      DeviceInfo platform) {
        instance.appManager = platform;
    }

    public static void injectSettings(BaseReaderFragment instance,
                                      PreferenceStore settings) {
        instance.appPreferences = settings;
    }

    /**
     * Like the other static setters, this lets a caller set soundManager from a value it already
     * has, bypassing the provider.
     */
    public static void injectSoundPlayer(BaseReaderFragment instance,
                                         SoundPlayer soundPlayer) {
        instance.soundManager = soundPlayer;
    }
}
