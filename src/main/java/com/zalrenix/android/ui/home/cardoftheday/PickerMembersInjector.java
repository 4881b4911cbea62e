/*
 * Sets three fields of a SettingCardOfTheDayFragment from providers: appManager, appPreferences
 * and downloadDeckManager. injectMembers calls get() on each provider every time and passes the
 * results to the matching static setters, in that order. Each setter assigns its field directly,
 * so those fields must be non-private, non-final and reachable from this package.
 */
package com.zalrenix.android.ui.home.cardoftheday;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerMembersInjector implements MembersInjector<SettingCardOfTheDayFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> appPreferencesProvider;

    private final Provider<DownloadDeckManager> downloadDeckManagerProvider;

    public PickerMembersInjector(Provider<DeviceInfo> platformProvider,
                                 Provider<PreferenceStore> appPreferencesProvider,
                                 Provider<DownloadDeckManager> downloadDeckManagerProvider) {
        // Only stores the providers. No instance is requested until injectMembers runs.
        this.platformProvider = platformProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.downloadDeckManagerProvider = downloadDeckManagerProvider;
    }

    @Override
    public void injectMembers(SettingCardOfTheDayFragment instance) {
        injectPlatform(instance, platformProvider.get());
        injectAnalytics(instance, appPreferencesProvider.get());
        injectLogger(instance, downloadDeckManagerProvider.get());
    }

    public static void injectPlatform(SettingCardOfTheDayFragment fragment, DeviceInfo platform) {
        fragment.appManager = platform;
    }

    public static void injectAnalytics(SettingCardOfTheDayFragment fragment, PreferenceStore appPreferences) {
        fragment.appPreferences = appPreferences;
    }

    /**
     * Runs last in injectMembers, after appManager and appPreferences are set.
     */
    public static void injectLogger(SettingCardOfTheDayFragment fragment, DownloadDeckManager downloadDeckManager) {
        fragment.downloadDeckManager = downloadDeckManager;
    }
}
