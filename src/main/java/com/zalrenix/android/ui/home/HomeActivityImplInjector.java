/*
 * The component implements this so Hilt_HomeActivityImpl can field-inject a HomeActivityImpl.
 */
package com.zalrenix.android.ui.home;

public interface HomeActivityImplInjector {

    void injectHomeActivityImpl(HomeActivityImpl homeActivityImpl);
}
