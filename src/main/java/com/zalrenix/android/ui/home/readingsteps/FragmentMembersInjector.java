/*
 * Fills the four injected fields of a HelpFragment: the preference store, the DeviceInfo, a
 * ConnectivityLiveData and a DownloadDeckManager. injectMembers asks each provider for a value and
 * passes it straight to a static setter that assigns exactly one field, so the providers hold no
 * state beyond their own.
 */
package com.zalrenix.android.ui.home.readingsteps;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<HelpFragment> {
    private final Provider<app.prefs.PreferenceStore> appPreferencesProvider;

    private final Provider<DeviceInfo> appManagerProvider;

    private final Provider<ConnectivityLiveData> helperProvider;

    private final Provider<DownloadDeckManager> downloadDeckManagerProvider;

    public FragmentMembersInjector(Provider<app.prefs.PreferenceStore> appPreferencesProvider,
                                   Provider<DeviceInfo> appManagerProvider,
                                   Provider<ConnectivityLiveData> helperProvider,
                                   Provider<DownloadDeckManager> downloadDeckManagerProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.appManagerProvider = appManagerProvider;
        this.helperProvider = helperProvider;
        this.downloadDeckManagerProvider = downloadDeckManagerProvider;
    }

    @Override
    public void injectMembers(HelpFragment instance) {
        injectStore(instance, appPreferencesProvider.get());
        // Each get runs just before its setter, in this order. If a provider throws, the fields
        // set earlier stay assigned and the later ones are left as they were.
        injectPlatform(instance, appManagerProvider.get());
        injectHelper(instance, helperProvider.get());
        injectDataSource(instance, downloadDeckManagerProvider.get());
    }

    public static void injectStore(HelpFragment helpFragment, app.prefs.PreferenceStore appPreferences) {
        helpFragment.appPreferences = appPreferences;
    }

    public static void injectPlatform(HelpFragment helpFragment, DeviceInfo appManager) {
        helpFragment.appManager = appManager;
    }

    public static void injectHelper(HelpFragment instance, ConnectivityLiveData helper) {
        // The value from helperProvider is stored in connectivityLiveData; no other setter writes
        // that field.
        instance.connectivityLiveData = helper;
    }

    public static void injectDataSource(HelpFragment helpFragment, DownloadDeckManager downloadDeckManager) {
        // The DownloadDeckManager is written to downloadDeckManager, the field the setter named
        // injectDataSource assigns.
        helpFragment.downloadDeckManager = downloadDeckManager;
    }
}
