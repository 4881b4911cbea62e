/*
 * Sets a SpreadTabsFragment's appManager and spreadDataSource from two providers. On each call,
 * injectMembers gets a DeviceInfo and then a PreferenceStore and passes them to the static
 * setters. injectAnalytics stores the PreferenceStore in spreadDataSource. Both setters assign
 * directly, so the fields must be non-private, non-final and visible from this package.
 */
package com.zalrenix.android.ui.home.customSpread;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadHostMembersInjector implements MembersInjector<SpreadTabsFragment> {
    private final Provider<DeviceInfo> platformProvider;

    private final Provider<PreferenceStore> spreadDataSourceProvider;

    public SpreadHostMembersInjector(Provider<DeviceInfo> platformProvider,
                                     Provider<PreferenceStore> spreadDataSourceProvider) {
        this.platformProvider = platformProvider;
        this.spreadDataSourceProvider = spreadDataSourceProvider;
    }

    @Override
    public void injectMembers(SpreadTabsFragment instance) {
        injectPlatform(instance, platformProvider.get());
        injectAnalytics(instance, spreadDataSourceProvider.get());
    }

    public static void injectPlatform(SpreadTabsFragment spreadHost, DeviceInfo platform) {
        spreadHost.appManager = platform;
    }

    public static void injectAnalytics(SpreadTabsFragment spreadHost, PreferenceStore spreadDataSource) {
        spreadHost.spreadDataSource = spreadDataSource;
    }
}
