/*
 * Builds the AppDatabase by passing a Context from contextProvider to
 * DatabaseModule.provideDatabase.
 */
package com.zalrenix.android.local;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseProvider implements Provider<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public AppDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached here. Each get() fetches a Context and calls the module again, so whether
    // one database is reused depends on how this provider is wrapped.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
