package com.zalrenix.android.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AppDatabase : RoomDatabase() {
    companion object {

        /**
         * Room chains these objects by their start and end versions, so a database at 24 runs
         * every migration through 29 in order, each step only once.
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

        val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addIconTitleEnColumn(database)
            }
        }

        /**
         * Each icon is 28 wide, and columns in these layouts sit 34 apart (28 plus a gap of 6), so
         * 34 and 68 are the second and third column positions.
         */
        private fun updateSpreadIconPositions(database: SupportSQLiteDatabase) {
            database.execSQL(
                "UPDATE \"SpreadIconInfo\" SET iconX = 34 WHERE iconId = 1187"
            )
            database.execSQL(
                "UPDATE \"SpreadIconInfo\" SET iconX = 68 WHERE iconId = 1188"
            )

        }

        // Adds the deck display options, spread categories and the light/shadow spreads
        private fun insertSpreadsAndColumns(database: SupportSQLiteDatabase) {
            // SQLite refuses to add a NOT NULL column without a DEFAULT, because existing Deck
            // rows need a value. The defaults are what every pre-existing deck gets.
            database.execSQL(

                "ALTER TABLE Deck ADD isUseMajorsOnly INTEGER NOT NULL DEFAULT 0"
            )
            database.execSQL(

                "ALTER TABLE Deck ADD significator INTEGER NOT NULL DEFAULT -1"
            )
            database.execSQL(

                "ALTER TABLE Deck ADD drawFrom INTEGER NOT NULL DEFAULT 0"
            )
            database.execSQL(

                "ALTER TABLE Deck ADD fullScreenCardsShow INTEGER NOT NULL DEFAULT 0"
            )
            database.execSQL(

                "ALTER TABLE Deck ADD whichCardMeaningToUse INTEGER NOT NULL DEFAULT 0"
            )
            database.execSQL(

                "ALTER TABLE Deck ADD isDrawCardsFaceUp INTEGER NOT NULL DEFAULT 0"
            )

            database.execSQL(

                "ALTER TABLE Spread ADD subtitle TEXT"
            )
            // This column has to be added before the Spread inserts below, which name categoryTag
            // explicitly.
            database.execSQL(

                "ALTER TABLE Spread ADD categoryTag TEXT NOT NULL DEFAULT 'uncategorizedspreads'"
            )
            // This column has to exist before the isSignificator updates that follow. Every
            // existing icon starts at 0 and only the three listed icons are set to 1.
            database.execSQL(

                "ALTER TABLE SpreadIconInfo ADD isSignificator INTEGER NOT NULL DEFAULT 0"
            )
            // Room checks the opened schema against its entities, so these column names, types and
            // constraints must match the SpreadCategory entity, or opening the database fails
            // after the upgrade.
            database.execSQL(
                "CREATE TABLE SpreadCategory (id INTEGER PRIMARY KEY NOT NULL UNIQUE, name TEXT NOT NULL, tag TEXT NOT NULL)"

            )
            database.execSQL(
                "UPDATE \"SpreadIconInfo\" SET isSignificator = 1 WHERE iconId = 898"
            )
            database.execSQL(
                "UPDATE \"SpreadIconInfo\" SET isSignificator = 1 WHERE iconId = 819"
            )
            database.execSQL(
                "UPDATE \"SpreadIconInfo\" SET isSignificator = 1 WHERE iconId = 722"
            )
            // The fixed spread ids 272 to 276 and icon ids 1380 to 1392 must not already exist in
            // a version 25 database. A clashing key makes the statement throw and stops the
            // upgrade.
            database.execSQL(
                "INSERT INTO \"Spread\" (spreadId, detail, isUnlock, name, categoryTag) VALUES (\n" +
                        "272,\n" +
                        "'DAILY MESSAGE OF LIGHT - What message of light do you have for me today?',\n" +
                        "1,\n" +
                        "'LIGHT OF THE DAY DRAW',\n" +
                        "'uncategorizedspreads'\n" +
                        ")"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1380, 28, 38, 0,0,0,'DAILY MESSAGE OF LIGHT', 'DAILY MESSAGE OF LIGHT - What message of light do you have for me today?',0, 272)"
            )

            // The Kotlin line breaks inside the quoted detail become real newlines in the stored
            // text, giving one line per card. An apostrophe in any text here would end the SQL
            // literal unless it is doubled.
            database.execSQL(
                "INSERT INTO \"Spread\" (spreadId, detail, isUnlock, name, categoryTag) VALUES (\n" +
                        "273,\n" +
                        "'Card 1: LIGHT SEER - Where is the greatest opportunity for light in this situation?\n" +
                        "Card 2: SHADOW SEER - Where is the greatest opportunity to heal shadow in this situation?',\n" +
                        "1,\n" +
                        "'LIGHT AND SHADOW SPREAD',\n" +
                        "'uncategorizedspreads'\n" +
                        ")"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1381, 28, 38, 0,0,0,'LIGHT SEER','LIGHT SEER - Where is the greatest opportunity for light in this situation?',0, 273)"
            )
            // The rows are laid out in steps of 34 across and 44 down, which is 38 high plus a gap
            // of 6. Card 1 sits at (0,0) and card 2 at (34,0).
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1382, 28, 38, 34,0,1,'SHADOW SEER','SHADOW SEER - Where is the greatest opportunity to heal shadow in this situation?',0, 273)"
            )
            database.execSQL(
                "INSERT INTO \"Spread\" (spreadId, detail, isUnlock, name, categoryTag) VALUES (\n" +
                        "274,\n" +
                        "'Card 1: GROUNDING - Where am I right now?\n" +
                        "Card 2: SHADOW SEER - What shadows need to be cleared before the situation can be resolved?\n" +
                        "Card 3: ILLUMINATION - This card represents the energy needed for the best possible outcome.',\n" +
                        "1,\n" +
                        "'LIGHT WORKER ILLUMINATION SPREAD',\n" +
                        "'uncategorizedspreads'\n" +
                        ")"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1383, 28, 38, 0,0,0,'GROUNDING','GROUNDING - Where am I right now?',0, 274)"
            )
            // In this spread the cards run down one column at y = 0, 44 and 88.
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1384, 28, 38, 0,44,1,'SHADOW SEER','SHADOW SEER - What shadows need to be cleared before the situation can be resolved?',0, 274)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1385, 28, 38, 0,88,2,'ILLUMINATION','ILLUMINATION - This card represents the energy needed for the best possible outcome.',0, 274)"
            )
            // This is the only spread in this batch inserted with isUnlock = 0.
            database.execSQL(
                "INSERT INTO \"Spread\" (spreadId, detail, isUnlock, name, categoryTag) VALUES (\n" +
                        "275,\n" +
                        "'Card 1: RECOGNIZING LOVE - What qualities will my future partner have?\n" +
                        "Card 2: SEEKING LIGHT - Where can I seek them? Who will they remind me of?\n" +
                        "Card 3: BLOCKING LOVE - What shadow aspect of mine is blocking this union?\n" +
                        "Card 4: ATTRACTING LOVE - What qualities do I possess that will attract my partner?',\n" +
                        "0,\n" +
                        "'CALLING IN LOVE SPREAD',\n" +
                        "'uncategorizedspreads'\n" +
                        ")"
            )
            // The iconIndex order differs from the screen position. Index 0 is at (0,44), index 1
            // at (68,44), index 2 at (34,88) and index 3 at (34,0), forming a diamond.
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1386, 28, 38, 0,44,0,'RECOGNIZING LOVE','RECOGNIZING LOVE - What qualities will my future partner have?',0, 275)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1387, 28, 38, 68,44,1,'SEEKING LIGHT','SEEKING LIGHT - Where can I seek them? Who will they remind me of?',0, 275)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1388, 28, 38, 34,88,2,'BLOCKING LOVE','BLOCKING LOVE - What shadow aspect of mine is blocking this union?',0, 275)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1389, 28, 38, 34,0,3,'ATTRACTING LOVE','ATTRACTING LOVE - What qualities do I possess that will attract my partner?',0, 275)"
            )
            database.execSQL(

                "INSERT INTO \"Spread\" (spreadId, detail, isUnlock, name, categoryTag) VALUES (\n" +
                        "276,\n" +
                        "'Card 1: GIFT - What can I give to the world?\n" +
                        "Card 2: ILLUMINATION - What can Illuminate for others?\n" +
                        "Card 3: LESSONS OF JOY - Where can my lessons of joy be uncovered?',\n" +
                        "1,\n" +
                        "'SOUL JOY SPREAD',\n" +
                        "'uncategorizedspreads'\n" +
                        ")"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1390, 28, 38,0,0,0,'GIFT','GIFT - What can I give to the world?',0, 276)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1391, 28, 38,0,44,1,'ILLUMINATION','ILLUMINATION - What can Illuminate for others?',0, 276)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1392, 28, 38,0,88,2,'LESSONS OF JOY','LESSONS OF JOY - Where can my lessons of joy be uncovered?',0, 276)"
            )
        }

        /**
         * This relies on spreads 272 to 276 from the 25 to 26 step, which the migration chain
         * always runs first.
         */
        private fun insertDeck515(database: SupportSQLiteDatabase) {
            database.execSQL(
                "INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('515', 123, 123, 0)"
            )
            // The position values 0 to 7 set the order in which the suggested spreads are listed
            // for deck 515.
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 1, 0)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 2, 1)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 3, 2)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 272, 3)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 273, 4)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 274, 5)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 275, 6)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 276, 7)"
            )
        }

        private fun insertDeck516(database: SupportSQLiteDatabase) {
            // This runs before deck 516 is inserted, so it only resets locked decks that already
            // existed.
            database.execSQL(
                "UPDATE Deck SET downloaded = 0 where isUnlock = 0"
            )
            database.execSQL(
                "INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('516', 124, 124, 0)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (516, 1, 0)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (516, 2, 1)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (516, 3, 2)"
            )
        }

        /**
         * The column is nullable and no values are written, so every existing icon has NULL for
         * iconTitleEn after this step.
         */
        private fun addIconTitleEnColumn(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE SpreadIconInfo ADD iconTitleEn TEXT"
            )
        }

    }
}
