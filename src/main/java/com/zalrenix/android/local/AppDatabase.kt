package com.zalrenix.android.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.comment.SpreadDao
import app.dao.deck.CardDao
import app.dao.deckcategory.ProgressDao
import app.dao.decksuggestedspread.HistoryCardDao
import app.dao.history.HistoryDao
import app.dao.historycard.SpreadInfoDao
import app.dao.category.CommentDao
import app.dao.spread.BaseEntityRepository
import app.dao.spreadicon.GroupDao
import app.dao.common.CategoryDao

/**
 * Room generates the implementation of this class and of every abstract DAO getter below, so the
 * getters take no arguments and must keep these return types.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDeckDao() : CategoryDao

    abstract fun getSpreadDao() : CommentDao

    abstract fun getSpreadIconInfoDao() : GroupDao

    abstract fun getSubscriptionDao() : CardDao

    abstract fun getDeckCategoryDao() : ProgressDao
    abstract fun getDeckSuggestedSpreadDao() : HistoryCardDao

    abstract fun getReadingDao() : HistoryDao
    abstract fun getJournalDao() : SpreadDao
    abstract fun getNoteDao() : SpreadInfoDao
    abstract fun getSettingsDao() : BaseEntityRepository

    companion object {
        /**
         * Each migration moves exactly one version. Room chains them, so a file at version 17 runs
         * every step in order up to 32. This step changes nothing, but without it Room has no path
         * out of 17.
         */
        private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                noOp()
            }
        }

        private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertSeedData(database)
            }
        }

        private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertDefaultDeck(database)
            }
        }

        private val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                updateSpreadsAndIcons(database)
            }
        }

        private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addIsUnlockColumns(database)
            }
        }

        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                seedDecksAndSpreads(database)
            }
        }

        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                updateSpreadIconPositions(database)
            }
        }

        private val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertSpreadsAndColumns(database)
            }
        }

        private val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertDeck515(database)
            }
        }

        private val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertDeck516(database)
            }
        }

        private val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addIconTitleEnColumn(database)
            }
        }

        private val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addSubscriptionTable(database)
            }
        }

        private val MIGRATION_29_30: Migration = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                rebuildSpreadTables(database)
            }
        }

        private val MIGRATION_30_31: Migration = object : Migration(30, 31) {
            override fun migrate(database: SupportSQLiteDatabase) {
                deleteObsoleteDecks(database)
            }
        }

        private val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertSeedSpreads(database)
            }
        }

        /**
         * These getters are how the database builder gets the private migrations. Every one has to
         * be registered, or any install that is still below 32 loses its upgrade path.
         */
        fun getMigration17To18(): Migration {
            return MIGRATION_17_18
        }
        fun getMigration18To19(): Migration {
            return MIGRATION_18_19
        }

        fun getMigration19To20(): Migration {
            return MIGRATION_19_20
        }

        fun getMigration20To21(): Migration {
            return MIGRATION_20_21
        }

        fun getMigration21To22(): Migration {
            return MIGRATION_21_22
        }

        fun getMigration22To23(): Migration {
            return MIGRATION_22_23
        }

        fun getMigration23To24(): Migration {
            return MIGRATION_23_24
        }

        fun getMigration24To25(): Migration {
            return MIGRATION_24_25
        }

        fun getMigration25To26(): Migration {
            return MIGRATION_25_26
        }

        fun getMigration26To27(): Migration {
            return MIGRATION_26_27
        }

        fun getMigration27To28(): Migration {
            return MIGRATION_27_28
        }

        fun getMigration28To29(): Migration {
            return MIGRATION_28_29
        }

        fun getMigration29To30(): Migration {
            return MIGRATION_29_30
        }

        fun getMigration30To31(): Migration {
            return MIGRATION_30_31
        }

        fun getMigration31To32(): Migration {
            return MIGRATION_31_32
        }

        /**
         * The millisecond fields are TEXT with default '0', not INTEGER. Room checks the migrated
         * schema against the entity, so the entity must declare the same types, NOT NULL flags and
         * defaults.
         */
        private fun addSubscriptionTable(database : SupportSQLiteDatabase) {
            val sql1 = """CREATE TABLE Subscription (
                primaryKey INTEGER PRIMARY KEY NOT NULL UNIQUE, 
                subAlreadyOwned INTEGER NOT NULL DEFAULT 0, 
                isLocalPurchase INTEGER NOT NULL DEFAULT 0,
                sku TEXT NOT NULL DEFAULT '',
                purchaseToken TEXT NOT NULL DEFAULT '',
                isEntitlementActive INTEGER NOT NULL DEFAULT 0,
                willRenew INTEGER NOT NULL DEFAULT 0,
                activeUntilMillisec TEXT NOT NULL DEFAULT '0',
                isFreeTrial INTEGER NOT NULL DEFAULT 0,
                isGracePeriod INTEGER NOT NULL DEFAULT 0,
                isAccountHold INTEGER NOT NULL DEFAULT 0,
                startTimeMillis TEXT NOT NULL DEFAULT '0'
                )
            """.trimIndent()

            database.execSQL(sql1)

            // Existing Deck rows get 0, so every deck present before this step counts as
            // non-billing.
            val sql2 = "ALTER TABLE Deck ADD isBillingSubscription INTEGER NOT NULL DEFAULT 0"
            database.execSQL(sql2)
        }

        /**
         * SQLite cannot change a column's type or constraints in place, so each table is copied
         * into a new shape, dropped and renamed. The copy must run before the drop, or the rows
         * are lost. Only the listed columns survive, and isUnlock becomes TEXT.
         */
        private fun rebuildSpreadTables(database : SupportSQLiteDatabase) {
            val sql1 = "CREATE TABLE IF NOT EXISTS SpreadTemp (spreadId INTEGER PRIMARY KEY NOT NULL, name TEXT, detail TEXT, isUnlock TEXT)"
            val sql2 = "INSERT INTO SpreadTemp (spreadId, name, detail ,isUnlock) SELECT spreadId, name, detail ,isUnlock FROM Spread"
            val sql3 = "DROP TABLE Spread"
            val sql4 = "ALTER TABLE SpreadTemp RENAME TO Spread"
            // rotate is nullable here with default 0. The other non-text columns are NOT NULL, so
            // the source rows must already hold values for them.
            val sql5 = "CREATE TABLE IF NOT EXISTS SpreadIconInfoTemp (iconId INTEGER PRIMARY KEY NOT NULL, iconX INTEGER NOT NULL, iconY INTEGER NOT NULL, iconIndex INTEGER NOT NULL, iconName TEXT, iconTitle TEXT, spreadId INTEGER NOT NULL, rotate REAL DEFAULT 0, isSignificator INTEGER NOT NULL DEFAULT 0)"
            val sql6 = "INSERT INTO SpreadIconInfoTemp (iconId, iconX, iconY, iconIndex, iconName, iconTitle, spreadId, rotate, isSignificator) SELECT iconId, iconX, iconY, iconIndex, iconName, iconTitle, spreadId, rotate, isSignificator FROM SpreadIconInfo"
            val sql7 = "DROP TABLE SpreadIconInfo"
            val sql8 = "ALTER TABLE SpreadIconInfoTemp RENAME TO SpreadIconInfo"
            database.execSQL(sql1)
            database.execSQL(sql2)
            database.execSQL(sql3)
            database.execSQL(sql4)
            database.execSQL(sql5)
            database.execSQL(sql6)
            database.execSQL(sql7)
            database.execSQL(sql8)
        }

        private fun deleteObsoleteDecks(database : SupportSQLiteDatabase) {
            // Deleting an absent id affects no rows, so this step also succeeds on installs that
            // never had these decks.
            val sql1 = "DELETE FROM Deck where deckId = 99"
            val sql2 = "DELETE FROM Deck where deckId = 2001"
            database.execSQL(sql1)
            database.execSQL(sql2)
        }

        /**
         * Every insert here is a plain INSERT with a fixed id. A spreadId, iconId or deckId that
         * already exists at version 31 makes the insert fail and the migration abort. Parent rows
         * are inserted before the rows that point to them.
         */
        private fun insertSeedSpreads(database : SupportSQLiteDatabase){
            // add additional spreads
            val sql1 = "INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('517', 125, 125, 0)"
            database.execSQL(sql1)

            // Spread.isUnlock has TEXT affinity since the rebuild, so the literal 1 is stored and
            // read back as the text '1'. Curly quotes in the text need no escaping; only a
            // straight single quote would have to be doubled.
            val sql2 = "INSERT INTO \"Spread\" (spreadId, name, detail, isUnlock) VALUES (\n" +
                    "277,\n" +
                    "'Two-Card Reading',\n" +
                    "'In a two-card reading, the first card you pull is called the anchor card because it is like dropping an anchor into the subject, then looking around. This gives you the main focus for your question.\n" +
                    "The second card elaborates on the situation described in the first card. It may tell you what to do as your next right action.\n" +
                    "In other words, \n" +
                    "Card 1 is “What is happening now?” \n" +
                    "Card 2 is “What information do I need in order to understand this better?',\n" +
                    "1\n" +
                    ")"
            database.execSQL(sql2)

            // isSignificator is not listed, so it takes its default of 0. iconIndex is the card
            // number minus one, and iconTitle stays empty for these simple spreads.
            val sql3 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1393,0,0,0,'','What is happening now?',0, 277)"
            database.execSQL(sql3)

            // Cards in a row are spaced 34 apart on x, so they sit at 0, 34 and 68.
            val sql4 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1394,34,0,1,'','What is happening now?',0, 277)"
            database.execSQL(sql4)

            val sql5 = "INSERT INTO \"Spread\" (spreadId, name, detail, isUnlock) VALUES (\n" +
                    "278,\n" +
                    "'Three-Card Reading Version 1',\n" +
                    "'This type of three-card reading shows you the flow-through of a situation.\n" +
                    "For instance, you may ask, “What do I need to know about X?” The cards you then pull will reveal the following:\n" +
                    "\n" +
                    "Card 1: Where you are or what the environment presents to you\n" +
                    "Card 2: What you experience as a result of the first card\n" +
                    "Card 3: What will result from the experience of the first two cards',\n" +
                    "1\n" +
                    ")"
            database.execSQL(sql5)

            val sql6 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1395,0,0,0,'','Where you are or what the environment presents to you',0, 278)"
            database.execSQL(sql6)

            val sql7 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1396,34,0,1,'','What you experience as a result of the first card',0, 278)"
            database.execSQL(sql7)

            val sql8 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1397,68,0,2,'','What will result from the experience of the first two cards',0, 278)"
            database.execSQL(sql8)

            val sql9 = "INSERT INTO \"Spread\" (spreadId, name, detail, isUnlock) VALUES (\n" +
                    "279,\n" +
                    "'Three-Card Reading Version 2',\n" +
                    "'This type of reading shows you options for actions to take.\n" +
                    "For instance, you may ask, “What do I need to do about X?” The cards you then pull will reveal the following:\n" +
                    "\n" +
                    "Card 1: (the understanding card): the essence of the situation, including things you may not consciously know\n" +
                    "Card 2: Guidance on what to do and a choice of action given you have the understanding of card 1\n" +
                    "Card 3: The potential experience that arises as a result of your mindful action',\n" +
                    "1\n" +
                    ")"
            database.execSQL(sql9)

            val sql10 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1398,0,0,0,'','(The understanding card): The essence of the situation, including things you may not consciously know',0, 279)"
            database.execSQL(sql10)
            val sql11 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1399,34,0,1,'','Guidance on what to do and a choice of action given you have the understanding of card 1',0, 279)"
            database.execSQL(sql11)
            val sql12 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1400,68,0,2,'','The potential experience that arises as a result of your mindful action',0, 279)"
            database.execSQL(sql12)

            val sql13 = "INSERT INTO \"Spread\" (spreadId, name, detail, isUnlock) VALUES (\n" +
                    "280,\n" +
                    "'Seven-Energy Crescent Reading',\n" +
                    "'Card 1 (the past): the continuing energy still playing out in your present situation that began in the past\n" +
                    "Card 2 (the present moment): the dominant energy in your life right now\n" +
                    "Card 3 (what is hidden): the supportive energies that have not yet coalesced into form\n" +
                    "Card 4 (the obstacle): what stands in your way, such as a psychological attitude or person\n" +
                    "Card 5 (the helpers): what energy, people, and synchronicities are coming to your aid; how things fall together\n" +
                    "Card 6 (action): the best action to take toward your goal right now\n" +
                    "Card 7 (potential outcome): the likely outcome, given your current energetic path',\n" +
                    "0\n" +
                    ")"
            database.execSQL(sql13)

            // These seven positions form a crescent that is symmetric around card 4. x runs 0, 30,
            // 60, 75, 60, 30, 0, and y runs 0, 11, 22, 62, 102, 113, 124. The apex is at y=62: 62
            // − 0 = 124 − 62.
            val sql14 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1401,0,0,0,'The past','(The past): The continuing energy still playing out in your present situation that began in the past',0, 280)"
            database.execSQL(sql14)
            val sql15 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1402,30,11,1,'The present moment','(The present moment): The dominant energy in your life right now',0, 280)"
            database.execSQL(sql15)
            val sql16 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1403,60,22,2,'What is hidden','(What is hidden): The supportive energies that have not yet coalesced into form',0, 280)"
            database.execSQL(sql16)
            val sql17 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1404,75,62,3,'The obstacle','(The obstacle): What stands in your way, such as a psychological attitude or person',0, 280)"
            database.execSQL(sql17)
            val sql18 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1405,60,102,4,'The helpers','(The helpers): What energy, people, and synchronicities are coming to your aid; how things fall together',0, 280)"
            database.execSQL(sql18)
            val sql19 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1406,30,113,5,'Action','(Action): The best action to take toward your goal right now',0, 280)"
            database.execSQL(sql19)
            val sql20 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1407,0,124,6,'Potential outcome','(Potential outcome): The likely outcome, given your current energetic path',0, 280)"
            database.execSQL(sql20)

            // add spreads
            val sql21 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 1, 0)"
            // Deck 517 suggests spreads 1, 2 and 3, which must already exist, followed by the four
            // new spreads. Positions run without gaps from 0 to 6.
            database.execSQL(sql21)
            val sql22 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 2, 1)"
            database.execSQL(sql22)
            val sql23 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 3, 2)"
            database.execSQL(sql23)
            val sql24 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 277, 3)"
            database.execSQL(sql24)
            val sql25 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 278, 4)"
            database.execSQL(sql25)
            val sql26 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 279, 5)"
            database.execSQL(sql26)
            val sql27 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 280, 6)"
            database.execSQL(sql27)

            // add to DeckCategory
            val sql28 = "INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (14, 517, 15)"
            // Deck 517 is listed in two categories, at position 15 in category 14 and at position
            // 10 in category 15.
            database.execSQL(sql28)
            val sql29 = "INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (15, 517, 10)"
            database.execSQL(sql29)
        }

    }
}
