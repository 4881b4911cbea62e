/*
 * Writes three dependencies into an OverviewFragment. injectMembers pulls one value from each
 * provider and passes it to the matching static setter, which assigns the fragment's field
 * directly.
 */
package com.zalrenix.android.ui.reading.overview;

import com.zalrenix.android.platform.DeviceInfo;
import com.zalrenix.android.sound.SoundPlayer;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OverviewFragment's injected fields.
 */
public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
    private final Provider<DeviceInfo> appComponentProvider;

    private final Provider<PreferenceStore> adsRepositoryProvider;

    private final Provider<SoundPlayer> soundManagerProvider;

    public OverviewFragment_MembersInjector(Provider<DeviceInfo> appComponentProvider,
                                            Provider<PreferenceStore> adsRepositoryProvider,
                                            Provider<SoundPlayer> soundManagerProvider) {
        this.appComponentProvider = appComponentProvider;
        this.adsRepositoryProvider = adsRepositoryProvider;
        this.soundManagerProvider = soundManagerProvider;
    }

    @Override
    public void injectMembers(OverviewFragment instance) {
        // get() is called on every injectMembers call, so whether the fragment receives a new or a
        // shared object depends on each provider's binding.
        setDeviceInfo(instance, appComponentProvider.get());
        setPreferenceStore(instance, adsRepositoryProvider.get());
        setSoundPlayer(instance, soundManagerProvider.get());
    }

    /**
     * Public and static, so one field can be set without a full injection. The direct assignment
     * compiles only if the field is visible from this package.
     */
    public static void setDeviceInfo(OverviewFragment instance, DeviceInfo appComponent) {
        instance.appComponent = appComponent;
    }

    public static void setPreferenceStore(OverviewFragment instance, PreferenceStore adsRepository) {
        instance.adsRepository = adsRepository;
    }

    public static void setSoundPlayer(OverviewFragment instance, SoundPlayer soundManager) {
        instance.soundManager = soundManager;
    }
}
