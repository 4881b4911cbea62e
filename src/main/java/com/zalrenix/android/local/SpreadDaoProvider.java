/*
 * Provides a SpreadDao through DatabaseModule.provideSpreadDao, taking the AppDatabase from
 * databaseProvider.
 */
package com.zalrenix.android.local;

import app.dao.comment.SpreadDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpreadDaoProvider implements Provider<SpreadDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SpreadDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SpreadDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static SpreadDao provideDao(DatabaseModule module, AppDatabase database) {
    // The module's return value is checked before it is handed out. A null surfaces here as a
    // NullPointerException about a non-@Nullable @Provides method, rather than as a later failure
    // in the caller.
    return Preconditions.checkNotNullFromProvides(module.provideSpreadDao(database));
  }
}
