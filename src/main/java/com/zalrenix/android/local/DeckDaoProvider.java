package com.zalrenix.android.local;

import app.dao.deck.CardDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fetches AppDatabase from databaseProvider on each get() and asks the module for its CardDao;
 * nothing is cached here.
 */
public final class CardDaoProvider implements Provider<CardDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CardDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardDao get() {
    return create(module, databaseProvider.get());
  }

  public static CardDao create(DatabaseModule module, AppDatabase database) {
    return Preconditions.c(module.provideCardDao(database));
  }
}
