package com.zalrenix.android.ui.home.readingsteps;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

/**
 * These static setters assign each dependency straight to a HelpFragment field. Nothing is
 * checked, so a null is stored as given.
 */
public final class FragmentMembersInjector implements MembersInjector<HelpFragment> {
    public static void injectStore(HelpFragment helpFragment, d.c.a.d.a appPreferences) {
        helpFragment.appPreferences = appPreferences;
    }

    /**
     * The value is stored in appManager.
     */
    public static void injectPlatform(HelpFragment helpFragment, DeviceInfo appManager) {
        helpFragment.appManager = appManager;
    }

    /**
     * The value is stored in connectivityLiveData.
     */
    public static void injectHelper(HelpFragment instance, ConnectivityLiveData helper) {
        instance.connectivityLiveData = helper;
    }

    /**
     * The value is stored in downloadDeckManager.
     */
    public static void injectDataSource(HelpFragment helpFragment, DownloadDeckManager downloadDeckManager) {
        helpFragment.downloadDeckManager = downloadDeckManager;
    }
}
