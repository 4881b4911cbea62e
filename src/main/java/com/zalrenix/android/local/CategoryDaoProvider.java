package com.zalrenix.android.local;

import app.core.data.dao.category.CategoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches a fresh AppDatabase from databaseProvider on each get() and asks the module for its
 * CategoryDao; nothing is cached here.
 */
public final class CategoryDaoProvider implements Provider<CategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CategoryDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDao get() {
    return create(module, databaseProvider.get());
  }

  public static CategoryDao create(DatabaseModule module, AppDatabase database) {
    return Preconditions.c(module.provideCategoryDao(database));
  }
}
