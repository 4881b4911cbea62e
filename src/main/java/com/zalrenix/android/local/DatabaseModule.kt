/*
 * Builds the app's single Room database and exposes each of its DAOs to Dagger. Every DAO provider
 * takes the AppDatabase as a parameter, so Dagger creates the database first and all DAOs come
 * from that one instance. @Singleton on each provider keeps one database and one DAO of each type
 * per component, so repeated injections share them.
 */
package com.zalrenix.android.local

import android.content.Context
import androidx.room.Room
import app.dao.category.CategoryDao
import app.dao.category.CommentDao
import app.dao.deckcategory.DeckCategoryDao
import app.dao.deck.DeckDao
import app.dao.decksuggestedspread.DeckSuggestedSpreadDao
import app.dao.decksuggestedspread.HistoryCardDao
import app.dao.history.HistoryDao
import app.dao.comment.SpreadDao
import app.dao.historycard.SpreadInfoDao
import app.dao.spread.SubscriptionDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Dagger must have a Context binding in the graph to call this. Each migration covers one
     * version step and Room chains them, so a database at version 20 runs 20→21 through 31→32 in
     * order when it is first opened.
     */
    @Singleton
    @Provides
    fun provideDatabase(application: Context): AppDatabase {
        // When no database file exists yet, Room copies the bundled asset "zalrenix.db". Installed
        // databases are then upgraded step by step from version 17. An installed version with no
        // migration path makes Room fail when it opens, because no destructive fallback is set.
        // allowMainThreadQueries stops Room from throwing on queries made on the main thread.
        return Room.databaseBuilder(
                application,
                AppDatabase::class.java, "zalrenix.db"
        )
                .createFromAsset("zalrenix.db")
                .addMigrations(AppDatabase.getMigration17To18())
                .addMigrations(AppDatabase.getMigration18To19())
                .addMigrations(AppDatabase.getMigration19To20())
                .addMigrations(AppDatabase.getMigration20To21())
                .addMigrations(AppDatabase.getMigration21To22())
                .addMigrations(AppDatabase.getMigration22To23())
                .addMigrations(AppDatabase.getMigration23To24())
                .addMigrations(AppDatabase.getMigration24To25())
                .addMigrations(AppDatabase.getMigration25To26())
                .addMigrations(AppDatabase.getMigration26To27())
                .addMigrations(AppDatabase.getMigration27To28())
                .addMigrations(AppDatabase.getMigration28To29())
                .addMigrations(AppDatabase.getMigration29To30())
                .addMigrations(AppDatabase.getMigration30To31())
                .addMigrations(AppDatabase.getMigration31To32())
                .allowMainThreadQueries()
                .build()
    }

    /**
     * Requesting this or any DAO below makes Dagger run provideDatabase first if the database
     * singleton does not exist yet; each provider only forwards the matching getter on the
     * database.
     */
    @Singleton
    @Provides
    fun provideCategoryDao(db: AppDatabase): CategoryDao {
        return db.getCategoryDao()
    }

    @Singleton
    @Provides
    fun provideCommentDao(db: AppDatabase): CommentDao {
        return db.getCommentDao()
    }

    @Singleton
    @Provides
    fun provideDeckCategoryDao(db: AppDatabase): DeckCategoryDao {
        return db.getDeckCategoryDao()
    }

    @Singleton
    @Provides
    fun provideDeckDao(db: AppDatabase): DeckDao {
        return db.getDeckDao()
    }

    @Singleton
    @Provides
    fun provideDeckSuggestedSpreadDao(db: AppDatabase): DeckSuggestedSpreadDao {
        return db.getDeckSuggestedSpreadDao()
    }

    @Singleton
    @Provides
    fun provideHistoryCardDao(db: AppDatabase): HistoryCardDao {
        return db.getHistoryCardDao()
    }

    @Singleton
    @Provides
    fun provideHistoryDao(db: AppDatabase): HistoryDao {
        return db.getHistoryDao()
    }

    @Singleton
    @Provides
    fun provideSpreadDao(db: AppDatabase): SpreadDao {
        return db.getSpreadDao()
    }

    @Singleton
    @Provides
    fun provideSpreadInfoDao(db: AppDatabase): SpreadInfoDao {
        // The getter's name differs from the returned SpreadInfoDao type; Dagger binds by return
        // type, so injection sites ask for SpreadInfoDao.
        return db.getSpreadIconInfoDao()
    }

    @Singleton
    @Provides
    fun provideSubscriptionDao(db: AppDatabase): SubscriptionDao {
        return db.getSubscriptionDao()
    }
}
