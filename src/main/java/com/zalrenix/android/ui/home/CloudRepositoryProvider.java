package com.zalrenix.android.ui.home;

import android.content.Context;

import com.zalrenix.android.repository.CloudRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudRepositoryProvider implements Provider<CloudRepository> {

    /**
     * Returns the CloudRepository built by HomeModule.provideSettings, whatever the method name
     * suggests.
     */
    public static CloudRepository provideResourceProvider(HomeModule instance, Context context) {
        return Preconditions.c(instance.provideSettings(context));
    }
}
