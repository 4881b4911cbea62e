/*
 * Lets the activity component inject a LocalizationActivity's members through this single method.
 */
package com.zalrenix.base.ui;

/**
 * Hilt_LocalizationActivity casts its activity component to this type to inject a
 * LocalizationActivity.
 */
public interface BaseUiActivityInjector {
    void injectLocalizationActivity(LocalizationActivity localizationActivity);
}
