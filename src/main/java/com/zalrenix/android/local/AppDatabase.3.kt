/*
 * Room database holding three one-step schema migrations, 20 to 23, each handing its work to an
 * extension on the raw SupportSQLiteDatabase.
 */
package com.zalrenix.android.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * Each covers one version step, so upgrading 20 to 23 needs all three in order.
         */
        private val MIGRATION_20_21: Migration = object : Migration(20, 21) { override fun migrate(database: SupportSQLiteDatabase) = database.insertDefaultDeck() }

        private val MIGRATION_21_22: Migration = object : Migration(21, 22) { override fun migrate(database: SupportSQLiteDatabase) = database.updateSpreadsAndIcons() }

        private val MIGRATION_22_23: Migration = object : Migration(22, 23) { override fun migrate(database: SupportSQLiteDatabase) = database.addIsUnlockColumns() }
    }
}
