package com.zalrenix.android.ui.home.customSpread;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

public final class SpreadFragmentMembersInjector implements MembersInjector<SpreadDescriptionFragment> {
    /**
     * Each setter assigns one field directly, so those fields must stay reachable from this
     * package.
     */
    public static void injectPlatform(SpreadDescriptionFragment spreadDescriptionFragment, DeviceInfo platform) {
        spreadDescriptionFragment.appManager = platform;
    }

    /**
     * Stores the PreferenceStore in appPreferences.
     */
    public static void injectAnalytics(SpreadDescriptionFragment spreadDescriptionFragment, PreferenceStore appPreferences) {
        spreadDescriptionFragment.appPreferences = appPreferences;
    }

    /**
     * Assigns the DownloadDeckManager to appSettings.
     */
    public static void injectLogger(SpreadDescriptionFragment spreadDescriptionFragment, DownloadDeckManager appLogger) {
        spreadDescriptionFragment.appSettings = appLogger;
    }
}
