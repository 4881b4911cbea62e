/*
 * Supplies a DeckStore to Dagger. Each get takes a Context from contextProvider and hands it to
 * HomeModule.provideDataSource through the static provideImageLoader, which throws on a null
 * result instead of returning it.
 */
package com.zalrenix.android.ui.home;

import android.content.Context;

import com.zalrenix.android.repository.DeckStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeckStoreProvider implements Provider<DeckStore> {
    private final HomeModule module;

    private final Provider<Context> contextProvider;

    public DeckStoreProvider(HomeModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeckStore get() {
        return provideImageLoader(module, contextProvider.get());
    }

    public static DeckStore provideImageLoader(HomeModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataSource(context));
    }
}
