package com.zalrenix.android.ui.home.deck;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters assign fields directly, so those fields must stay non-final and visible to this
 * package; a null is stored as given.
 */
public final class SearchMembersInjector implements MembersInjector<SearchFragment> {

  public static void injectPlatform(SearchFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDependency(SearchFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectService(SearchFragment instance, DownloadDeckManager downloadDeckManager) {
    instance.downloadDeckManager = downloadDeckManager;
  }
}
