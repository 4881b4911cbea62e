/*
 * Bridges Dagger to DatabaseModule for the deck-category DAO: get() returns whatever
 * module.provideDeckCategoryDao makes, and the static provideDao serves callers that already hold
 * a database and need no Provider.
 */
package com.zalrenix.android.local;

import app.dao.deckcategory.DeckCategoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches AppDatabase from databaseProvider on each get() and asks the module for its DeckCategoryDao;
 * nothing is cached here.
 */
public final class DeckCategoryDaoProvider implements Provider<DeckCategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DeckCategoryDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeckCategoryDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static DeckCategoryDao provideDao(DatabaseModule module, AppDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, so a null DAO never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideDeckCategoryDao(database));
  }
}
