/*
 * Static helpers each assign one dependency to a CategoryFragment field, letting the injection
 * component fill the fragment field by field.
 */
package com.zalrenix.android.ui.home.detail;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

public final class DetailMembersInjector implements MembersInjector<CategoryFragment> {
  @Override
  public void injectMembers(CategoryFragment instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Stores the DeviceInfo in the fragment's appManager field.
   */
  public static void injectPlatform(CategoryFragment instance, DeviceInfo platform) {
    instance.appManager = platform;
  }

  /**
   * Stores the PreferenceStore in the fragment's analytics field.
   */
  public static void injectDataStore(CategoryFragment instance, PreferenceStore dataStore) {
    instance.analytics = dataStore;
  }

  /**
   * Stores the DownloadDeckManager in the fragment's downloadDeckManager field.
   */
  public static void injectAppConfig(CategoryFragment instance, DownloadDeckManager appConfig) {
    instance.downloadDeckManager = appConfig;
  }
}
