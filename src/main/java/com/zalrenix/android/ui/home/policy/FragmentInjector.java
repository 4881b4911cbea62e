package com.zalrenix.android.ui.home.policy;

/**
 * The fragment's generated component must implement this; Hilt_PolicyFragment casts to it and calls
 * inject once per fragment.
 */
public interface FragmentInjector {
    void inject(PolicyFragment policyFragment);
}
