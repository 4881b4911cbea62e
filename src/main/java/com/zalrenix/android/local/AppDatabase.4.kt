package com.zalrenix.android.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room generates the concrete subclass from this abstract class. The companion holds the
 * hand-written step that brings an existing database from version 23 to 24.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Members are private, so only code inside the companion can reach the migration object and
     * its seeding helper.
     */
    companion object Migrations {
        // Schema 23 to 24: adds decks 500-514 with their categories, spreads, spread icons and suggested spreads.
        private val MIGRATION_23_24 = object : Migration(23, 24) {
            // Room calls this only when an installed database is at version 23 and the app expects
            // 24. The Android open helper runs the upgrade inside one transaction, so an exception
            // from any statement below undoes every insert and leaves the database at 23. Nothing
            // here alters a table, so Room's schema check after migrating passes only if the
            // version 24 entities describe the same tables as version 23.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every statement in the helper is a plain INSERT with no existence check. It
                // assumes the version 23 data holds none of deck ids 500–514, spread ids 226–271
                // or icon ids 1153–1379. It also takes spread ids 1, 2, 3, 12 and 67 as given,
                // since the suggested-spread rows name them but nothing here creates them.
                seedDecksAndSpreads(database)
            }
        }
    }
}
