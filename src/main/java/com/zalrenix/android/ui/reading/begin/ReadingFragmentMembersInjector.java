/*
 * Fills three fields of a BeginReadingFragment from providers passed to the constructor.
 * injectMembers calls get() on each provider and hands the result to a static setter that assigns
 * one field. The setters can be used directly to set one field without providers.
 */
package com.zalrenix.android.ui.reading.begin;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection helpers for {@link BeginReadingFragment}.
 */
public final class ReadingFragmentMembersInjector implements MembersInjector<BeginReadingFragment> {
    /**
     * Its DeviceInfo is assigned to the fragment's platform field.
     */
    private final Provider<DeviceInfo> appSettingProvider;

    private final Provider<PreferenceStore> appAnalyticsProvider;

    /**
     * Supplies the DownloadDeckManager written to downloadDeckManager.
     */
    private final Provider<DownloadDeckManager> deckManagerProvider;

    public ReadingFragmentMembersInjector(Provider<DeviceInfo> appSettingProvider,
                                          Provider<PreferenceStore> appAnalyticsProvider,
                                          Provider<DownloadDeckManager> deckManagerProvider) {
        this.appSettingProvider = appSettingProvider;
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.deckManagerProvider = deckManagerProvider;
    }

    /**
     * Assignment order is device info, preferences, then deck manager. A throwing provider leaves
     * the earlier fields set and the later ones unassigned.
     */
    @Override
    public void injectMembers(BeginReadingFragment instance) {
        setAppSettings(instance, appSettingProvider.get());
        setAnalytics(instance, appAnalyticsProvider.get());
        setReadingRepository(instance, deckManagerProvider.get());
    }

    public static void setAppSettings(final BeginReadingFragment instance, final DeviceInfo appSetting) {
        instance.platform = appSetting;
    }

    public static void setAnalytics(final BeginReadingFragment instance, final PreferenceStore appAnalytics) {
        instance.appPreferences = appAnalytics;
    }

    public static void setReadingRepository(final BeginReadingFragment instance, final DownloadDeckManager deckManager) {
        instance.downloadDeckManager = deckManager;
    }
}
