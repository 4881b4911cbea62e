/*
 * Yields a SpreadInfoDao from DatabaseModule.provideSpreadInfoDao for the AppDatabase currently
 * returned by databaseProvider.
 */
package com.zalrenix.android.local;

import app.dao.historycard.SpreadInfoDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpreadInfoDaoProvider implements Provider<SpreadInfoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SpreadInfoDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SpreadInfoDao get() {
    // Both the database and the DAO are fetched anew on every call, so any single-instance
    // behaviour has to come from the surrounding component's scoping.
    return provideDao(module, databaseProvider.get());
  }

  public static SpreadInfoDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideSpreadInfoDao(database));
  }
}
