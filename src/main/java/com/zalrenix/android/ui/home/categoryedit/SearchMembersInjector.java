/*
 * Static helpers assign dependencies to CategoryEditFragment fields, one field per method, and are
 * called by the injection component.
 */
package com.zalrenix.android.ui.home.categoryedit;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

public final class SearchMembersInjector implements MembersInjector<CategoryEditFragment> {
  @Override
  public void injectMembers(CategoryEditFragment instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Stores the given DeviceInfo in the fragment's appManager field.
   */
  public static void injectPlatform(CategoryEditFragment instance, DeviceInfo platform) {
    instance.appManager = platform;
  }

  /**
   * Stores the given PreferenceStore in the fragment's eventTracker field.
   */
  public static void injectDataStore(CategoryEditFragment instance, PreferenceStore dataStore) {
    instance.eventTracker = dataStore;
  }
}
