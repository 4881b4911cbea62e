/*
 * Fills two fields of a ReadingListFragment. injectMembers takes a DeviceInfo and a
 * PreferenceStore from its providers and writes each through a static setter.
 */
package com.zalrenix.android.ui.home.readingList;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingListHostMembersInjector implements MembersInjector<ReadingListFragment> {
  private final Provider<DeviceInfo> appManagerProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ReadingListHostMembersInjector(Provider<DeviceInfo> appManagerProvider,
                                        Provider<PreferenceStore> preferenceStoreProvider) {
    this.appManagerProvider = appManagerProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public void injectMembers(ReadingListFragment instance) {
    // DeviceInfo is set first, then the PreferenceStore; each provider is asked once per call.
    injectPlatform(instance, appManagerProvider.get());
    injectDependency(instance, preferenceStoreProvider.get());
  }

  public static void injectPlatform(ReadingListFragment instance, DeviceInfo appManager) {
    instance.appManager = appManager;
  }

  public static void injectDependency(ReadingListFragment instance, PreferenceStore preferenceStore) {
    // The PreferenceStore goes into the field named viewModelFactory, so that field's type must
    // accept a PreferenceStore.
    instance.viewModelFactory = preferenceStore;
  }

}
