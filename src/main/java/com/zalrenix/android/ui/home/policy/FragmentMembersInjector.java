/*
 * Fills the two injected fields of a PolicyFragment. injectMembers takes the preference store,
 * then the DeviceInfo, from their providers and passes each to a static setter that writes one
 * field.
 */
package com.zalrenix.android.ui.home.policy;

import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<PolicyFragment> {
    private final Provider<app.prefs.PreferenceStore> storeProvider;

    private final Provider<DeviceInfo> appManagerProvider;

    public FragmentMembersInjector(Provider<app.prefs.PreferenceStore> storeProvider,
                                   Provider<DeviceInfo> appManagerProvider) {
        this.storeProvider = storeProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public void injectMembers(PolicyFragment instance) {
        injectStore(instance, storeProvider.get());
        injectPlatform(instance, appManagerProvider.get());
    }

    public static void injectStore(PolicyFragment policyFragment, app.prefs.PreferenceStore store) {
        policyFragment.appPreferences = store;
    }

    /**
     * The DeviceInfo supplied by appManagerProvider is written to the fragment's appManager field,
     * even though the setter is named injectPlatform.
     */
    public static void injectPlatform(PolicyFragment instance, DeviceInfo appManager) {
        instance.appManager = appManager;
    }
}
