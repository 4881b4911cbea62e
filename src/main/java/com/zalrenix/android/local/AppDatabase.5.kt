/*
 * Holds the Room database's schema migrations from version 24 to 29. Each is a Migration object
 * that hands the open SupportSQLiteDatabase to one helper, so each upgrade can run its statements
 * directly.
 */
package com.zalrenix.android.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AppDatabase : RoomDatabase() {
    companion object {

        /**
         * The versions are consecutive, so Room can chain these steps when all are registered. A
         * version-24 database moving to 29 runs all five in order.
         */
        val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                updateSpreadIconPositions(database)
            }
        }

        val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertSpreadsAndColumns(database)
            }
        }

        val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertDeck515(database)
            }
        }

        val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertDeck516(database)
            }
        }

        /**
         * This is the last step. A later schema version needs its own Migration starting at 29.
         */
        val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addIconTitleEnColumn(database)
            }
        }

    }
}
