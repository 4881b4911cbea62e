/*
 * Fills two fields of a QuestionAnswerFragment from two providers. injectMembers takes one value
 * from each and writes it through a static setter per field.
 */
package com.zalrenix.android.ui.home.detail2;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailMembersInjector implements MembersInjector<QuestionAnswerFragment> {
  /**
   * Supplies the DeviceInfo that injectPlatform stores in the fragment's viewModelFactory field.
   */
  private final Provider<DeviceInfo> viewModelFactoryProvider;

  private final Provider<PreferenceStore> appPreferencesProvider;

  public DetailMembersInjector(Provider<DeviceInfo> viewModelFactoryProvider,
                               Provider<PreferenceStore> appPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(QuestionAnswerFragment instance) {
    injectPlatform(instance, viewModelFactoryProvider.get());
    injectDependency(instance, appPreferencesProvider.get());
  }

  /**
   * Injects dependencies into the {@link QuestionAnswerFragment} object.
   */
  public static void injectPlatform(QuestionAnswerFragment instance, DeviceInfo viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
  /**
   * Injects dependencies into the {@link QuestionAnswerFragment} object.
   */
  public static void injectDependency(QuestionAnswerFragment instance, PreferenceStore viewModelFactory) {
    // Stores the PreferenceStore, passed in under the parameter name viewModelFactory, in the
    // appPreferences field.
    instance.appPreferences = viewModelFactory;
  }
}
