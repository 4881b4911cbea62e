package com.zalrenix.android.ui.home.policy;

import com.zalrenix.android.platform.DeviceInfo;

import dagger.MembersInjector;

/**
 * These static setters assign each dependency directly to a field; injectPlatform stores into
 * appManager. Nothing is checked.
 */
public final class FragmentMembersInjector implements MembersInjector<PolicyFragment> {
    public static void injectStore(PolicyFragment policyFragment, d.c.a.d.a store) {
        policyFragment.appPreferences = store;
    }

    public static void injectPlatform(PolicyFragment instance, DeviceInfo appManager) {
        instance.appManager = appManager;
    }
}
