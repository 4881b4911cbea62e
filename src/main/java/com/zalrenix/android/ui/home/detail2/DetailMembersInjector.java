package com.zalrenix.android.ui.home.detail2;

import com.zalrenix.android.platform.DeviceInfo;

import app.prefs.PreferenceStore;

import dagger.MembersInjector;

/**
 * Static setters assign fields directly, so those fields must stay non-final and visible to this
 * package; a null is stored as given.
 */
public final class DetailMembersInjector implements MembersInjector<QuestionAnswerFragment> {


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
    instance.appPreferences = viewModelFactory;
  }
}
