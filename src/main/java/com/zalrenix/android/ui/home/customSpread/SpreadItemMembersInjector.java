package com.zalrenix.android.ui.home.customSpread;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

public final class SpreadItemMembersInjector implements MembersInjector<CreateSpreadFragment> {
    /**
     * These are direct field writes, so appManager, appPreferences and dataManager must stay
     * package-visible.
     */
    public static void injectPlatform(CreateSpreadFragment spreadItem, DeviceInfo platform) {
        spreadItem.appManager = platform;
    }

    public static void injectAnalytics(CreateSpreadFragment spreadItem, PreferenceStore appPreferences) {
        spreadItem.appPreferences = appPreferences;
    }

    /**
     * The DownloadDeckManager goes into dataManager.
     */
    public static void injectLogger(CreateSpreadFragment spreadItem, DownloadDeckManager dataManager) {
        spreadItem.dataManager = dataManager;
    }
}
