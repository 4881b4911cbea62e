package com.zalrenix.android.ui.home.decks2;

/**
 * The fragment's generated component must implement this; Hilt_MyProfileDeckFragment casts to it and calls
 * inject once per fragment.
 */
public interface FragmentInjector {
    void inject( MyProfileDeckFragment fragment );
}
