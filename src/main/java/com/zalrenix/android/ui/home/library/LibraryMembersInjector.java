/*
 * Sets three fields on a SpreadDetailFragment. The DeviceInfo, PreferenceStore and
 * ConnectivityLiveData values come from the constructor's providers, with one get() each per
 * injectMembers call, and pass through matching static setters.
 */
package com.zalrenix.android.ui.home.library;

import com.zalrenix.android.platform.ConnectivityLiveData;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryMembersInjector implements MembersInjector<SpreadDetailFragment> {
  private final Provider<DeviceInfo> appManagerProvider;

  private final Provider<PreferenceStore> appPreferencesProvider;

  /**
   * Gives the ConnectivityLiveData that injectBase writes into the fragment's platformHelper
   * field.
   */
  private final Provider<ConnectivityLiveData> platformHelperProvider;

  public LibraryMembersInjector(Provider<DeviceInfo> appManagerProvider,
                                Provider<PreferenceStore> appPreferencesProvider,
                                Provider<ConnectivityLiveData> platformHelperProvider) {
    this.appManagerProvider = appManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.platformHelperProvider = platformHelperProvider;
  }

  @Override
  public void injectMembers(SpreadDetailFragment instance) {
    // Fields are written one after another; if a provider's get() throws, fields set earlier stay
    // set and later ones are left as they were.
    injectPlatform(instance, appManagerProvider.get());
    injectDependency(instance, appPreferencesProvider.get());
    injectBase(instance, platformHelperProvider.get());
  }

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
