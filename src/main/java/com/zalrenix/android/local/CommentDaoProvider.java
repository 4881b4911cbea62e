/*
 * Resolves a CommentDao by asking DatabaseModule.provideCommentDao for one from the AppDatabase
 * supplied by databaseProvider.
 */
package com.zalrenix.android.local;

import app.dao.category.CommentDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentDaoProvider implements Provider<CommentDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CommentDaoProvider(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommentDao get() {
    // The database is looked up on every get(). This class keeps no DAO of its own, so repeated
    // calls repeat the module call.
    return provideDao(module, databaseProvider.get());
  }

  public static CommentDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideCommentDao(database));
  }
}
