/*
 * Binds CloudRepository to FirebaseRepositoryImpl and DeckStore to WebService. Each is built once
 * from the injected Context and then shared by everything the component injects.
 */
package com.zalrenix.android.ui.home

import android.content.Context
import com.zalrenix.android.repository.CloudRepository
import com.zalrenix.android.repository.DeckStore
import com.zalrenix.android.repository.FirebaseRepositoryImpl
import com.zalrenix.android.repository.WebService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The application's remote bindings: the signed-in cloud store and the subscription server.
 */
@Module
class HomeModule {

    /**
     * Singleton makes every request for CloudRepository get this one instance.
     */
    @Singleton
    @Provides
    fun provideSettings(context: Context): CloudRepository {
        return FirebaseRepositoryImpl(context)
    }

    @Singleton
    @Provides
    fun provideDataSource(context: Context): DeckStore {
        return WebService(context)
    }
}
