package com.zalrenix.android.ui.home.readingList;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters assign fields directly, so those fields must stay non-final and package-visible.
 */
public final class ReadingListMembersInjector implements MembersInjector<HistoryListFragment> {

  public static void injectPlatform(HistoryListFragment instance, DeviceInfo appManager) {
    instance.appManager = appManager;
  }

  public static void injectDependency(HistoryListFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

}
