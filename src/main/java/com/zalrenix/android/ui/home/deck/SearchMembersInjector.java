/*
 * Injects three fields of a SpecialDeckFragment. injectMembers takes one value from each of its
 * three providers, in a fixed order, and passes each to a public static setter that assigns one
 * field. Because the setters are static, a caller that already holds a value can set a single
 * field without this class's providers.
 */
package com.zalrenix.android.ui.home.deck;

import com.zalrenix.android.download.DownloadDeckManager;
import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMembersInjector implements MembersInjector<SpecialDeckFragment> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<PreferenceStore> appPreferencesProvider;

  private final Provider<DownloadDeckManager> downloadDeckManagerProvider;

  public SearchMembersInjector(Provider<DeviceInfo> deviceInfoProvider,
                               Provider<PreferenceStore> appPreferencesProvider,
                               Provider<DownloadDeckManager> downloadDeckManagerProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.downloadDeckManagerProvider = downloadDeckManagerProvider;
  }

  @Override
  public void injectMembers(SpecialDeckFragment instance) {
    // get() is called at injection time, not at construction, so the providers are only consulted
    // when a fragment is injected.
    injectPlatform(instance, deviceInfoProvider.get());
    injectDependency(instance, appPreferencesProvider.get());
    injectService(instance, downloadDeckManagerProvider.get());
  }

  public static void injectPlatform(SpecialDeckFragment instance, DeviceInfo deviceInfo) {
    instance.appManager = deviceInfo;
  }

  public static void injectDependency(SpecialDeckFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectService(SpecialDeckFragment instance, DownloadDeckManager downloadDeckManager) {
    // Direct field write; the field must stay settable from this package, and each call overwrites
    // the previous value.
    instance.downloadDeckManager = downloadDeckManager;
  }
}
