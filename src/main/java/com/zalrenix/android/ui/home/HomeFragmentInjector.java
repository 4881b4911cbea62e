/*
 * The component implements this so Hilt_HomeFragment can field-inject a HomeFragment.
 */
package com.zalrenix.android.ui.home;

public interface HomeFragmentInjector {

    void injectHomeFragment(HomeFragment homeFragment);
}
