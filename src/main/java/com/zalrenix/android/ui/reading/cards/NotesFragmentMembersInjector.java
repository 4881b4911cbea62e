package com.zalrenix.android.ui.reading.cards;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Writes dependencies directly into NotesFragment fields, so those fields cannot be private.
 */
public final class NotesFragmentMembersInjector implements MembersInjector<NotesFragment> {

    public static void injectPlatform(NotesFragment instance, DeviceInfo platform) {
        instance.deviceInfo = platform;
    }

    public static void injectSettings(NotesFragment instance, PreferenceStore settings) {
        instance.preferenceStore = settings;
    }
}
