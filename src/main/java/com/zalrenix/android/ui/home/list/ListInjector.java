/*
 * Declares the component method that field-injects a CategoryDetailFragment.
 */
package com.zalrenix.android.ui.home.list;

public interface ListInjector {
    void inject(CategoryDetailFragment fragment);
}
