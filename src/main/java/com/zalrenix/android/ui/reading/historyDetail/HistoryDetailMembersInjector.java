package com.zalrenix.android.ui.reading.historyDetail;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * The two setters write different fields, so their order does not matter.
 */
public final class HistoryDetailMembersInjector implements MembersInjector<HistoryDetailFragment> {
    @Override
    public void injectMembers(HistoryDetailFragment instance) {
        injectPlatform(instance, instance.appManager);
        injectStore(instance, instance.appPreferences);
    }

    /**
     * Plain assignment with no null check; the field must be visible within this package.
     */
    public static void injectPlatform(HistoryDetailFragment instance, DeviceInfo platformProvider) {
        instance.appManager = platformProvider;
    }

    public static void injectStore(HistoryDetailFragment instance, PreferenceStore storeProvider) {
        instance.appPreferences = storeProvider;
    }
}
