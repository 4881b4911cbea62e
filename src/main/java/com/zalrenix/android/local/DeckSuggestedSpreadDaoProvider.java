package com.zalrenix.android.local;

import app.dao.deckcategory.ProgressDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches AppDatabase from databaseProvider on each get() and asks the module for its ProgressDao;
 * nothing is cached here.
 */
public final class ProgressDaoProvider implements Provider<ProgressDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProgressDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProgressDao get() {
    return create(module, databaseProvider.get());
  }

  public static ProgressDao create(DatabaseModule module, AppDatabase database) {
    return Preconditions.c(module.provideProgressDao(database));
  }
}
