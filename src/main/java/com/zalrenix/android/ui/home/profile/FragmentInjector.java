package com.zalrenix.android.ui.home.profile;

/**
 * The fragment's generated component must implement this; Hilt_ProfileFragment casts to it and calls
 * inject once per fragment.
 */
public interface FragmentInjector {
    void inject( ProfileFragment fragment );
}
