/*
 * Hands out a HistoryDao built by DatabaseModule.provideHistoryDao from the AppDatabase that
 * databaseProvider returns.
 */
package com.zalrenix.android.local;

import app.dao.history.HistoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryDaoProvider implements Provider<HistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public HistoryDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryDao get() {
    // Resolving the database inside get() rather than in the constructor defers the database
    // lookup until a HistoryDao is first requested.
    return provideDao(module, databaseProvider.get());
  }

  public static HistoryDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideHistoryDao(database));
  }
}
