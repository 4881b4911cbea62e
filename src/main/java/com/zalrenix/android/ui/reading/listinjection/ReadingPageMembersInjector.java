/*
 * Sets a RandomDeckFragment's analyticsTracker field to a PreferenceStore taken from the provider
 * given at construction, calling get() once per injectMembers call.
 */
package com.zalrenix.android.ui.reading.listinjection;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingPageMembersInjector implements MembersInjector<RandomDeckFragment> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public ReadingPageMembersInjector(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(RandomDeckFragment instance) {
        injectStore(instance, preferenceStoreProvider.get());
    }

    /**
     * Static so the same assignment can be made without an injector instance.
     */
    public static void injectStore(RandomDeckFragment instance, PreferenceStore storeProvider) {
        instance.analyticsTracker = storeProvider;
    }
}
