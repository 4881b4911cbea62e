package com.zalrenix.android.local;

import app.dao.spreadicon.GroupDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches AppDatabase from databaseProvider on each get() and asks the module for its GroupDao;
 * nothing is cached here.
 */
public final class GroupDaoProvider implements Provider<GroupDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public GroupDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GroupDao get() {
    return create(module, databaseProvider.get());
  }

  public static GroupDao create(DatabaseModule module, AppDatabase database) {
    return Preconditions.c(module.provideGroupDao(database));
  }
}
