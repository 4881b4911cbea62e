/*
 * Declares the component method that field-injects a CategoryFragment.
 */
package com.zalrenix.android.ui.home.detail;

public interface DetailInjector {
    void inject(CategoryFragment fragment);
}
