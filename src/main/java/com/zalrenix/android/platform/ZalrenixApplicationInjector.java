/*
 * Hilt_ZalrenixApplication.onCreate casts its component to this type to inject the application.
 */
package com.zalrenix.android.platform;

public interface ZalrenixApplicationInjector {
    void inject(ZalrenixApplication application);
}
