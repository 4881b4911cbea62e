/*
 * Dagger module that provides HomeViewModel's fully qualified class name as a String, through a
 * static method only.
 */
package com.zalrenix.android.ui.home;

import dagger.Module;
import dagger.Provides;

@Module
public final class HomeViewModelKeyModule {

    private HomeViewModelKeyModule() {
    }

    @Provides
    public static String provideHomeViewModelKey() {
        return "com.zalrenix.android.ui.home.HomeViewModel";
    }
}
