/*
 * Declares the one call that fills a SettingsFragment's injected members.
 */
package com.zalrenix.android.ui.home.apps;

public interface FavoritesInjector {

    void inject(SettingsFragment fragment);

}
