package com.zalrenix.android.ui.reading.deckInfo;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Field injection helpers for {@link DeckInfoFragment}.
 */
public final class DeckInfoMembersInjector implements MembersInjector<DeckInfoFragment> {

    /**
     * The DeviceInfo goes into appManager; these setters write fields directly, so the fields
     * cannot be private.
     */
    public static void setAppSettings(final DeckInfoFragment instance, final DeviceInfo appSetting) {
        instance.appManager = appSetting;
    }

    /**
     * The PreferenceStore goes into appPreferences.
     */
    public static void setAnalytics(final DeckInfoFragment instance, final PreferenceStore appAnalytics) {
        instance.appPreferences = appAnalytics;
    }

    /**
     * The ConnectivityLiveData goes into connectivityLiveData.
     */
    public static void setNetworkMonitor(final DeckInfoFragment instance, final ConnectivityLiveData networkMonitor) {
        instance.connectivityLiveData = networkMonitor;
    }

    /**
     * The DownloadDeckManager goes into downloadDeckManager.
     */
    public static void setReadingRepository(final DeckInfoFragment instance, final DownloadDeckManager readingRepository) {
        instance.downloadDeckManager = readingRepository;
    }
}
