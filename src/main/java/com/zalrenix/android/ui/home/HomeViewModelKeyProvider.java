/*
 * Provider for the HomeViewModel key string. Each get calls the module's static method again and
 * throws if that method returns null.
 */
package com.zalrenix.android.ui.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModelKeyProvider implements Provider<String> {

    public static String keyValue() {
        return Preconditions.checkNotNullFromProvides(HomeViewModelKeyModule.provideHomeViewModelKey());
    }

    @Override
    public String get() {
        return keyValue();
    }
}
