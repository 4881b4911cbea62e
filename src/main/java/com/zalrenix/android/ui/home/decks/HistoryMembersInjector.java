/*
 * Static helpers assign dependencies to DecksFragment fields, one field per method, for the
 * injection component.
 */
package com.zalrenix.android.ui.home.decks;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

public final class HistoryMembersInjector implements MembersInjector<DecksFragment> {
  @Override
  public void injectMembers(DecksFragment instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Stores the DeviceInfo in the fragment's appManager field.
   */
  public static void injectPlatform(DecksFragment instance, DeviceInfo platform) {
    instance.appManager = platform;
  }

  /**
   * Stores the PreferenceStore in the fragment's appPreferences field.
   */
  public static void injectDataStore(DecksFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
