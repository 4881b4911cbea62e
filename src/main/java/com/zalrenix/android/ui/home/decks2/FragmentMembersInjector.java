package com.zalrenix.android.ui.home.decks2;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

/**
 * These static setters assign each dependency directly to a MyProfileDeckFragment field, with no
 * null check.
 */
public final class FragmentMembersInjector implements MembersInjector<MyProfileDeckFragment> {
    public static void injectStore(MyProfileDeckFragment instance, d.c.a.d.a store) {
        instance.appPreferences = store;
    }

    /**
     * The value is stored in appManager.
     */
    public static void injectPlatform(MyProfileDeckFragment instance, DeviceInfo deviceInfo) {
        instance.appManager = deviceInfo;
    }

    /**
     * The value is stored in downloadDeckManager.
     */
    public static void injectDataSource(MyProfileDeckFragment instance, DownloadDeckManager source) {
        instance.downloadDeckManager = source;
    }
}
