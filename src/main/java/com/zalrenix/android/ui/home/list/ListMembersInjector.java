/*
 * Static helpers assign dependencies to CategoryDetailFragment fields, one per method, so the
 * injection component can set each field directly.
 */
package com.zalrenix.android.ui.home.list;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

public final class ListMembersInjector implements MembersInjector<CategoryDetailFragment> {
  @Override
  public void injectMembers(CategoryDetailFragment instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Stores the DeviceInfo in the fragment's appManager field.
   */
  public static void injectPlatform(CategoryDetailFragment instance, DeviceInfo platform) {
    instance.appManager = platform;
  }

  /**
   * Stores the PreferenceStore in the fragment's prefs field.
   */
  public static void injectDataStore(CategoryDetailFragment instance, PreferenceStore dataStore) {
    instance.prefs = dataStore;
  }

  /**
   * Stores the DownloadDeckManager in the fragment's downloadDeckManager field.
   */
  public static void injectAppConfig(CategoryDetailFragment instance, DownloadDeckManager appConfig) {
    instance.downloadDeckManager = appConfig;
  }
}
