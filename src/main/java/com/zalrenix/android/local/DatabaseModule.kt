package com.zalrenix.android.local

import android.content.Context
import androidx.room.Room
import app.common.core.dao.card.CategoryDao
import app.dao.category.CommentDao
import app.dao.spreadicon.GroupDao
import app.dao.deck.CardDao
import app.dao.deckcategory.ProgressDao
import app.dao.decksuggestedspread.HistoryCardDao
import app.dao.history.HistoryDao
import app.dao.comment.SpreadDao
import app.dao.historycard.SpreadInfoDao
import app.dao.spread.BaseEntityRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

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
                .addMigrations(AppDatabase.MIGRATION_17_18)
                .addMigrations(AppDatabase.MIGRATION_18_19)
                .addMigrations(AppDatabase.MIGRATION_19_20)
                .addMigrations(AppDatabase.MIGRATION_20_21)
                .addMigrations(AppDatabase.MIGRATION_21_22)
                .addMigrations(AppDatabase.MIGRATION_22_23)
                .addMigrations(AppDatabase.MIGRATION_23_24)
                .addMigrations(AppDatabase.MIGRATION_24_25)
                .addMigrations(AppDatabase.MIGRATION_25_26)
                .addMigrations(AppDatabase.MIGRATION_26_27)
                .addMigrations(AppDatabase.MIGRATION_27_28)
                .addMigrations(AppDatabase.MIGRATION_28_29)
                .addMigrations(AppDatabase.MIGRATION_29_30)
                .addMigrations(AppDatabase.MIGRATION_30_31)
                .addMigrations(AppDatabase.MIGRATION_31_32)
                .allowMainThreadQueries()
                .build()
    }

    /**
     * Each binding below ties a DAO type to the AppDatabase accessor it is served from. Changing
     * an accessor here changes what every injected user receives.
     */
    @Singleton
    @Provides
    fun provideCategoryDao(db: AppDatabase): CategoryDao {
        return db.getDeckDao()
    }

    @Singleton
    @Provides
    fun provideCommentDao(db: AppDatabase): CommentDao {
        return db.getSpreadDao()
    }

    @Singleton
    @Provides
    fun provideGroupDao(db: AppDatabase): GroupDao {
        return db.getSpreadIconInfoDao()
    }

    @Singleton
    @Provides
    fun provideCardDao(db: AppDatabase): CardDao {
        return db.getSubscriptionDao()
    }

    @Singleton
    @Provides
    fun provideProgressDao(db: AppDatabase): ProgressDao {
        return db.getDeckCategoryDao()
    }

    @Singleton
    @Provides
    fun provideHistoryCardDao(db: AppDatabase): HistoryCardDao {
        return db.getDeckSuggestedSpreadDao()
    }

    @Singleton
    @Provides
    fun provideHistoryDao(db: AppDatabase): HistoryDao {
        return db.getReadingDao()
    }

    @Singleton
    @Provides
    fun provideSpreadDao(db: AppDatabase): SpreadDao {
        return db.getJournalDao()
    }

    @Singleton
    @Provides
    fun provideSpreadInfoDao(db: AppDatabase): SpreadInfoDao {
        return db.getNoteDao()
    }

    @Singleton
    @Provides
    fun provideBaseEntityRepository(db: AppDatabase): BaseEntityRepository {
        return db.getSettingsDao()
    }
}
