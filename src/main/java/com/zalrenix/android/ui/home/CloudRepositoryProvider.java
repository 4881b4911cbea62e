/*
 * Supplies a CloudRepository to Dagger by taking a Context from contextProvider and passing it
 * with the module to provideResourceProvider. That method calls HomeModule.provideSettings and
 * throws instead of returning null. Nothing is cached, so each get call asks the module again.
 */
package com.zalrenix.android.ui.home;

import android.content.Context;

import com.zalrenix.android.repository.CloudRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudRepositoryProvider implements Provider<CloudRepository> {
    private final HomeModule module;

    private final Provider<Context> contextProvider;

    public CloudRepositoryProvider(HomeModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CloudRepository get() {
        return provideResourceProvider(module, contextProvider.get());
    }

    public static CloudRepository provideResourceProvider(HomeModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettings(context));
    }
}
