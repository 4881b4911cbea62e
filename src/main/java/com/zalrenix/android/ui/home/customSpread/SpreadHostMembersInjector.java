package com.zalrenix.android.ui.home.customSpread;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

public final class SpreadHostMembersInjector implements MembersInjector<SpreadTabsFragment> {
    /**
     * Sets appManager directly.
     */
    public static void injectPlatform(SpreadTabsFragment spreadHost, DeviceInfo platform) {
        spreadHost.appManager = platform;
    }

    /**
     * The PreferenceStore lands in spreadDataSource, not appPreferences.
     */
    public static void injectAnalytics(SpreadTabsFragment spreadHost, PreferenceStore spreadDataSource) {
        spreadHost.spreadDataSource = spreadDataSource;
    }
}
