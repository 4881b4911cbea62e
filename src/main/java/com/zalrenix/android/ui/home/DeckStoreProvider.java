package com.zalrenix.android.ui.home;

import android.content.Context;

import com.zalrenix.android.repository.DeckStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeckStoreProvider implements Provider<DeckStore> {

    /**
     * Returns the DeckStore from HomeModule.provideDataSource, despite the image-loader name.
     */
    public static DeckStore provideImageLoader(HomeModule instance, Context context) {
        return Preconditions.c(instance.provideDataSource(context));
    }
}
