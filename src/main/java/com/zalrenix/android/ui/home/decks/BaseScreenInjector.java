/*
 * Declares the component method that field-injects a BaseDeckListFragment.
 */
package com.zalrenix.android.ui.home.decks;

public interface BaseScreenInjector {
    void inject(BaseDeckListFragment fragment);
}
