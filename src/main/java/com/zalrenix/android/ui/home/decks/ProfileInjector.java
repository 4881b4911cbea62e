/*
 * Declares the component method that field-injects an OwnedDecksFragment.
 */
package com.zalrenix.android.ui.home.decks;

public interface ProfileInjector {
    void inject(OwnedDecksFragment fragment);
}
