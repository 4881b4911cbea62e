/*
 * The component implements this so Hilt_HomeActivity can field-inject a HomeActivity.
 */
package com.zalrenix.android.ui.home;

public interface HomeActivityInjector {

    void injectHomeActivity(HomeActivity homeActivity);
}
