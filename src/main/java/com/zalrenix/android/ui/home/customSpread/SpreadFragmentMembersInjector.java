/*
 * Sets three fields of a SpreadDescriptionFragment: appManager, appPreferences and appSettings.
 * injectMembers calls get() on each provider on every call and passes the results to the static
 * setters in that order. The setters write the fields directly, so the fields must be non-private,
 * non-final and visible from this package. The DownloadDeckManager from appLoggerProvider is
 * stored under appSettings.
 */
package com.zalrenix.android.ui.home.customSpread;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadFragmentMembersInjector implements MembersInjector<SpreadDescriptionFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> appPreferencesProvider;

    private final Provider<DownloadDeckManager> appLoggerProvider;

    public SpreadFragmentMembersInjector(Provider<DeviceInfo> platformProvider,
                                         Provider<PreferenceStore> appPreferencesProvider,
                                         Provider<DownloadDeckManager> appLoggerProvider) {
        // The providers are only kept here. Their get() is called later, inside injectMembers.
        this.platformProvider = platformProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.appLoggerProvider = appLoggerProvider;
    }

    @Override
    public void injectMembers(SpreadDescriptionFragment instance) {
        injectPlatform(instance, platformProvider.get());
        injectAnalytics(instance, appPreferencesProvider.get());
        injectLogger(instance, appLoggerProvider.get());
    }

    public static void injectPlatform(SpreadDescriptionFragment spreadDescriptionFragment, DeviceInfo platform) {
        spreadDescriptionFragment.appManager = platform;
    }

    public static void injectAnalytics(SpreadDescriptionFragment spreadDescriptionFragment, PreferenceStore appPreferences) {
        spreadDescriptionFragment.appPreferences = appPreferences;
    }

    /**
     * Writes the DownloadDeckManager into appSettings, the third and last field set by
     * injectMembers.
     */
    public static void injectLogger(SpreadDescriptionFragment spreadDescriptionFragment, DownloadDeckManager appLogger) {
        spreadDescriptionFragment.appSettings = appLogger;
    }
}
