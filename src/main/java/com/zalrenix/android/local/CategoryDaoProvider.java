/*
 * Obtains a CategoryDao from DatabaseModule.provideCategoryDao, using whichever AppDatabase
 * databaseProvider yields when get() is called.
 */
package com.zalrenix.android.local;

import app.dao.category.CategoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryDaoProvider implements Provider<CategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CategoryDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static CategoryDao provideDao(DatabaseModule module, AppDatabase database) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException. Callers
    // of this static form, which skips the Provider, therefore never receive null either.
    return Preconditions.checkNotNullFromProvides(module.provideCategoryDao(database));
  }
}
