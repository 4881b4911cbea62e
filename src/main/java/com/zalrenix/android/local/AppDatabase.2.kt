/*
 * Declares the Room database over the app's deck, card, spread, keyword, quote and search tables
 * at schema version 21, with column conversions delegated to Converters. The companion object
 * holds hand-written Migration objects, each running raw SQL on a SupportSQLiteDatabase when Room
 * upgrades a stored file from its start version to its end version. Room chains them in version
 * order, so an upgrade from 18 runs 18→19, then 19→20, then 20→21. A migration takes effect only
 * when it is passed to the Room database builder.
 */
package com.zalrenix.android.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising version requires a migration path covering every step from older installed versions;
 * otherwise Room throws on open unless a destructive fallback is configured on the builder.
 */
@Database(
        entities = [
            Category::class,
            Deck::class,
            Card::class,
            Spread::class,
            Glossary::class,
            DeckFavourite::class,
            DeckReading::class,
            MyDeck::class,
            DeckCategory::class,
            CardSpread::class,
            SpreadIconInfo::class,
            Keyword::class,
            KeywordCard::class,
            KeywordDeck::class,
            KeywordGlossary::class,
            Quote::class,
            Question::class,
            KeywordQuestion::class,
            PreferredRandomQuote::class,
            MyCard::class,
            RemovedCard::class,
            DisabledCard::class,
            PreferredDeckSuggestion::class,
            DeckSuggestedSpread::class,
            BundleDeck::class,
            KeywordSpread::class,
            Action::class,
            SearchPriority::class],
        views = [SearchItem::class],
        version = 21,
        exportSchema = true
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * deckId is the sole primary key, so each deck can appear in DeckFavourite at most once.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `DeckFavourite` (`deckId` INTEGER NOT NULL, PRIMARY KEY(`deckId`), FOREIGN KEY(`deckId`) REFERENCES `Deck`(`deckId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            }
        }

        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 fills
                // existing MyDeck rows; position is nullable and existing rows get NULL.
                database.execSQL("ALTER TABLE `MyDeck` ADD `enableReversed` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `MyDeck` ADD `alwaysReversed` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `MyDeck` ADD `position` INTEGER")
            }
        }

        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Card ADD keywords TEXT NOT NULL DEFAULT ''")
            }
        }

        val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping and recreating discards every existing row in these four tables rather
                // than converting them.
                database.execSQL("DROP TABLE KeywordCard")
                database.execSQL("DROP TABLE KeywordDeck")
                database.execSQL("DROP TABLE KeywordGlossary")
                database.execSQL("DROP TABLE KeywordQuestion")
                // The primary key is sortOrder alone, so two rows sharing a sortOrder conflict
                // even when category, primaryKey or keywordId differ.
                database.execSQL("CREATE TABLE `KeywordCard` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
                database.execSQL("CREATE TABLE `KeywordDeck` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
                database.execSQL("CREATE TABLE `KeywordGlossary` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
                database.execSQL("CREATE TABLE `KeywordQuestion` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
            }
        }

        val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The nullable column needs no default; rows already in MyDeckCustom get NULL for
                // position.
                database.execSQL("ALTER TABLE `MyDeckCustom` ADD `position` INTEGER")
            }
        }

        val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `SearchPriority` (`searchPriorityId` INTEGER NOT NULL, `description` TEXT NOT NULL, `completeMatch` INTEGER NOT NULL, PRIMARY KEY(`searchPriorityId`))")
            }
        }

        private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each listed deck id is passed to deleteDeckCascade before any schema change in
                // this step.
                deleteDeckCascade(database, 1108)
                deleteDeckCascade(database, 1110)
                deleteDeckCascade(database, 1112)
                deleteDeckCascade(database, 1114)
                deleteDeckCascade(database, 1115)

                // Existing decks get isNew as 0 through the default.
                database.execSQL("ALTER TABLE Deck ADD isNew INTEGER NOT NULL DEFAULT 0")
                // IF NOT EXISTS lets this statement pass when SpreadIconInfo is already present
                // instead of aborting the migration.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SpreadIconInfo` (`spreadIconInfoId` INTEGER NOT NULL, `height` INTEGER, `rotationAngle` INTEGER, `top` INTEGER NOT NULL, `left` INTEGER NOT NULL, `sortOrder` INTEGER, `description` TEXT, `deckItemId` INTEGER, `spreadId` INTEGER, `isReversed` INTEGER NOT NULL, `mirrorRotationAngle` INTEGER, PRIMARY KEY(`spreadIconInfoId`))")

                // Runs last, so it sees the isNew column and the SpreadIconInfo table created just
                // above.
                insertSeedData(database)
            }
        }

        val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only actionId, draw and name are NOT NULL; the id and reading columns may be
                // left NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`actionId` INTEGER NOT NULL, `spreadId` INTEGER, `deckId` INTEGER, `myDeckId` INTEGER, `myCardId` INTEGER, `cardReading` TEXT, `draw` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`actionId`))")
            }
        }
    }
}
