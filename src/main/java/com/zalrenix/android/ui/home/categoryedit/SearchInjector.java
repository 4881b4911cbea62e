/*
 * Declares the component method that field-injects a CategoryEditFragment.
 */
package com.zalrenix.android.ui.home.categoryedit;

public interface SearchInjector {
    void inject(CategoryEditFragment fragment);
}
