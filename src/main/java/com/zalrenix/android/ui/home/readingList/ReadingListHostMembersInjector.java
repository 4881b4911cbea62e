package com.zalrenix.android.ui.home.readingList;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters assign fields directly, so those fields must stay non-final and package-visible.
 */
public final class ReadingListHostMembersInjector implements MembersInjector<ReadingListFragment> {

  public static void injectPlatform(ReadingListFragment instance, DeviceInfo appManager) {
    instance.appManager = appManager;
  }

  public static void injectDependency(ReadingListFragment instance, PreferenceStore preferenceStore) {
    instance.deviceInfo = preferenceStore;
  }

}
