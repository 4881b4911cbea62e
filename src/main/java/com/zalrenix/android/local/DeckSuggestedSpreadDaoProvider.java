/*
 * Bridges Dagger to DatabaseModule for the suggested-spread DAO of decks: get() returns whatever
 * module.provideDeckSuggestedSpreadDao makes, and the static provideDao serves callers that
 * already hold a database and need no Provider.
 */
package com.zalrenix.android.local;

import app.dao.decksuggestedspread.DeckSuggestedSpreadDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches AppDatabase from databaseProvider on each get() and asks the module for its DeckSuggestedSpreadDao;
 * nothing is cached here.
 */
public final class DeckSuggestedSpreadDaoProvider implements Provider<DeckSuggestedSpreadDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DeckSuggestedSpreadDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeckSuggestedSpreadDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static DeckSuggestedSpreadDao provideDao(DatabaseModule module, AppDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, so a null DAO never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideDeckSuggestedSpreadDao(database));
  }
}
