/*
 * Static helpers write one dependency each into BaseDeckListFragment fields, so the injection
 * component can fill them one by one.
 */
package com.zalrenix.android.ui.home.decks;

import com.zalrenix.android.download.DownloadDeckManager;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

public final class BaseScreenMembersInjector implements MembersInjector<BaseDeckListFragment> {
  @Override
  public void injectMembers(BaseDeckListFragment instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Stores the PreferenceStore in the fragment's appPreferences field.
   */
  public static void injectDataStore(BaseDeckListFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Stores the DownloadDeckManager in the fragment's downloadDeckManager field.
   */
  public static void injectAppConfig(BaseDeckListFragment instance, DownloadDeckManager downloadDeckManager) {
    instance.downloadDeckManager = downloadDeckManager;
  }
}
