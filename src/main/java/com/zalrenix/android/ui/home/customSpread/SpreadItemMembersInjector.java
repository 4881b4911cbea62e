/*
 * Sets three fields of a CreateSpreadFragment from providers: appManager, appPreferences and
 * dataManager. injectMembers calls get() on each provider on every call and passes the results to
 * the static setters in that order. Each setter assigns its field directly, so the fields must be
 * non-private, non-final and reachable from this package.
 */
package com.zalrenix.android.ui.home.customSpread;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadItemMembersInjector implements MembersInjector<CreateSpreadFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> appPreferencesProvider;

    private final Provider<DownloadDeckManager> dataManagerProvider;

    public SpreadItemMembersInjector(Provider<DeviceInfo> platformProvider,
                                     Provider<PreferenceStore> appPreferencesProvider,
                                     Provider<DownloadDeckManager> dataManagerProvider) {
        // Stores the providers without calling them. Instances are requested only in
        // injectMembers.
        this.platformProvider = platformProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(CreateSpreadFragment instance) {
        injectPlatform(instance, platformProvider.get());
        injectAnalytics(instance, appPreferencesProvider.get());
        injectLogger(instance, dataManagerProvider.get());
    }

    public static void injectPlatform(CreateSpreadFragment spreadItem, DeviceInfo platform) {
        spreadItem.appManager = platform;
    }

    public static void injectAnalytics(CreateSpreadFragment spreadItem, PreferenceStore appPreferences) {
        spreadItem.appPreferences = appPreferences;
    }

    /**
     * Runs last in injectMembers and stores the DownloadDeckManager in dataManager.
     */
    public static void injectLogger(CreateSpreadFragment spreadItem, DownloadDeckManager dataManager) {
        spreadItem.dataManager = dataManager;
    }
}
