package com.zalrenix.android.ui.reading.history;

import com.zalrenix.android.platform.DeviceInfo;
import com.zalrenix.android.sound.SoundPlayer;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a BaseReaderFragment field. Those fields
 * must stay visible to this package, because they are assigned directly.
 */
public final class BaseFragmentMembersInjector implements MembersInjector<BaseReaderFragment> {

    public static void injectPlatform(BaseReaderFragment instance,
                                      DeviceInfo platform) {
        instance.deviceInfo = platform;
    }

    public static void injectSettings(BaseReaderFragment instance,
                                      PreferenceStore settings) {
        instance.preferenceStore = settings;
    }

    public static void injectSoundPlayer(BaseReaderFragment instance,
                                         SoundPlayer soundPlayer) {
        instance.soundPlayer = soundPlayer;
    }
}
