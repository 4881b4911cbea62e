/*
 * Fills three fields of a SettingsFragment from three providers. injectMembers takes one object
 * from each provider and hands it to a static setter, which writes it straight into the fragment's
 * field. The setters are public and static, so a value can also be written without building this
 * injector.
 */
package com.zalrenix.android.ui.home.apps;

import com.zalrenix.android.platform.DeviceInfo;
import com.zalrenix.android.sound.SoundPlayer;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<PreferenceStore> appPreferencesProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public FavoritesMembersInjector(Provider<DeviceInfo> deviceInfoProvider,
                                  Provider<PreferenceStore> appPreferencesProvider,
                                  Provider<SoundPlayer> soundPlayerProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each get() asks its provider afresh, so whether this fragment shares an object with others
    // depends on that provider's binding, not on this class.
    injectPlatform(instance, deviceInfoProvider.get());
    injectDependency(instance, appPreferencesProvider.get());
    injectSettings(instance, soundPlayerProvider.get());
  }

  public static void injectPlatform(SettingsFragment instance, DeviceInfo deviceInfo) {
    // Writes the DeviceInfo into the field named appManager; because it is assigned directly from
    // this class, that field cannot be private in SettingsFragment.
    instance.appManager = deviceInfo;
  }

  public static void injectDependency(SettingsFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectSettings(SettingsFragment instance, SoundPlayer soundPlayer) {
    instance.soundHelper = soundPlayer;
  }
}
