/*
 * Sets the three dependencies of a MyProfileDeckFragment by pulling one value from each provider
 * and handing it to a static setter that writes the matching fragment field. The static setters
 * can also be called on their own with a value already in hand, bypassing the providers.
 */
package com.zalrenix.android.ui.home.decks2;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<MyProfileDeckFragment> {
    private final Provider<app.prefs.PreferenceStore> storeProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<DownloadDeckManager> sourceProvider;

    public FragmentMembersInjector(Provider<app.prefs.PreferenceStore> storeProvider,
                                   Provider<DeviceInfo> deviceInfoProvider,
                                   Provider<DownloadDeckManager> sourceProvider) {
        this.storeProvider = storeProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public void injectMembers(MyProfileDeckFragment instance) {
        // Each get runs on every injectMembers call, so whether the fragment receives a shared or
        // a fresh instance is decided by the provider. If a get throws, the fields set before it
        // stay assigned.
        injectStore(instance, storeProvider.get());
        injectPlatform(instance, deviceInfoProvider.get());
        injectDataSource(instance, sourceProvider.get());
    }

    public static void injectStore(MyProfileDeckFragment instance, app.prefs.PreferenceStore store) {
        instance.appPreferences = store;
    }

    public static void injectPlatform(MyProfileDeckFragment instance, DeviceInfo deviceInfo) {
        // The DeviceInfo is stored in the appManager field, whatever the method name suggests.
        instance.appManager = deviceInfo;
    }

    public static void injectDataSource(MyProfileDeckFragment instance, DownloadDeckManager source) {
        // The DownloadDeckManager lands in downloadDeckManager, the field this setter writes.
        instance.downloadDeckManager = source;
    }
}
