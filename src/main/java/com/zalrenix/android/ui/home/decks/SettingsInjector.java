/*
 * Declares the component method that field-injects a MyDecksFragment.
 */
package com.zalrenix.android.ui.home.decks;

public interface SettingsInjector {
    void inject(MyDecksFragment fragment);
}
