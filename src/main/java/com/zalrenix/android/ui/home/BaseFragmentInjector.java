/*
 * The component implements this so Hilt_BaseFragment can field-inject a HomePagerFragment.
 */
package com.zalrenix.android.ui.home;

public interface BaseFragmentInjector {

    void injectBaseFragment(HomePagerFragment baseFragment);
}
