package com.zalrenix.android.ui.home.library;

import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters assign fields directly, so those fields must stay non-final and visible to this
 * package; a null is stored as given.
 */
public final class LibraryMembersInjector implements MembersInjector<SpreadDetailFragment> {

  public static void injectPlatform(SpreadDetailFragment instance, DeviceInfo appManager) {
    instance.appManager = appManager;
  }
  public static void injectDependency(SpreadDetailFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }
  public static void injectBase(SpreadDetailFragment instance, ConnectivityLiveData platformHelper) {
    instance.platformHelper = platformHelper;
  }
}
