package com.zalrenix.android.ui.home.cardoftheday;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

public final class PickerMembersInjector implements MembersInjector<SettingCardOfTheDayFragment> {
    /**
     * Setters assign fields directly, so appManager, appPreferences and downloadDeckManager must
     * stay package-visible.
     */
    public static void injectPlatform(SettingCardOfTheDayFragment fragment, DeviceInfo platform) {
        fragment.appManager = platform;
    }

    /**
     * Stores the PreferenceStore in appPreferences.
     */
    public static void injectAnalytics(SettingCardOfTheDayFragment fragment, PreferenceStore appPreferences) {
        fragment.appPreferences = appPreferences;
    }

    /**
     * Assigns the DownloadDeckManager to downloadDeckManager.
     */
    public static void injectLogger(SettingCardOfTheDayFragment fragment, DownloadDeckManager downloadDeckManager) {
        fragment.downloadDeckManager = downloadDeckManager;
    }
}
