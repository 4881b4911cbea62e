/*
 * Declares the component method that field-injects a DecksFragment.
 */
package com.zalrenix.android.ui.home.decks;

public interface HistoryInjector {
    void inject(DecksFragment fragment);
}
