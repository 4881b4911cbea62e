package com.zalrenix.android.ui.home.list;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.a;

import dagger.MembersInjector;

/**
 * Each static method assigns a CategoryDetailFragment field directly, so those fields must stay
 * visible within this package.
 */
public final class ListMembersInjector implements MembersInjector<CategoryDetailFragment> {
  @Override
  public void injectMembers(CategoryDetailFragment instance) {
    // Fields are set through the static methods below.
  }

  public static void injectPlatform(CategoryDetailFragment instance, DeviceInfo platform) {
    instance.platform = platform;
  }

  public static void injectDataStore(CategoryDetailFragment instance, a dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * The DownloadDeckManager goes into the field named appConfig.
   */
  public static void injectAppConfig(CategoryDetailFragment instance, DownloadDeckManager appConfig) {
    instance.appConfig = appConfig;
  }
}
