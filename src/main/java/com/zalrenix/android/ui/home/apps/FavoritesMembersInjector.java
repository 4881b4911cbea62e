package com.zalrenix.android.ui.home.apps;

import com.zalrenix.android.platform.DeviceInfo;
import com.zalrenix.android.sound.SoundPlayer;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters assign fields directly, so those fields must stay non-final and visible to this
 * package; nulls are stored unchecked.
 */
public final class FavoritesMembersInjector implements MembersInjector<SettingsFragment> {

  public static void injectPlatform(SettingsFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDependency(SettingsFragment instance, PreferenceStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectSettings(SettingsFragment instance, SoundPlayer soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }
}
