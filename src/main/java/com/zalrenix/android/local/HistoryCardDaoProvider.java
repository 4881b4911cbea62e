/*
 * Supplies a HistoryCardDao: get() pulls an AppDatabase from databaseProvider and passes it, along
 * with the module, to the static provideDao.
 */
package com.zalrenix.android.local;

import app.dao.decksuggestedspread.HistoryCardDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryCardDaoProvider implements Provider<HistoryCardDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public HistoryCardDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryCardDao get() {
    return provideDao(module, databaseProvider.get());
  }

  /**
   * provideDao can be called without a Provider instance. A null from provideHistoryCardDao fails
   * here with a NullPointerException instead of reaching the caller.
   */
  public static HistoryCardDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideHistoryCardDao(database));
  }
}
