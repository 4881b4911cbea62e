/*
 * Writes four fields of a DeckInfoFragment from providers given at construction. injectMembers
 * requests one value from each provider and passes it to the matching static setter, which assigns
 * one field directly. Callers can also use the setters alone to set a single field.
 */
package com.zalrenix.android.ui.reading.deckInfo;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection helpers for {@link DeckInfoFragment}.
 */
public final class DeckInfoMembersInjector implements MembersInjector<DeckInfoFragment> {
    /**
     * The DeviceInfo from this provider goes to the fragment's appManager field.
     */
    private final Provider<DeviceInfo> appSettingProvider;

    /**
     * Supplies the PreferenceStore written to appPreferences.
     */
    private final Provider<PreferenceStore> appAnalyticsProvider;

    /**
     * Supplies the ConnectivityLiveData stored in the connectivityLiveData field.
     */
    private final Provider<ConnectivityLiveData> networkMonitorProvider;

    /**
     * Supplies the DownloadDeckManager written to downloadDeckManager.
     */
    private final Provider<DownloadDeckManager> readingRepositoryProvider;

    public DeckInfoMembersInjector(Provider<DeviceInfo> appSettingProvider,
                                   Provider<PreferenceStore> appAnalyticsProvider,
                                   Provider<ConnectivityLiveData> networkMonitorProvider,
                                   Provider<DownloadDeckManager> readingRepositoryProvider) {
        this.appSettingProvider = appSettingProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.readingRepositoryProvider = readingRepositoryProvider;
    }

    /**
     * Fields are set in the order device info, preferences, connectivity, deck manager. Each call
     * asks every provider again, and whether the same instances come back depends on the
     * providers. If one throws, the fields before it stay set.
     */
    @Override
    public void injectMembers(DeckInfoFragment instance) {
        setAppSettings(instance, appSettingProvider.get());
        setAnalytics(instance, appAnalyticsProvider.get());
        setNetworkMonitor(instance, networkMonitorProvider.get());
        setReadingRepository(instance, readingRepositoryProvider.get());
    }

    public static void setAppSettings(final DeckInfoFragment instance, final DeviceInfo appSetting) {
        instance.appManager = appSetting;
    }

    public static void setAnalytics(final DeckInfoFragment instance, final PreferenceStore appAnalytics) {
        instance.appPreferences = appAnalytics;
    }

    public static void setNetworkMonitor(final DeckInfoFragment instance, final ConnectivityLiveData networkMonitor) {
        instance.connectivityLiveData = networkMonitor;
    }

    public static void setReadingRepository(final DeckInfoFragment instance, final DownloadDeckManager readingRepository) {
        instance.downloadDeckManager = readingRepository;
    }
}
