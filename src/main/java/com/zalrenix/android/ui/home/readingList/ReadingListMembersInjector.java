/*
 * Fills appManager and appPreferences on a HistoryListFragment. injectMembers asks each of its two
 * providers for a value once and passes it to the static setter for that field.
 */
package com.zalrenix.android.ui.home.readingList;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingListMembersInjector implements MembersInjector<HistoryListFragment> {
  private final Provider<DeviceInfo> appManagerProvider;

  private final Provider<PreferenceStore> appPreferencesProvider;

  public ReadingListMembersInjector(Provider<DeviceInfo> appManagerProvider,
                                    Provider<PreferenceStore> appPreferencesProvider) {
    this.appManagerProvider = appManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(HistoryListFragment instance) {
    // Providers are read here, not in the constructor, so each injection gets whatever the
    // providers return at that moment.
    injectPlatform(instance, appManagerProvider.get());
    injectDependency(instance, appPreferencesProvider.get());
  }

  public static void injectPlatform(HistoryListFragment instance, DeviceInfo appManager) {
    instance.appManager = appManager;
  }

  public static void injectDependency(HistoryListFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

}
