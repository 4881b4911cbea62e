package com.zalrenix.android.ui.reading.listinjection;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Sets the single injected field by plain assignment, with no null check.
 */
public final class ReadingPageMembersInjector implements MembersInjector<RandomDeckFragment> {
    @Override
    public void injectMembers(RandomDeckFragment instance) {
        injectStore(instance, instance.analyticsTracker);
    }

    public static void injectStore(RandomDeckFragment instance, PreferenceStore storeProvider) {
        instance.analyticsTracker = storeProvider;
    }
}
