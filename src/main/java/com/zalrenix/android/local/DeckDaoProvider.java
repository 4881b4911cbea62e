/*
 * Bridges Dagger to DatabaseModule for the deck DAO: get() returns whatever module.provideDeckDao
 * makes, and the static provideDao serves callers that already hold a database.
 */
package com.zalrenix.android.local;

import app.dao.deck.DeckDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches AppDatabase from databaseProvider on each get() and asks the module for its DeckDao;
 * nothing is cached here.
 */
public final class DeckDaoProvider implements Provider<DeckDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DeckDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeckDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static DeckDao provideDao(DatabaseModule module, AppDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, so a null DAO never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideDeckDao(database));
  }
}
