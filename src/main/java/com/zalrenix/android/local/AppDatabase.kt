/*
 * Defines the app's Room database: abstract getters hand out one DAO per data area, and the
 * companion object holds fifteen one-step Migration objects covering versions 17 to 32, which
 * callers reach through the getMigration functions. Each Migration's migrate body passes its
 * SupportSQLiteDatabase to one private helper. That helper runs fixed SQL through execSQL to add
 * columns, create or rebuild tables, and seed or edit Deck, DeckCategory, Spread, SpreadIconInfo
 * and DeckSuggestedSpread rows with hard-coded ids. The database is the only shared state: later
 * steps insert rows and use columns that earlier steps created, so the steps must run in version
 * order, as a Room migration chain runs them.
 */
package com.zalrenix.android.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.comment.SpreadDao
import app.dao.deck.DeckDao
import app.dao.decksuggestedspread.DeckSuggestedSpreadDao
import app.dao.decksuggestedspread.HistoryCardDao
import app.dao.history.HistoryDao
import app.dao.historycard.SpreadInfoDao
import app.dao.category.CommentDao
import app.dao.spread.SubscriptionDao
import app.dao.deckcategory.DeckCategoryDao
import app.dao.category.CategoryDao

/**
 * All DAO getters are abstract, so a concrete subclass supplies each one. The rest of the class
 * lives in the companion object, which reaches the database only through the SupportSQLiteDatabase
 * handed to each migration.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * None of these DAO getters is called by the migrations below; those write raw SQL, so
     * changing a DAO does not change what an upgrade writes.
     */
    abstract fun getCategoryDao() : CategoryDao

    abstract fun getCommentDao() : CommentDao

    abstract fun getDeckCategoryDao() : DeckCategoryDao

    abstract fun getDeckDao() : DeckDao

    abstract fun getDeckSuggestedSpreadDao() : DeckSuggestedSpreadDao
    abstract fun getHistoryCardDao() : HistoryCardDao

    abstract fun getHistoryDao() : HistoryDao
    abstract fun getSpreadDao() : SpreadDao
    /**
     * The getter is named getSpreadIconInfoDao but returns SpreadInfoDao. The migrations write the
     * SpreadIconInfo table with raw SQL, never through this DAO.
     */
    abstract fun getSpreadIconInfoDao() : SpreadInfoDao
    abstract fun getSubscriptionDao() : SubscriptionDao

    /**
     * Each Migration here is a single object created once with the companion. Every getter returns
     * that same instance, and each object covers exactly one version step, (n, n + 1).
     */
    companion object {
        /**
         * The step from 17 to 18 runs no SQL. Room still treats it as a path between the two
         * versions, so a database at 17 reaches 18 with its tables unchanged, and the tables
         * version 17 left must already fit what version 18 expects.
         */
        private val MIGRATION_17_18: Migration = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        /**
         * Step 18 to 19 seeds five decks with their spreads, icons, category links and
         * suggested-spread links in a single helper call.
         */
        private val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertSeedData(database)
            }
        }

        /**
         * Step 19 to 20 adds one Deck row. Because insertDefaultDeck is declared as an extension
         * on SupportSQLiteDatabase, the call reads as a method of the database.
         */
        private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.insertDefaultDeck()
            }
        }

        /**
         * Step 20 to 21 only updates existing rows: it edits Spread rows 108, 222 and 225 and
         * rewrites iconName on a fixed list of SpreadIconInfo ids. An UPDATE whose WHERE matches
         * nothing changes no row and raises no error, so a missing id is passed over silently.
         */
        private val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.updateSpreadsAndIcons()
            }
        }

        /**
         * Step 21 to 22 adds isUnlock to History and HistoryCard and marks every row already in
         * those tables with 1.
         */
        private val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.addIsUnlockColumns()
            }
        }

        /**
         * Step 22 to 23 is the largest seed. It adds decks 500 to 514, Spread rows 226 to 271,
         * SpreadIconInfo rows 1153 to 1379, and their category and suggested-spread links.
         */
        private val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                seedDecksAndSpreads(database)
            }
        }

        /**
         * Step 23 to 24 moves two icons of spread 236. The step 22 to 23 seed placed all three of
         * that spread's icons at the same point.
         */
        private val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                updateSpreadIconPositions(database)
            }
        }

        /**
         * Step 24 to 25 widens Deck, Spread and SpreadIconInfo with new columns, creates
         * SpreadCategory and seeds spreads 272 to 276.
         */
        private val MIGRATION_24_25: Migration = object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The inserts in this helper name categoryTag and isSignificator's table, so they
                // only work after the ALTER TABLE statements that open the same helper. They also
                // name iconWidth and iconHeight, which must already exist at version 24.
                insertSpreadsAndColumns(database)
            }
        }

        /**
         * Step 25 to 26 adds deck 515 and links it to the three shared spreads and to the five
         * spreads from the previous step.
         */
        private val MIGRATION_25_26: Migration = object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertDeck515(database)
            }
        }

        /**
         * Step 26 to 27 first resets downloaded on part of the Deck table, then adds deck 516 with
         * only the three shared spreads.
         */
        private val MIGRATION_26_27: Migration = object : Migration(26, 27) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertDeck516(database)
            }
        }

        /**
         * Step 27 to 28 adds a nullable iconTitleEn column to SpreadIconInfo. Icons that already
         * exist read NULL in it.
         */
        private val MIGRATION_27_28: Migration = object : Migration(27, 28) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addIconTitleEnColumn(database)
            }
        }

        /**
         * Step 28 to 29 creates the Subscription table and adds isBillingSubscription to Deck.
         */
        private val MIGRATION_28_29: Migration = object : Migration(28, 29) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addSubscriptionTable(database)
            }
        }

        /**
         * Step 29 to 30 rebuilds Spread and SpreadIconInfo with a fixed, shorter column list. The
         * step 31 to 32 inserts are written against that narrower layout.
         */
        private val MIGRATION_29_30: Migration = object : Migration(29, 30) {
            override fun migrate(database: SupportSQLiteDatabase) {
                rebuildSpreadTables(database)
            }
        }

        /**
         * Step 30 to 31 deletes two Deck rows by deckId and touches no other table.
         */
        private val MIGRATION_30_31: Migration = object : Migration(30, 31) {
            override fun migrate(database: SupportSQLiteDatabase) {
                deleteObsoleteDecks(database)
            }
        }

        /**
         * Step 31 to 32 adds deck 517 and four spreads, 277 to 280, with their icons,
         * suggested-spread links and category links.
         */
        private val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            override fun migrate(database: SupportSQLiteDatabase) {
                insertSeedSpreads(database)
            }
        }

        /**
         * The Migration vals are private, so these fifteen getters are the only way for code
         * outside the companion to reach them; each call returns the same object. A database at
         * version N needs every step from N up to 32, so leaving out any one of these when
         * registering migrations leaves no path across that step for databases below it.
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

        /**
         * This is the last step and ends at version 32. A database already at 32 runs none of
         * these migrations.
         */
        fun getMigration31To32(): Migration {
            return MIGRATION_31_32
        }

        /**
         * Creates Subscription with a default on every non-key column, so a row inserted with only
         * primaryKey gets zero in every INTEGER field, empty sku and purchaseToken, and '0' in
         * both time fields. It then gives every existing deck isBillingSubscription 0. The CREATE
         * has no IF NOT EXISTS, so if a Subscription table already exists the statement throws and
         * the step stops.
         */
        private fun addSubscriptionTable(database : SupportSQLiteDatabase) {
            // primaryKey is declared INTEGER PRIMARY KEY, which SQLite makes an alias of the
            // rowid. activeUntilMillisec and startTimeMillis are TEXT with default '0', so code
            // that reads them gets a string and must turn it into a number itself.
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

            // trimIndent strips the shared leading whitespace of the raw string before the SQL is
            // sent. The table is created before the Deck change, but neither statement reads what
            // the other writes.
            database.execSQL(sql1)

            // When ADD declares a column NOT NULL, SQLite requires a non-NULL default. DEFAULT 0
            // meets that rule and fills every existing Deck row with 0.
            val sql2 = "ALTER TABLE Deck ADD isBillingSubscription INTEGER NOT NULL DEFAULT 0"
            database.execSQL(sql2)
        }

        /**
         * Rebuilds Spread and SpreadIconInfo by creating, copying, dropping and renaming, because
         * SQLite's ALTER TABLE cannot change a column's type or constraints in place. Only the
         * columns named in the two CREATE statements survive. Any other column these tables had
         * before, such as additionalName, categoryTag, subtitle, iconWidth, iconHeight or
         * iconTitleEn, is not in the new tables, and its values are not copied.
         */
        private fun rebuildSpreadTables(database : SupportSQLiteDatabase) {
            // spreadId becomes INTEGER PRIMARY KEY NOT NULL. isUnlock is declared TEXT, so under
            // SQLite's type affinity the integers copied into it, and later inserted into it, are
            // stored as text.
            val sql1 = "CREATE TABLE IF NOT EXISTS SpreadTemp (spreadId INTEGER PRIMARY KEY NOT NULL, name TEXT, detail TEXT, isUnlock TEXT)"
            // The copy must run before the DROP two statements below; in the other order there
            // would be nothing left to copy. Rows keep their spreadId, so DeckSuggestedSpread rows
            // that name a spread by id still match after the rename.
            val sql2 = "INSERT INTO SpreadTemp (spreadId, name, detail ,isUnlock) SELECT spreadId, name, detail ,isUnlock FROM Spread"
            // Dropping the old Spread frees the name, so the rename on the next line can take it.
            val sql3 = "DROP TABLE Spread"
            // After the rename the table is called Spread again, with only spreadId, name, detail
            // and isUnlock.
            val sql4 = "ALTER TABLE SpreadTemp RENAME TO Spread"
            // iconX, iconY, iconIndex and spreadId are NOT NULL, so a source row with NULL in any
            // of them makes the copy fail. rotate keeps a REAL default of 0 and isSignificator an
            // INTEGER default of 0, and inserts that leave those columns out get these defaults.
            val sql5 = "CREATE TABLE IF NOT EXISTS SpreadIconInfoTemp (iconId INTEGER PRIMARY KEY NOT NULL, iconX INTEGER NOT NULL, iconY INTEGER NOT NULL, iconIndex INTEGER NOT NULL, iconName TEXT, iconTitle TEXT, spreadId INTEGER NOT NULL, rotate REAL DEFAULT 0, isSignificator INTEGER NOT NULL DEFAULT 0)"
            // The SELECT reads isSignificator, which the step 24 to 25 ALTER added, so this copy
            // depends on that earlier step having run.
            val sql6 = "INSERT INTO SpreadIconInfoTemp (iconId, iconX, iconY, iconIndex, iconName, iconTitle, spreadId, rotate, isSignificator) SELECT iconId, iconX, iconY, iconIndex, iconName, iconTitle, spreadId, rotate, isSignificator FROM SpreadIconInfo"
            val sql7 = "DROP TABLE SpreadIconInfo"
            val sql8 = "ALTER TABLE SpreadIconInfoTemp RENAME TO SpreadIconInfo"
            // The eight statements run strictly in sequence: the Spread rebuild finishes its four
            // steps before the SpreadIconInfo rebuild starts, though neither rebuild reads the
            // other table.
            database.execSQL(sql1)
            database.execSQL(sql2)
            database.execSQL(sql3)
            database.execSQL(sql4)
            database.execSQL(sql5)
            database.execSQL(sql6)
            database.execSQL(sql7)
            database.execSQL(sql8)
        }

        /**
         * A DELETE that matches nothing is not an error, so the step succeeds whether or not
         * either deck exists. Only Deck is touched; DeckCategory or DeckSuggestedSpread rows that
         * name ids 99 or 2001 are not removed by these statements.
         */
        private fun deleteObsoleteDecks(database : SupportSQLiteDatabase) {
            val sql1 = "DELETE FROM Deck where deckId = 99"
            val sql2 = "DELETE FROM Deck where deckId = 2001"
            database.execSQL(sql1)
            database.execSQL(sql2)
        }

        /**
         * Every Spread and SpreadIconInfo insert here names only columns that the 29 to 30 rebuild
         * kept. That is why, unlike the 24 to 25 inserts, they leave out iconWidth, iconHeight and
         * categoryTag. After the rebuild, spreadId and iconId are primary keys, so an existing
         * Spread 277 to 280 or icon 1393 to 1407 makes this step throw.
         */
        private fun insertSeedSpreads(database : SupportSQLiteDatabase){
            // add additional spreads
            val sql1 = "INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('517', 125, 125, 0)"
            // deckId is written as the text '517', while the link tables below use the bare number
            // 517. The two match only if Deck's deckId column has numeric affinity, which turns
            // '517' into 517. Both position columns get 125, one past deck 516's 124.
            database.execSQL(sql1)

            // The detail is built by joining Kotlin strings that contain \n escapes, so each \n
            // becomes a real line break inside the SQL string literal, and SQLite stores it as
            // part of the text. Curly quotes are ordinary characters there; only an ASCII
            // apostrophe would end the literal and would have to be doubled.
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
            // Spread 277 is inserted before icons 1393 and 1394 and before the link rows that name
            // it, so every row that refers to 277 is written after 277 exists.
            database.execSQL(sql2)

            // Because the columns are named, the insert can leave out isSignificator, which takes
            // its default 0 from the rebuilt table. For this spread iconTitle is empty and
            // iconName carries the card text.
            val sql3 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1393,0,0,0,'','What is happening now?',0, 277)"
            database.execSQL(sql3)

            // The second card sits at iconX 34, one card step to the right of the first at 0. Both
            // are on row iconY 0, with iconIndex 0 and 1.
            val sql4 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1394,34,0,1,'','What is happening now?',0, 277)"
            database.execSQL(sql4)

            // Spread 278, like 277, is inserted with isUnlock 1. Its detail describes three cards,
            // one per icon below.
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

            // Icons 1395 to 1397 lie at iconX 0, 34 and 68 with iconIndex 0, 1 and 2, so position
            // along the row follows iconIndex.
            val sql8 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1397,68,0,2,'','What will result from the experience of the first two cards',0, 278)"
            database.execSQL(sql8)

            // Spread 279 also gets isUnlock 1, the same as 277 and 278.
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

            // Icons 1398 to 1400 reuse the 0, 34, 68 row. Their iconName texts are the card lines
            // of the detail above with the first letter capitalized.
            val sql10 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1398,0,0,0,'','(The understanding card): The essence of the situation, including things you may not consciously know',0, 279)"
            database.execSQL(sql10)
            val sql11 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1399,34,0,1,'','Guidance on what to do and a choice of action given you have the understanding of card 1',0, 279)"
            database.execSQL(sql11)
            val sql12 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1400,68,0,2,'','The potential experience that arises as a result of your mindful action',0, 279)"
            database.execSQL(sql12)

            // Spread 280 is the only one of the four inserted with isUnlock 0. Its detail has
            // seven card lines, one for each icon below.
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

            // Unlike the first three spreads, 280 fills iconTitle with a short label and keeps the
            // long text in iconName.
            val sql14 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1401,0,0,0,'The past','(The past): The continuing energy still playing out in your present situation that began in the past',0, 280)"
            database.execSQL(sql14)
            // The seven icons trace a curve. iconX runs 0, 30, 60, 75, 60, 30, 0 and iconY runs 0,
            // 11, 22, 62, 102, 113, 124, so index 3 at x 75 is the turning point, and indices 2
            // and 4 sit 40 above and below it (62 − 22 = 40, 102 − 62 = 40).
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
            // Index 6 mirrors index 0 in iconX (both are 0) and ends the curve at iconY 124.
            val sql20 = "INSERT INTO \"SpreadIconInfo\" (iconId, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1407,0,124,6,'Potential outcome','(Potential outcome): The likely outcome, given your current energetic path',0, 280)"
            database.execSQL(sql20)

            // add spreads
            val sql21 = "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (517, 1, 0)"
            // Deck 517 starts with spreads 1, 2 and 3 at positions 0 to 2, the same lead-in every
            // deck seeded in this file gets; its four new spreads follow at positions 3 to 6. No
            // statement in this file inserts spreads 1, 2 or 3, so they must already exist.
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
            // Deck 517 joins categories 14 and 15 at positions 15 and 10. These are the only
            // category links this step adds.
            database.execSQL(sql28)
            val sql29 = "INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (15, 517, 10)"
            database.execSQL(sql29)
        }

        /**
         * Every statement is a plain INSERT with fixed ids. A row that already holds one of these
         * SpreadIconInfo primary keys (1092–1152) makes the statement throw out of migrate, and
         * the upgrade to 19 does not finish. Spread ids 210–225 and SpreadIconInfo ids 1092–1152
         * are used here as unbroken runs, so new seed rows need ids outside them.
         */
        private fun insertSeedData(database: SupportSQLiteDatabase) {
            // Five decks, 1108, 1110, 1112, 1114 and 1115, get position and positionMyDeck 103 to
            // 107 in that order; every Deck insert in this file writes the same value to both
            // columns.
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1108', 103, 103, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1110', 104, 104, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1112', 105, 105, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1114', 106, 106, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1115', 107, 107, 0)")
            // Nine category links: decks 1110, 1112 and 1115 appear in two, three and two
            // categories, and decks 1108 and 1114 in one each.
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (16, 1108, 3)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (4, 1110, 7)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (9, 1110, 5)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (8, 1112, 3)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (10, 1112, 6)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (15, 1112, 7)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (11, 1114, 5)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (0, 1115, 10)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (5, 1115, 3)")

            // Spread inserts in this helper list seven columns, including isSubscribed,
            // expirationDate and additionalName, which must exist at version 18. Every spread here
            // gets isSubscribed 0 and expirationDate NULL.
            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
210,
'This spread will help you find a way to get started with a project, an idea or a personal issue. It will show you what to bring into your life and how to tend to different aspects to ensure good growth.
* Card 1: The seed: this will be what you need to bring into your life so that what you wish to get started occur.
* Card 2: The water: emotional energy you need to attend to.
* Card 3: The sun: the actions required to help your seed grow.
* Card 4: The pest: this will alert you to possible problems you might face.
* Card 5: The plant: this is the most likely outcome from the seed you wish to plant.',
0,
0,
NULL,
'Magickal Herb Oracle - Seed spread',
''
)""")

            // SpreadIconInfo rows use a VALUES list of eleven values with no column names, so they
            // bind by the table's column order at version 18 and fail if the table then has any
            // other number of columns. Read in the order the 24 to 25 inserts name (iconId,
            // iconWidth, iconHeight, iconX, iconY, iconIndex), this is icon 1092 at x 0, y 0,
            // index 0, and the seventh value holds the card text.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1092,28,38,0,0,0,'The seed: this will be what you need to bring into your life so that what you wish to get started occur.',NULL,210, 0,NULL)")
            // Spread 210's five icons step iconX by 34 (0, 34, 68, 102, 136), with iconY 0 and
            // iconIndex 0 to 4: one row in draw order.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1093,28,38,34,0,1,'The water: emotional energy you need to attend to.',NULL,210, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1094,28,38,68,0,2,'The sun: the actions required to help your seed grow.',NULL,210, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1095,28,38,102,0,3,'The pest: this will alert you to possible problems you might face.',NULL,210, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1096,28,38,136,0,4,'The plant: this is the most likely outcome from the seed you wish to plant.',NULL,210, 0,NULL)")

            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
211,
'If you have a problem, you can use this spread to work out what may be affecting you at the moment and find ways gto get support and assistance for yourself.
* Card 1: The tap root: the main issue that is the root of your problem.
* Card 2: The roots: this will be hidden or neglected things that are also part of the root of the problem.
* Card 3: The trunk: this will how illuminate your problem is affecting you.
* Card 4: The branches: how your problem is affecting other areas of your life or other people.
* Card 5: The leaves: select as many of these as you feel drawn to but no more than three. These represent possible ways of solving your problem.',
0,
0,
NULL,
'Magickal Herb Oracle - Tree spread',
''
)""")

            // Spread 211 lays its five icons in a column instead: iconX stays 0 while iconY steps
            // by 44 (0, 44, 88, 132, 176).
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1097,28,38,0,0,0,'The tap root: the main issue that is the root of your problem.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1098,28,38,0,44,1,'The roots: this will be hidden or neglected things that are also part of the root of the problem.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1099,28,38,0,88,2,'The trunk: this will how illuminate your problem is affecting you.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1100,28,38,0,132,3,'The branches: how your problem is affecting other areas of your life or other people.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1101,28,38,0,176,4,'The leaves: select as many of these as you feel drawn to but no more than three. These represent possible ways of solving your problem.',NULL,211, 0,NULL)")

            // Spread 212 is written with isUnlock 1, while 210 and 211 have 0.
            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
212,
'This is a classic past, present, future spread that will assist you to quickly see the main aspects of a situation.
* Card 1: Drawn: this is what has happened or the energies from the past that are affecting the present.
* Card 2: Midday: the present situation and the main theme of your question. This could provide enlightenment as to what is really happening.
* Card 3: Starts: What the future may hold and possible paths you may take.',
1,
0,
NULL,
'Magickal Herb Oracle - The garden day spread',
''
)""")

            // Spread 212 uses the three-card row at x 0, 34, 68.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1102,28,38,0,0,0,'Drawn: this is what has happened or the energies from the past that are affecting the present.',NULL,212, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1103,28,38,34,0,1,'Midday: the present situation and the main theme of your question. This could provide enlightenment as to what is really happening.',NULL,212, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1104,28,38,68,0,2,'Starts: What the future may hold and possible paths you may take.',NULL,212, 0,NULL)")

            // Deck 1108's list is the shared spreads 1, 2 and 3 at positions 0 to 2, then its own
            // 210, 211 and 212 at 3 to 5. Positions are contiguous from 0, and the same layout
            // repeats for each deck seeded in this helper.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 210, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 211, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 212, 5)")


            // Spread 213 has one icon with empty card text, so only the spread's detail describes
            // that card.
            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
213,
'Sometimes all you need is just one card to give you a good snapshot of the situation. This is where the Solitary Unicorn layout is perfect. Shuffle the cards, focusing on the issue at hand. When you feel ready, place them facedown and tap the top of the pile once. Put the cards into two stacks and choose the top card of the stack of your choice. This card will give you an overarching theme to work with.',
1,
0,
NULL,
'Enchanted Unicorn Oracle: The Solitary Unicorn',
''
)""")

            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1105,28,38,0,0,0,'',NULL,213, 0,NULL)")

            // The detail for 214 contains ASCII double quotes around yes and no. They do no harm
            // inside a single-quoted SQL literal, and the typographic ’ marks used elsewhere in it
            // do not end the literal either.
            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
214,
'Have you ever been in a situation where you are torn between saying "yes" or "no" to an opportunity? What a conundrum! Fear not, the unicorns are here to help you. In this layout, shuffle the deck, and focus on the issue. Choose two cards at random and place them side by side in front of you. The card on the left is the outcome if you say ’No’, and the card on the right is the outcome if you say ’Yes’. This layout should give you a few interesting insights into what you really want.',
1,
0,
NULL,
'Enchanted Unicorn Oracle: The Unicorn’s Conundrum',
''
)""")

            // Two icons at x 0 and 34: index 0 is the left card and index 1 the right.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1106,28,38,0,0,0,'The outcome if you say ’No’',NULL,214, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1107,28,38,34,0,1,'The outcome if you say ’Yes’',NULL,214, 0,NULL)")

            // Spread 215 is the first spread in this helper laid out on two rows.
            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
215,
'The perfect layout for a problem that’s been bugging you, and when you need some clarification of the bigger picture and all the energies at play. This can help you move forward and find a good solution for all involved. Think about all aspects of the issue while you shuffle the cards and, when you are ready, cut the cards. Choose four cards from one pile and lay them out in this formation from left to right.
* Card 1: This card shows the hidden resistance from your subconscious finding a solution.
* Card 2: This card shows you the thing you fear most.
* Card 3: This card shows the truth of the matter. The real story behind the problem.
* Card 4: This card shows the way forward and the steps you need to take to find a resolution.',
0,
0,
NULL,
'Enchanted Unicorn Oracle: The Unicorn’s problem solver',
''
)""")

            // Icon 1108 sits alone on the top row at (34, 0), above the middle of the three icons
            // on row y 44 (x 0, 34, 68). Its iconId 1108 has no link to deck 1108; the two ids
            // live in different tables.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1108,28,38,34,0,0,'This card shows the hidden resistance from your subconscious finding a solution.',NULL,215, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1109,28,38,0,44,1,'This card shows you the thing you fear most.',NULL,215, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1110,28,38,34,44,2,'This card shows the truth of the matter. The real story behind the problem.',NULL,215, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1111,28,38,68,44,3,'This card shows the way forward and the steps you need to take to find a resolution.',NULL,215, 0,NULL)")


            // Deck 1110 gets spreads 213 to 215 at positions 3 to 5, after the shared three.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 213, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 214, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 215, 5)")


            // Spread 216's detail runs to several paragraphs inside one raw string, which keeps
            // its line breaks and any spaces inside the quotes as part of the stored text.
            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
216,
'As you shuffle the cards, let one present itself to you. You may like to fan out the cards face down and run  your fingers over them until one calls to you. Turn it over and let Goddess speak to you through the image and words. Your instant reaction may be very valuable in understanding the advice and help being given. Very often your body will act as an amplifier to the subtle voice of spirit, so be aware of your physical reactions no matter how small. When you have absorbed the image and words on the card you can then open the accompanying book and read the words that expand the message.
If you feel you would like to spend more time with the card, place it on your altar, if you have one, or in a special place. Just make sure it is in a place where you will see it regularly and allow Goddess’ message to sink into your being.
This single-card reading can be done daily, weekly or monthly. It is, of course, much more beneficial to practice the pre-reading preparation and meditation, but if time does not allow for this then do let Goddess speak to you through a drawn card wherever or whenever you need help. You may find that a card drawn in a rush does not bring a very clear message, but perhaps in a moment of quiet later on the image or words will come back to you and you wil hear Her voice of wisdom!
If you don’t have a specific question or dilemma that needs clarification, this is a lovely morning practice. Light a candle and sit for a moment with the cards. Ask Goddess to please light your path today with Her wisdom. Draw a card and let Her guidance enrich your day.',
1,
0,
NULL,
'Goddess Dream Oracle - Single-card spread',
''
)""")

            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1112,28,38,0,0,0,'',NULL,216, 0,NULL)")

            // Spreads 217, 218 and 219 each have three icons.
            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
217,
'There are many different ways of using three-card spreads. Here are three to begin with, but you may find you develop your own.
As before, centre yourself with some long slow breaths and gently shuffle the cards. Be clear in your mind about the matter you would like Goddess’ guidance on. When you feel you are ready, lay out three cards from left to right.
Past, present and future spread. 
* Card 1: Represents the past and can indicate thought patterns and ways of being that may have an influence on the matter in hand.
* Card 2: Represents the present. Here Goddess may help you consider your unconscious attitudes to the situation, the effect of others on the matter and possible any choices you need to make.
* Card 3: Represents the future. Although it indicates probable outcome, it doesn’t predict the future but can help you formulate a path to get to where you would like to be.',
1,
0,
NULL,
'Goddess Dream Oracle - Past, present and future spread',
''
)""")

            // Icons 1113 to 1115 form the usual row at x 0, 34 and 68.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1113,28,38,0,0,0,'Represents the past and can indicate thought patterns and ways of being that may have an influence on the matter in hand.',NULL,217, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1114,28,38,34,0,1,'Represents the present. Here Goddess may help you consider your unconscious attitudes to the situation, the effect of others on the matter and possible any choices you need to make.',NULL,217, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1115,28,38,68,0,2,'Represents the future. Although it indicates probable outcome, it doesn’t predict the future but can help you formulate a path to get to where you would like to be.',NULL,217, 0,NULL)")

            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
218,
'This one can be done as a daily practice. Ask Goddess to guide you during the day in these specific areas of your life.
* Card 1: Represents the work aspect of your life. Goddess may guide you to approach your work with fresh eyes and renewed enthusiasm, or Sha may have a message of acceptance and calm.
* Card 2: Represents the downtime in your day. Listen to Her advice; maybe you need to make more time for play, self-development, mediation, exercise, self-care or fun!
* Card 3: Represents people or, more specifically, the way you interact with them.',
1,
0,
NULL,
'Goddess Dream Oracle - Work, play and people spread',
''
)""")

            // Spread 218 uses the same 0, 34, 68 row with indices 0 to 2.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1116,28,38,0,0,0,'Represents the work aspect of your life. Goddess may guide you to approach your work with fresh eyes and renewed enthusiasm, or Sha may have a message of acceptance and calm.',NULL,218, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1117,28,38,34,0,1,'Represents the downtime in your day. Listen to Her advice; maybe you need to make more time for play, self-development, mediation, exercise, self-care or fun!',NULL,218, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1118,28,38,68,0,2,'Represents people or, more specifically, the way you interact with them.',NULL,218, 0,NULL)")

            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
219,
'This spread is particularly useful if you are feeling stuck and would like to ask Goddess for help in moving forward.
For this spread I suggest laying card 1 on the left, card 2 to the far right and card 3 in the centre. Read the cards in the order they were laid, with spirit being the last to be read.
* Card 1: Represents your body. You may find guidance in how to best look after your body to feel will and be able to deal better with life.
* Card 2: Represents your mind. Here Goddess may guide you to be kinder to yourself or to be more positive in your thought processing.
* Card 3: Represents your spirit. Be open to divine guidance and remember you are not alone; Goddess is with you.',
1,
0,
NULL,
'Goddess Dream Oracle - Body, mind and spirit spread',
''
)""")

            // In spread 219 iconIndex does not follow iconX: index 1 is at x 68 and index 2 at x
            // 34, so the third card drawn lands in the centre between the first two, as the detail
            // asks.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1119,28,38,0,0,0,'Represents your body. You may find guidance in how to best look after your body to feel will and be able to deal better with life.',NULL,219, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1120,28,38,68,0,1,'Represents your mind. Here Goddess may guide you to be kinder to yourself or to be more positive in your thought processing.',NULL,219, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1121,28,38,34,0,2,'Represents your spirit. Be open to divine guidance and remember you are not alone; Goddess is with you.',NULL,219, 0,NULL)")

            // Deck 1112 takes four of its own spreads, 216 to 219, at positions 3 to 6, one more
            // than the other decks in this helper.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 216, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 217, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 218, 5)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 219, 6)")


            // The raw string starts with spaces before INSERT. SQLite ignores whitespace outside
            // quoted literals, but any line break or space inside the detail literal becomes part
            // of the stored text.
            database.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                220,
                'These are tools you can use to help with a challenge.
Card 1, the shovel: the deepest part that needs to come to the light. 
Card 2, the hoe: something that requires turning over and thinking about. 
Card 3, the pest control: possible ways to rid yourself of the problem.
Card 4, the gloves: how you can protect yourself.
Card 5, the fertiliser: how you can improve the situation.',
                0,
                0,
                NULL,
                'Green Witch Oracle - The garden shed spread',
                ''
                )""")

            // Spread 220's icons zigzag: iconX 0, 34, 68, 102, 136, with iconY 17 for the even
            // indices and 0 for the odd ones.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1122,28,38,0,17,0,'The shovel: the deepest part that needs to come to the light.',NULL,220, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1123,28,38,34,0,1,'The hoe: something that requires turning over and thinking about. ',NULL,220, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1124,28,38,68,17,2,'The pest control: possible ways to rid yourself of the problem.',NULL,220, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1125,28,38,102,0,3,'The gloves: how you can protect yourself.',NULL,220, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1126,28,38,136,17,4,'The fertiliser: how you can improve the situation.',NULL,220, 0,NULL)")

            database.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                221,
                'This spread will assist you in finding the elements you need and the things that need tending to in your life.
Card 1, the garden bed: this is the central focus of your life right now, what you should be looking after.
Card 2, plant: something you need to bring into your life. 
Card 3, plant: something you need to bring into your life.
Card 4, plant: something you need to bring into your life.
Card 5, the storm: a warning of what may hinder progress.
Card 6, the harvest: what can be expected.',
                0,
                0,
                NULL,
                'Green Witch Oracle - A garden of magick spread',
                ''
                )""")

            // Spread 221's six icons run counter-clockwise from the top: index 0 at (34, 0),
            // indices 1 and 2 down the left at x 0 (y 22, 66), index 3 at the bottom (34, 88), and
            // indices 4 and 5 back up the right at x 68 (y 66, 22).
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1127,28,38,34,0,0,'The garden bed: this is the central focus of your life right now, what you should be looking after.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1128,28,38,0,22,1,'Plant: something you need to bring into your life. ',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1129,28,38,0,66,2,'Plant: something you need to bring into your life.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1130,28,38,34,88,3,'Plant: something you need to bring into your life.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1131,28,38,68,66,4,'The storm: a warning of what may hinder progress.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1132,28,38,68,22,5,'The harvest: what can be expected.',NULL,221, 0,NULL)")

            // Spread 222 is inserted with isUnlock 1; the 20 to 21 step later sets it to 0.
            database.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                222,
                'Card 1, spring: this is what has happened, the beginning of the situation and the energies from the past that are affecting the present. 
Card 2, summer: the present situation and the main theme of your question. This could provide enlightenment as to what is really happening. 
Card 3, autumn: what the future may hold and possible paths you may take.
Card 4, winter: ways to protect yourself and what you have learned.',
                1,
                0,
                NULL,
                'Green Witch Oracle - The garden year spread',
                ''
                )""")

            // Four icons form a diamond: top (34, 0), left (0, 22), bottom (34, 44) and right (68,
            // 22).
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1133,28,38,34,0,0,'spring: this is what has happened, the beginning of the situation and the energies from the past that are affecting the present. ',NULL,222, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1134,28,38,0,22,1,'summer: the present situation and the main theme of your question. This could provide enlightenment as to what is really happening. ',NULL,222, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1135,28,38,34,44,2,'autumn: what the future may hold and possible paths you may take.',NULL,222, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1136,28,38,68,22,3,'winter: ways to protect yourself and what you have learned.',NULL,222, 0,NULL)")

            // Deck 1114 gets spreads 220 to 222 at positions 3 to 5.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1114, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1114, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1114, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1114, 220, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1114, 221, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1114, 222, 5)")

            database.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                223,
                'Choose three cards – one to represent the past, one to represent the present and one to represent the future.
The card on the left will show you the origin of the situation (past), the middle card will describe where you are at and what you need to focus on presently (present), and the card on the right will show possibilities of a future outcome (future). If you feel guided you can also pick a fourth card that will show you the overall focus you need to understand. If you decide to do this, make sure you review the previous three cards to look for a common link.
If a card is drawn upside down then it will show you that this is an area where you are being challenged and that you really need to regularly work with the process described and make life changes. I would suggest working with the process for between 7 and 30 days.',
                0,
                0,
                NULL,
                'Mystical Healing - Three or four card reading',
                ''
                )""")

            // Icons 1137 to 1139 form the three-card row; index 3 comes next.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1137,28,38,0,0,0,'The origin of the situation (past)',NULL,223, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1138,28,38,34,0,1,'Describe where you are at and what you need to focus on presently (present)',NULL,223, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1139,28,38,68,0,2,'Show possibilities of a future outcome (future)',NULL,223, 0,NULL)")
            // Icon 1140, the optional fourth card, sits below the middle of the row at (34, 44).
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1140,28,38,34,44,3,'The overall focus you need to understand',NULL,223, 0,NULL)")

            database.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                224,
                'This is a six-card spread. Identify a problem or issue and think of two outcomes or choices that are possible.
Focus on choice 1 and pick 3 cards. Place them on top of the rest of the deck, facing up.
Card 1 will show you what is possible in relation to choice 1. 
Card 2 will show you what lessons you will need to learn or challenges you will need to overcome in relation to choice 1.
Card 3 will show you the possible outcome of this choice. 
Reshuffle the cards. Focus on choice 2 and pick 3 new cards and place them on top of the deck, facing up.
Card 1 will show you what is possible in relation to choice 2. 
Card 2 will show you what lessons you will need to learn or challenges you will need to overcome in relation to choice 2.
Card 3 will show you the possible outcome of this choice.
If you already know of any other ways to read your cards, feel free to apply those reading formats to this deck. The intention of the deck is to create positive change in your life.',
                0,
                0,
                NULL,
                'Mystical Healing - Choice spread',
                ''
                )""")

            // Spread 224 is two rows of three: choice 1 on row y 0 and choice 2 on row y 44, each
            // at x 0, 34, 68, with indices 0 to 2 and then 3 to 5.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1141,28,38,0,0,0,'What is possible choice 1: Show you what is possible in relation to choice 1. ',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1142,28,38,34,0,1,'Lesson choice 1: Show you what lessons you will need to learn or challenges you will need to overcome in relation to choice 1.',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1143,28,38,68,0,2,'Outcome choice 1: Show you the possible outcome of this choice. ',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1144,28,38,0,44,3,'What is possible choice 2: Show you what is possible in relation to choice 2',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1145,28,38,34,44,4,'Lesson choice 2: Show you what lessons you will need to learn or challenges you will need to overcome in relation to choice 2.',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1146,28,38,68,44,5,'Outcome choice 2: Show you the possible outcome of this choice.',NULL,224, 0,NULL)")

            // Spread 225 stores '' as detail and puts its instructions in additionalName. The 20
            // to 21 step later moves that text into detail and empties additionalName.
            database.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                225,
                '',
                1,
                0,
                NULL,
                'Mystical Healing - Taking the next step spread',
                'Shuffle the deck, then draw 6 cards and place them from left to right face up. Make sure you take this reading slowly, and really ponder on each card that shows up.
Ask:
Card 1 – What area do I most need to focus on?
Card 2 – What am I denying?
Card 3 – What would help me move forward (if it was something I understood and embraced)?
Card 4 – What is the next step that I need to take?
Card 5 – What could be a challenge in taking this step?
Card 6 – What could be the blessing of taking this step?
'
                )""")

            // Six icons: four across row y 0 at x 0 to 102, then two on row y 44 at x 0 and 34.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1147,28,38,0,0,0,'Focus: What area do I most need to focus on?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1148,28,38,34,0,1,'Denial: What am I denying?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1149,28,38,68,0,2,'Moving forward: What would help me move forward (if it was something I understood and embraced)?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1150,28,38,102,0,3,'Next step: What is the next step that I need to take?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1151,28,38,0,44,4,'Challenge: What could be a challenge in taking this step?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1152,28,38,34,44,5,'Blessing: What could be the blessing of taking this step?',NULL,225, 0,NULL)")

            // Deck 1115 ends the helper with 223 to 225. With this, every spread inserted in this
            // helper has one suggested-spread row.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 223, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 224, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 225, 5)")
        }

        /**
         * This is a plain INSERT with a fixed deckId, and it runs only on the step from version
         * 19. Both position columns get the same value.
         */
        private fun SupportSQLiteDatabase.insertDefaultDeck() = execSQL(
            """
                INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1091', 87, 87, 0)
            """.trimIndent()
        )

        /**
         * run makes the enclosing database the receiver, so each bare execSQL below is called on
         * it. The result of run is the last call's Unit, and nothing reads it. Every statement is
         * an UPDATE keyed by one id.
         */
        private fun SupportSQLiteDatabase.updateSpreadsAndIcons() = run {
            // Spread
            execSQL("UPDATE \"Spread\" SET isUnlock = 0 WHERE spreadId = 225")
            // Spreads 225 and 222 were both inserted with isUnlock 1 in step 18 to 19; these two
            // lines set them to 0.
            execSQL("UPDATE \"Spread\" SET isUnlock = 0 WHERE spreadId = 222")
            // The new detail is an ordinary escaped Kotlin string: each \n becomes a line break,
            // and the eight spaces after it stay in the stored text, so the lines after the first
            // begin indented. The value is a fixed literal, not a copy of additionalName, so
            // clearing additionalName on the next line loses nothing this step uses.
            execSQL("UPDATE \"Spread\" SET detail = 'Shuffle the deck, then draw 6 cards and place them from left to right face up. Make sure you take this reading slowly, and really ponder on each card that shows up.\n        Ask:\n        Card 1 – What area do I most need to focus on?\n        Card 2 – What am I denying?\n        Card 3 – What would help me move forward (if it was something I understood and embraced)?\n        Card 4 – What is the next step that I need to take?\n        Card 5 – What could be a challenge in taking this step?\n        Card 6 – What could be the blessing of taking this step?\n        ' WHERE spreadId = 225")
            // After this line spread 225's text lives only in detail, the same column the other
            // spreads use.
            execSQL("UPDATE \"Spread\" SET additionalName = '' WHERE spreadId = 225")
            // Spread 108 is never inserted in this file; only its name and detail change here.
            execSQL("UPDATE \"Spread\" SET name = 'The Garden Gate' WHERE spreadId = 108")
            // The detail lists eight cards, and the iconName updates for ids 547 to 554 just below
            // repeat those card lines one for one, in order.
            execSQL("UPDATE \"Spread\" SET detail = 'This is a general spread that you can use when you don’t have a question but would like to do a general outlook reading for a period of time that you select as you shuffle the cards. I would suggest a month. \n                \n                Card 1: The energies from the past that are still going to affect this month.\n                Card 2: Attitudes and energies you will bring into this time.\n                Card 3: Energies of others coming into this month.\n                Card 4: Challenges of the month.\n                Card 5: Lessons of the month.\n                Card 6: Actions and things you should focus on this month. \n                Card 7: Gifts of this month. \n                Card 8: The possible outcome of this month.' WHERE spreadId = 108")

            // SpreadIconInfo
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The energies from the past that are still going to affect this month.' WHERE iconId = 547")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Attitudes and energies you will bring into this time.' WHERE iconId = 548")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Energies of others coming into this month.' WHERE iconId = 549")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Challenges of the month.' WHERE iconId = 550")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Lessons of the month.' WHERE iconId = 551")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Actions and things you should focus on this month. ' WHERE iconId = 552")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Gifts of this month. ' WHERE iconId = 553")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The possible outcome of this month.' WHERE iconId = 554")
            // Ids 678 to 684 are seven consecutive icons, each given a label in the form "word:
            // meaning".
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The Moon: Describes the very heart of the situation, where you are and perhaps who you are.' WHERE iconId = 678")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Protection: This is where you will find the tools to offer present protection.' WHERE iconId = 679")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Blocking: What may be hindering your plans or progress.' WHERE iconId = 680")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Release: What you may need to let go of, or give up, in order to move forward.' WHERE iconId = 681")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Action: Indicates actions to move forward so you may achieve the outcome you are seeking.' WHERE iconId = 682")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Learn: What you need to find out or educate yourself about to help gain clarity.' WHERE iconId = 683")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Outcome: This card will help you explore what might be the current, possible outcome.' WHERE iconId = 684")
            // Ids 749 to 755 and 950 to 954 are renamed in two runs of consecutive iconIds, in the
            // order their texts describe.
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The cause of the situation' WHERE iconId = 749")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The present situation' WHERE iconId = 750")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The one month outlook' WHERE iconId = 751")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The three month outlook' WHERE iconId = 752")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Six month outlook' WHERE iconId = 753")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Nine month outlook' WHERE iconId = 754")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The twelve month outlook and final outcome.' WHERE iconId = 755")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'First Week - A description of the first week of the month' WHERE iconId = 950")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Second Week - A description of the second week of the month' WHERE iconId = 951")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Third Week - A description of the third week of the month' WHERE iconId = 952")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Fourth Week - A description of the fourth week of the month' WHERE iconId = 953")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Overview - An overview of the month' WHERE iconId = 954")
            // Ids 963 to 969 get long texts. None of these literals contains an ASCII apostrophe,
            // so no quote inside them needs doubling.
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Root - We are connected to our ancestors and to planet Earth through our root chakra. This position is a measure of our trust in the world, and is linked to our most primal survival instincts. Do we trust the world to provide adequately for our needs? How do we behave under stressful conditions? What aspects of material life do we struggle with?' WHERE iconId = 963")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Sacral - We are connected to our sexuality and our aggression through our sacral chakra. This position is a measure of our ability to control ourselves when confronting our deepest emotional issues. What kind of relationships do we have with intimate such as lovers, family members, and friends?' WHERE iconId = 964")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Solar Plexus - We are connected to our personal power through our solar plexus chakra. This position measures our degree of empowerment, a combination of elements such as charisma, mental plane intelligence, and the ability to make change in the world. What kind of relationships do we have with people in authority over us? How do we express mastery in our lives and livelihood?' WHERE iconId = 965")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Heart - We are emotionally connected to other beings through our heart chakras. This position measures our abilities to give and receive love. How do we live our lives in relation to others? Are we compassionate towards others, or hard-hearted? Are we out for Number One, or can we love others unconditionally without judgement?' WHERE iconId = 966")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Throat - We connect with others through our voices, produced in our throats. This position measures our ability to communicate. Are we able to speak our own truth? When should we sit back and listen? Who or what motivates us to speak out?' WHERE iconId = 967")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Third Eye - We are connected to the etheric realms through the third eye and crown chakras. The third eye position measures our astral sight, our mantic abilities, our imagination, and our creativity. How can we expand our imaginations and increase our creativity?' WHERE iconId = 968")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Crown - We are connected to our higher selves and beyond through our crown chakras. The crown chakra measures our spirituality, our degree of wisdom, our ability to access our higher selves, and how we relate to the divine. What obstacles are preventing us from fully connecting to our higher selves? What would help us develop a deeper, more emotionally satisfying spiritual life?' WHERE iconId = 969")
        }

        /**
         * Rows inserted after this step without a value for isUnlock get the column default 0.
         * Rows that existed before version 22 end with 1, so the two groups can differ.
         */
        private fun SupportSQLiteDatabase.addIsUnlockColumns() = run {
            // Each ADD must run before the UPDATE on the same table; an UPDATE that names isUnlock
            // before the column exists fails with "no such column".
            execSQL("ALTER TABLE History ADD isUnlock INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE HistoryCard ADD isUnlock INTEGER NOT NULL DEFAULT 0")
            // These UPDATEs have no WHERE clause, so every existing row changes. An empty table is
            // left empty without error.
            execSQL("UPDATE \"History\" SET isUnlock = 1")
            execSQL("UPDATE \"HistoryCard\" SET isUnlock = 1")
        }

        // @formatter:off
        private fun seedDecksAndSpreads(db: SupportSQLiteDatabase) {
            // Fifteen decks, 500 to 514, take position and positionMyDeck 108 to 122, continuing
            // after the 103 to 107 range of step 18 to 19. Deck n gets position n − 392; for
            // example 500 − 392 = 108.
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('500', 108, 108, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('501', 109, 109, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('502', 110, 110, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('503', 111, 111, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('504', 112, 112, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('505', 113, 113, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('506', 114, 114, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('507', 115, 115, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('508', 116, 116, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('509', 117, 117, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('510', 118, 118, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('511', 119, 119, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('512', 120, 120, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('513', 121, 121, 0)")
            db.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('514', 122, 122, 0)")

            // Category links for this batch: decks 502 and 506 get none in this step, while 501
            // and 505 get three each and 507 gets four.
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (4, 500, 8)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (0, 501, 11)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (5, 501, 4)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (6, 501, 3)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (4, 503, 9)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (2, 503, 7)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (3, 504, 16)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (14, 504, 12)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (10, 505, 7)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (1, 505, 25)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (2, 505, 8)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (3, 507, 17)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (14, 507, 13)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (7, 507, 8)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (16, 507, 4)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (16, 508, 5)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (5, 509, 5)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (9, 509, 6)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (4, 510, 10)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (3, 511, 18)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (15, 511, 8)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (4, 512, 11)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (14, 513, 14)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (15, 513, 9)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (12, 514, 8)")
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (9, 514, 7)")

            // Deck 500 has no spreads of its own in this step. After 1, 2 and 3 it lists 12 and
            // 67, ids that no statement in this file inserts, so they must already exist.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 12, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 67, 4)")

            // Spread 226 has one icon, and its detail is two questions.
            db.execSQL("""               INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
               226,
               '• Which Keeper of the Light can I work with to improve my intuition and soul connection at this time?
• Which Keeper of the Light best represents a strength or gift I hold at this time?',
               1,
               0,
               NULL,
               'Keepers of the Light - One-Card Spread',
               ''
               )""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1153,28,38,0,0,0,'Which Keeper of the Loght can I work with to.',NULL,226, 0,NULL)""")

            // Spread 227's two icons sit at x 0 and 34 on row y 0.
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
227,
'This two-card spread is brilliant for quick insight if you’re giving yourself a reading on the go, or maybe to complement another therapy or session you’ve just shared. I often use this spread for readings at corporate events or launch parties or even for mini-readings with a group of friends. You can use it to focus on a particular question or just to gain a little bit of insight into your current affairs.\n\n\t• The first card represents the situation you are asking about or where you are with things right now.\n\t• The second card, which you lay across, above or to the side of the first card, represents what you need to know or do about it.\nWhen I do this spread, I allow the second card to cross over the first in a T-shape so that I can read them together.',
1,
0,
NULL,
'Keepers of the Light - Two-Card Spread',
''
)""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1154,28,38,0,0,0,'Represents the situation you are asking about or where you are with things right now.',NULL,227, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1155,28,38,34,0,1,'Which you lay across, above or to the side of the first card, represents what you need to know or do about it.',NULL,227, 0,NULL)""")


            // Spread 228 has an empty detail, so the seven icon texts are its only per-card
            // description.
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
228,
'',
0,
0,
NULL,
'Keepers of the Light - The Life-Path Spread',
''
)""")

            // The seven icons form a V: iconX steps by 34 from 0 to 204 while iconY goes 66, 44,
            // 22, 0, 22, 44, 66. Index 3 at (102, 0) is the point, and each neighbour sits 22
            // further down.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1156,28,38,0,66,0,'You and a strength/gift you have.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1157,28,38,34,44,1,'Your life – what’s happening right now.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1158,28,38,68,22,2,'Something that supports your happiness.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1159,28,38,102,0,3,'An obstacle/challenge you are overcoming.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1160,28,38,136,22,4,'What your angels want you to know.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1161,28,38,170,44,5,'What your guides want you to know.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1162,28,38,204,66,6,'What your heart wants you to know.',NULL,228, 0,NULL)""")

            // Deck 501 gets spreads 226 to 228 at positions 3 to 5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 226, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 227, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 228, 5)")

            // Spread 229 is a one-card draw with a single icon at (0, 0).
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
229,
'Often, if I’m pressed for time, I might just pull one card for the day. I usually do this in the morning. Shuffle the deck. When you feel intuitively that you are ready to receive the insight, pull one card from the deck, turn it over, and read the message. Think about your upcoming day and what significance this message might have. Become aware of which person or situation comes to the surface of your conscious mind as you read the card. Now, you may want to close your eyes for a moment and play out that situation in your mind, letting the card influence your possible decisions. Make a mental note so that if and when a situation arises that applies to the card, you will be prepared with the best possible resolution. Being forewarned is being forearmed. You may want to keep the card with you and place it somewhere where you can read it throughout the day, as it will bring you stronger resolve.',
1,
0,
NULL,
'Messages from the Guides - One-card draw',
''
)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1163,28,38,0,0,0,'Insight',NULL,229, 0,NULL)""")


            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                230,
                'You may do this spread for yourself or with another person. If you are choosing to work with another, have them shuffle the cards so that their energy is infused within the cards. When you feel intuitively ready to receive insight, place the deck in front of you. Lay the first card to your left. This card represents a lesson that has already been made evident but may not have been embraced or learned. This card is the cornerstone of the three-card reading, as it signifies the essence of the query, and progress cannot be made unless this lesson has been addressed and dealt with.

Place the next card to the right of the first card. This card represents the energy that is currently present, whether you are aware of it or not. This card is significant because if you’re not prepared for this lesson, it could prove to be a stumbling block impeding your progress.

Place the third card to your right. This card suggests what long-range lesson is to be learned. It is the end of the arc of your story. It may relate to the situation at hand, or it could be an ultimate life lesson of which this situation is just a piece of the puzzle.',
                1,
                0,
                NULL,
                'Messages from the Guides - Three-Card spread',
                ''
                )""")

            // Spread 230's three icons form the 0, 34, 68 row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1164,28,38,0,0,0,'A lesson that has already been made eviden.t',NULL,230, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1165,28,38,34,0,1,'Represents the energy that is currently present',NULL,230, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1166,28,38,68,0,2,'Suggests what long-range lesson is to be learned',NULL,230, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                231,
                'Again, as with any tarot or oracle cards, I recommend creating a spread that works for you. Every card reader brings a different energy to the deck and will read the messages differently. You have to be comfortable with the progression of the story that the cards are communicating to you.

If you have a close friend who might enjoy working on this project with you, that would be ideal, as you will get objective feedback. Have your friend shuffle the deck and mentally infuse the cards with his or her intention. When he or she is satisfied with the shuffle, take the deck back and place it in front of you.

I resonate with a seven-card draw, but it is only a personal preference. In my readings, I place three cards in front of me from left to right; then one card above that row; then another three cards in a row above the single card. I view the first row as the energy currently in play, the upper row as the energy of the future, and the lone middle card as the transition or possible obstacle between the present and future. Just like a story, your spread should have a well- developed beginning, middle, and end.',
                0,
                0,
                NULL,
                'Messages from the Guides - Seven-card draw',
                ''
                )""")

            // Indices 0 to 2 form a left group at (0, 22), (0, 66) and (34, 44). Index 3 at (44,
            // 54) is 10 away from index 2 on each axis, so it overlaps that card. Indices 4 to 6
            // form a column at x 68 with y 0, 44 and 88.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1167,28,38,0,22,0,'Energy currently in play.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1168,28,38,0,66,1,'Energy currently in play.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1169,28,38,34,44,2,'Energy currently in play.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1170,28,38,44,54,3,'The transition or possible obstacle between the present and future.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1171,28,38,68,0,4,'Energy of the future.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1172,28,38,68,44,5,'Energy of the future.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1173,28,38,68,88,6,'Energy of the future.',NULL,231, 0,NULL)""")

            // Deck 502 gets spreads 229 to 231 at positions 3 to 5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 229, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 230, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 231, 5)")

            // Spread 232's detail lists numbered steps, but the spread has only one icon.
            db.execSQL("""               INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
               232,
               '1. If you have a specific question, mentally ask it. If you don’t have a question, ask for general guidance.
2. Shuffle the cards, then spread them out.
3. Pick a card with your non-dominant hand.
4. Look at the card and notice what jumps out at you. What do the colours, symbols and energy of the dragon say to you?
5. You can read the booklet for more information if you wish to.
6. Sit quietly and ask for more guidance. Take the first things that come to you.
7. Thank the dragon.
8. During the day, more guidance, information or downloads may drop into your mind.',
               1,
               0,
               NULL,
               'Dragon Oracle Cards - One card',
               ''
               )""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1174,28,38,0,0,0,'Specific question or general guidance.',NULL,232, 0,NULL)""")

            db.execSQL("""               INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
               233,
               '1. If you have a specific question, mentally ask it. If you don’t have a question, ask for general guidance.
2. Shuffle the cards, then spread them out.
3. Pick a card with your non-dominant hand.
4. Place them in front of you, from left to right. The one on the left represents the past or the situation that has led up to the current moment. The one in the middle represents the present. The one on the right represents the future or the likely outcome.
5. Examine the cards and notice what jumps out at you. What do the colours, symbols and energy of the dragon say to you?
6. You can read the booklet for more information if you wish to.
7. Sit quietly and ask for more guidance. Take the first things that come to you.
8. Thank the dragons.
       9. During the day, more guidance, information or downloads may drop into your mind.',
               1,
               0,
               NULL,
               'Dragon Oracle Cards - Three-card Spread',
               ''
               )""")

            // Spread 233's three icons form the 0, 34, 68 row: past, present, future.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1175,28,38,0,0,0,'Past or situation that has led up to the current moment.',NULL,233, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1176,28,38,34,0,1,'Present.',NULL,233, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1177,28,38,68,0,2,'Future or the likely outcome.',NULL,233, 0,NULL)""")

            // Spread 234's detail indents its steps with tab characters inside the raw string, and
            // they are stored as they are.
            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                234,
                'This is a more detailed spread.

	1. If you have a specific question, mentally ask it. If you don’t have a question, ask for general guidance.
	2. Shuffle the cards, then spread them out.
	3. Pick a card with your non-dominant hand.
	4. Place them in front of you. The ones on the left represent the past or the situation that has led up to the current moment. The central one represents the present. The ones on the right represents the future or the likely outcome.
	5. Examine the cards and notice what jumps out at you. What do the colours, symbols and energy of the dragon say to you? A story may be unfolding.
	6. You can read the booklet for more information if you wish to.
	7. Sit quietly and ask for more guidance. Take the first things that come to you.
	8. Thank the dragons.
	9. During the day, more guidance, information or downloads may drop into your mind.

I hope you love using these cards as much as I have enjoyed creating them with the dragons.
Remember, the dragons really love you and are waiting to help you.',
                0,
                0,
                NULL,
                'Dragon Oracle Cards - Seven-card Spread',
                ''
                )""")

            // Seven icons in a V: iconX goes 0, 34, 68, 102, 136, 170, 202 and iconY 66, 44, 22,
            // 0, 22, 44, 66, with index 3 at the top.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1178,28,38,0,66,0,'Past or situation that has led up to the current moment.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1179,28,38,34,44,1,'Past or situation that has led up to the current moment.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1180,28,38,68,22,2,'Past or situation that has led up to the current moment.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1181,28,38,102,0,3,'Present',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1182,28,38,136,22,4,'Future or the likely outcome.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1183,28,38,170,44,5,'Future or the likely outcome.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1184,28,38,202,66,6,'Future or the likely outcome.',NULL,234, 0,NULL)""")

            // Deck 503 gets spreads 232 to 234 at positions 3 to 5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 232, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 233, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 234, 5)")

            // Spread 235 is a one-card spread with a single icon.
            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                235,
                'There are several ways to use the deck. The first is to approach it like a training system for moving away from an ego-based frequency and vibration to a Spirit-centered one, randomly pulling a card from the deck daily and then applying the message on it throughout the day to situations where guidance, intuition, and Divine insight are required.

Another way is to seek direct guidance on any given circumstance by pulling a card with that particular situation in mind and then following its counsel.',
                1,
                0,
                NULL,
                'The Answer is Simple - One-card',
                ''
                )""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1185,28,38,0,0,0,'A particular situation in mind.',NULL,235, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                236,
                'Another way is to seek direct guidance on any given circumstance by pulling a card with that particular situation in mind and then following its counsel. More elaborate instruction can be gained by selecting three cards:

(1) The first represents the attitude or frame of mind in which to approach the situation or problem.
(2) The second points out the best way to shift the energy to a higher vibration.
(3) The third suggests what you’re overlooking and need to become aware of.',
                1,
                0,
                NULL,
                'The Answer is Simple - Three-card pull',
                ''
                )""")

            // All three icons of spread 236 are written at (0, 0) with indices 0 to 2. The 23 to
            // 24 step moves 1187 to x 34 and 1188 to x 68, which turns them into the usual row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1186,28,38,0,0,0,'Represents the attitude or frame of mind in which to approach the situation or problem.',NULL,236, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1187,28,38,0,0,1,'Points out the best way to shift the energy to a higher vibration.',NULL,236, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1188,28,38,0,0,2,'Suggests what you’re overlooking and need to become aware of.',NULL,236, 0,NULL)""")

            // Deck 504 puts its own 235 and 236 at positions 3 and 4 and the existing spread 67 at
            // 5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 235, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 236, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 67, 5)")

            // Spread 237 is a one-card pull with one icon that has empty text.
            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                237,
                'You can do this reading on a daily basis to give yourself a quick overview of the day’s events or to help you tap the Akashic Forces. The One-Card Pull can also respond to a specific question that you may have.

Before you begin, pause for a moment, take a deep breath, and quiet your mind. Shuffle the deck while focusing on the day ahead or on the question you have. After you draw a single card, reflect on the picture and bring that image to life by animating it. Read the description in the guidebook while adding your own intuitive interpretation. You can also do the mini-process in the guidebook to tap the Akashic Force that applies to the situation you’re investigating or to the focus of your day.',
                1,
                0,
                NULL,
                'Akashic Tarot - One-Card Pull',
                ''
                )""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1189,28,38,0,0,0,'',NULL,237, 0,NULL)""")

            // Spread 238's detail numbers cards 1 to 8. Eight icons follow, and every icon in a
            // row repeats that row's paragraph.
            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                238,
                'The Great Pyramid was one of the most massive structural undertakings in history. And that may be why this spread can be so helpful when you have questions about specific work and creative projects. Relationships and family are very creative projects as well, so you can ask about those, too.

Shuffle the cards with your specific project or relationship in mind, and lay the cards down as shown in the diagram.

Cards 1 through 4 indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.

Cards 5 through 7 represent Phase II of this reading. The foundation line provided the beginning and the support for what’s happening now; this second row shows what is in the present. There is also a special meaning given to the center card. Card 6 represents the King’s Chamber, which is centered in the Great Pyramid. It symbolizes the situation or person central to the matter.

If the King’s Chamber card is situational, it shows the most important issue in the matter. If a person is depicted in this position, it shows the person in authority or with the most influence, whether it’s you or another. If a person in the King’s Chamber is reversed, it represents a person in power either not pulling his weight or possibly losing the position altogether. The cards on either side of the King’s Chamber can indicate the actions to take in dealing with the center card.

Card 8 indicates the pinnacle or outcome of the matter. It shows your potential and, sometimes, what you have to overcome to achieve it. If you don’t get a definitive outcome card here, it could be longer into the future until it’s reached. (Remember, if you want more insight about this or any card, you can always lay down more cards as we discussed.)

Remember that an overview of the cards in your spread can bring you further insights. Be aware of the reversed people, the Major Arcana, and the overall colors you see.',
                0,
                0,
                NULL,
                'Akashic Tarot - The Pyramid Spread',
                ''
                )""")

            // Indices 0 to 3 form the base at y 88 with iconX 0, 34, 68, 102. Indices 4 to 6 sit
            // at y 44 with iconX 17, 51, 85, each 17 (half of 34) to the right of a base card, so
            // each falls between two base cards. Index 7 at (51, 0) sits over the middle of the
            // second row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1190,28,38,0,88,0,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1191,28,38,34,88,1,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1192,28,38,68,88,2,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1193,28,38,102,88,3,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1194,28,38,17,44,4,'Represent Phase II of this reading. The foundation line provided the beginning and the support for what’s happening now; this second row shows what is in the present. There is also a special meaning given to the center card. Card 6 represents the King’s Chamber, which is centered in the Great Pyramid. It symbolizes the situation or person central to the matter.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1195,28,38,51,44,5,'Represent Phase II of this reading. The foundation line provided the beginning and the support for what’s happening now; this second row shows what is in the present. There is also a special meaning given to the center card. Card 6 represents the King’s Chamber, which is centered in the Great Pyramid. It symbolizes the situation or person central to the matter.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1196,28,38,85,44,6,'Represent Phase II of this reading. The foundation line provided the beginning and the support for what’s happening now; this second row shows what is in the present. There is also a special meaning given to the center card. Card 6 represents the King’s Chamber, which is centered in the Great Pyramid. It symbolizes the situation or person central to the matter.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1197,28,38,51,0,7,'Indicates the pinnacle or outcome of the matter. It shows your potential and, sometimes, what you have to overcome to achieve it. If you don’t get a definitive outcome card here, it could be longer into the future until it’s reached. (Remember, if you want more insight about this or any card, you can always lay down more cards as we discussed.',NULL,238, 0,NULL)""")

            // Spread 239's detail numbers 18 cards, matching the eighteen icons 1198 to 1215.
            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                239,
                'This spread combines the astrological wheel showing the twelve houses with the path of life.

Cards 1 through 12 are laid in a counterclockwise order, indicating the energy, people, or situations influencing each of the astrological houses. The cards tell you the situations and people involved, while the houses show you what part of your life those situations and people will influence.
	• Card 1, The First House: The self, your personal expression, how you define yourself, your image, self-discovery and self-awareness.
	• Card 2, The Second House: Money, your own resources, where and how you earn your income, your values.
	• Card 3, The Third House: Siblings and friends who are like siblings, the conscious mind, small classes, short travel, computers, short writing (articles, poetry, blogs, etc.), local events.
	• Card 4, The Fourth House: Home, mother (or the nurturing parent), family, the emotions.
	• Card 5, The Fifth House: Children, creativity and creative projects, leisure time, love affairs.
	• Card 6, The Sixth House: Daily work, co-workers, physical and mental health, daily life, pets.
	• Card 7, The Seventh House: Spouse, romantic partners, business partners.
	• Card 8, The Eighth House: Shared life and finances with a partner; money from other sources, including inheritances; transformation; psychic power; sex.
	• Card 9, The Ninth House: Higher consciousness, long-distance travel, greater perspectives, universities and higher learning, philosophy, publishing.
	• Card 10, The Tenth House: Career, what you wish to achieve, reputation, authority, father (or the more distant, authoritarian parent).
	• Card 11, The Eleventh House: Groups, friends, social aspirations, networking, large corporate structures, psychology.
	• Card 12, The Twelfth House: The unconscious, karmic lessons and relationships, dreams, what’s hidden behind the veil, Spirit communication, prison.
Here are some examples:

If the Akashic Library shows up in your sixth house, it indicates that you could be tapping into the Records every day or for your daily work. If it falls in your ninth house, you could be writing and publishing a book with the help of the Records or about the Records.

If the King of Forces falls in your seventh house, there could be some sort of partnership with him. In the twelfth, you have karma with him. In the tenth house, he could hire you, or if he is you, you’ll be experiencing greater power in your career.

If the Sands of Time lands in the fifth house, there may be a situation with children or a creative project that is of a timely nature.

If one of the travel/move cards falls in the fourth house, there’s a move or relocation of the home; if in the tenth, there could be a change of directions or relocation in your career; if in the eleventh, the move could be for one of your friends.

Cards 13 through 17 are laid in a line from left to right in the center of the circle created by Cards 1 through 12. They display the people and situations you find upon your path today. The middle card identifies what’s central to you right now—your primary focus and most important message.

Card 18 is a single card that gives you a peek into the long-term future. It is a glimpse at future trends based on the choices and actions of today.

Like in most other spreads, you can tell the time involved by where the cards fall. The four cards farthest to the left (1, 2, 12, and 13) represent the past two to three years (although the 12th House can also include the deep past and even past lives, since it involves karma). The four cards farthest to the right (6, 7, 8, and 17) indicate what’s coming (in those houses, or areas of your life) in the next two to three years. And all the cards in between show the present influences at hand, including the last four to eight months and the next four to eight months. Remember to trust what you feel in your own experience of time.

Don’t forget that an overview of the cards in your spread can bring you further insights. Be aware of the reversed people, the Major Arcana, the overall colors you see, and the interplay among the cards.',
                0,
                0,
                NULL,
                'Akashic Tarot - The Wheel of Life',
                ''
                )""")

            // Indices 0 to 11 form a ring symmetric about x 108: from (0, 66) on the left, down
            // through (28, 110) and (68, 121) to the bottom at (108, 132), across to (216, 66) on
            // the right, and back over the top at (108, 0). Left, bottom, right, top is
            // counter-clockwise on screen, as the detail asks.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1198,28,38,0,66,0,'The First House: The self, your personal expression, how you define yourself, your image, self-discovery and self-awareness.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1199,28,38,28,110,1,'The Second House: Money, your own resources, where and how you earn your income, your values.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1200,28,38,68,121,2,'The Third House: Siblings and friends who are like siblings, the conscious mind, small classes, short travel, computers, short writing (articles, poetry, blogs, etc.), local events.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1201,28,38,108,132,3,'The Fourth House: Home, mother (or the nurturing parent), family, the emotions.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1202,28,38,148,121,4,'The Fifth House: Children, creativity and creative projects, leisure time, love affairs.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1203,28,38,188,110,5,'The Sixth House: Daily work, co-workers, physical and mental health, daily life, pets.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1204,28,38,216,66,6,'The Seventh House: Spouse, romantic partners, business partners.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1205,28,38,188,22,7,'The Eighth House: Shared life and finances with a partner; money from other sources, including inheritances; transformation; psychic power; sex.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1206,28,38,148,11,8,'The Ninth House: Higher consciousness, long-distance travel, greater perspectives, universities and higher learning, philosophy, publishing.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1207,28,38,108,0,9,'The Tenth House: Career, what you wish to achieve, reputation, authority, father (or the more distant, authoritarian parent).',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1208,28,38,68,11,10,'The Eleventh House: Groups, friends, social aspirations, networking, large corporate structures, psychology.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1209,28,38,28,22,11,'The Twelfth House: The unconscious, karmic lessons and relationships, dreams, what’s hidden behind the veil, Spirit communication, prison.',NULL,239, 0,NULL)""")
            // Indices 12 to 16 form the centre line at y 66 with iconX 40, 74, 108, 142, 176,
            // steps of 34 centred on the ring's middle at 108. Index 14 at x 108 is the central
            // card.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1210,28,38,40,66,12,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1211,28,38,74,66,13,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1212,28,38,108,66,14,'What’s central to you right now—your primary focus and most important message.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1213,28,38,142,66,15,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1214,28,38,176,66,16,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            // Index 17 sits outside the ring at (242, 0).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1215,28,38,242,0,17,'A single card that gives you a peek into the long-term future. It is a glimpse at future trends based on the choices and actions of today.',NULL,239, 0,NULL)""")

            // Deck 505 gets spreads 237 to 239 at positions 3 to 5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 237, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 238, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 239, 5)")

            // Spreads 240 and 241 each have a single icon at (0, 0).
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
240,
'In the morning upon arising, choose a card to provide you with guidance for the coming day. To remind you of the message, save it or email it to yourself.',
1,
0,
NULL,
'Women’s Bodies Women’s Wisdom - Daily guidance',
''
)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1216,28,38,0,0,0,'Provide you with guidance for the coming day.',NULL,240, 0,NULL)""")
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
241,
'At night, upon retiring, choose a card to represent what you’ve learned from the day. Save it. Allow yourself to use your nighttime sleep to incubate this new information so that in the morning you have fresh insight about the issue.',
1,
0,
NULL,
'Women’s Bodies Women’s Wisdom - Evening completion',
''
)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1217,28,38,0,0,0,'Represents what you’re learned from the day.',NULL,241, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              242,
              '1. The project
2. Where it has been
3. Someone affecting it
4. Hopes and fears
5. How you see it
Compare 5, “How you see it,” with how it really is. Then choose the sixth card:
6. Ultimate outcome, given 1–5
Note: If you change the first through fifth cards, the sixth will change.',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Guidance about a current project',
              ''
              )""")

            // Spread 242 places six icons: centre (34, 44), left (0, 44), lower middle (51, 88),
            // upper right (68, 0), upper left (17, 0) and lower left (17, 88). Index order does
            // not follow reading position.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1218,28,38,34,44,0,'The project',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1219,28,38,0,44,1,'Where it has been',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1220,28,38,51,88,2,'Someone affecting it',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1221,28,38,68,0,3,'Hopes and fears',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1222,28,38,17,0,4,'How you see it',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1223,28,38,17,88,5,'Ultimate outcome, given 1–5',NULL,242, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              243,
              '1. Your past
2. Your present
3. Your future
4. What your inner guidance wants you to know now',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Life purpose',
              ''
              )""")

            // Spread 243 has three icons across row y 44 and the fourth above the middle at (34,
            // 0).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1224,28,38,0,44,0,'Your past',NULL,243, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1225,28,38,34,44,1,'Your present',NULL,243, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1226,28,38,68,44,2,'Your future',NULL,243, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1227,28,38,34,0,3,'What your inner guidance wants you to know now',NULL,243, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                244,
                'Use this spread to access your inner guidance about a job or business opportunity, whether or not to go back to school, or to figure out what steps to take in your current career.

${'\uFFFC'}
		1. What you’ve learned about yourself so far
		2. What you’re learning now
		3. What your next steps are
		4. How you can create value for yourself and others
		5. The Highest Purpose of this job, creative endeavor, educational course etc.',
                0,
                0,
                NULL,
                'Women’s Bodies Women’s Wisdom - How to use your creativity optimally',
                ''
                )""")

            // Five icons: index 4 on top at (34, 0), index 1 at (34, 44), indices 0 and 2 on
            // either side at y 70 (x 0 and 68), and index 3 at the bottom, (34, 106).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1228,28,38,0,70,0,'What you’ve learned about yourself so far',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1229,28,38,34,44,1,'What you’re learning now',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1230,28,38,68,70,2,'What your next steps are',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1231,28,38,34,106,3,'How you can create value for yourself and others',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1232,28,38,34,0,4,'The Highest Purpose of this job, creative endeavor, educational course etc.',NULL,244, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              245,
              'You can use this spread to determine where a relationship is going, how a person feels about you, what purpose the relationship serves in your life, and how you might learn from it.

1. You now
2. Other person now
3. Challenges between you
4. Purpose of the relationship
5. Inner guidance
6-7. Steps needed to evolve out of it and/or change it for the better',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Relationship reading',
              ''
              )""")

            // Spread 245: indices 0, 2 and 1 run left to right across row y 44 (x 0, 34, 68).
            // Indices 3 and 4 sit at y 0 at x 17 and 51, over the gaps. Indices 5 and 6 stand to
            // the right on row y 88 at x 110 and 144, again 34 apart.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1233,28,38,0,44,0,'You now',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1234,28,38,68,44,1,'Other person now',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1235,28,38,34,44,2,'Challenges between you',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1236,28,38,17,0,3,'Purpose of the relationship',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1237,28,38,51,0,4,'Inner guidance',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1238,28,38,110,88,5,'Steps needed to evolve out of it and/or change it for the better',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1239,28,38,144,88,6,'Steps needed to evolve out of it and/or change it for the better',NULL,245, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              246,
              '1. You now
2. The other person
3. What you are learning from the relationship',
              1,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Simple relationship spread',
              ''
              )""")

            // Spread 246's three icons form the 0, 34, 68 row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1240,28,38,0,0,0,'You now',NULL,246, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1241,28,38,34,0,1,'The other person',NULL,246, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1242,28,38,68,0,2,'What you are learning from the relationship',NULL,246, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                247,
                '(For 3 or more individuals.)
Use this spread when you want guidance about a group of people who are working together. You will find out what part of the puzzle each person holds in the dynamic created by the whole.
Use one card for each person in the group and place them in a circle. When you’ve drawn a card for each person, put a final card in the center to represent the overall purpose of the group together.

${'\uFFFC'}
		1-6. Co-workers or group members
		7. Overall group purpose',
                0,
                0,
                NULL,
                'Women’s Bodies Women’s Wisdom - Guidance about group or family dynamics',
                ''
                )""")

            // Six outer icons run counter-clockwise from the left around index 6 at (34, 44): (0,
            // 44), (17, 88), (51, 88), (68, 44), (51, 0), (17, 0).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1243,28,38,0,44,0,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1244,28,38,17,88,1,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1245,28,38,51,88,2,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1246,28,38,68,44,3,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1247,28,38,51,0,4,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1248,28,38,17,0,5,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1249,28,38,34,44,6,'Overall group purpose',NULL,247, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              248,
              'Our most challenging situations in life usually come from within our own families. Regardless of the status of your current relationship with any of your family members, you can learn a great deal from a family purpose spread.

1. You
2. Your family of origin
3. Your past
4. The highest purpose this family has served in your life',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Family purpose spread',
              ''
              )""")

            // Spread 248 is a diamond: index 0 left, 1 top, 2 right, 3 bottom.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1250,28,38,0,44,0,'You',NULL,248, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1251,28,38,34,0,1,'Your family of origin',NULL,248, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1252,28,38,68,44,2,'Your past',NULL,248, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1253,28,38,34,88,3,'The highest purpose this family has served in your life',NULL,248, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              249,
              '1. You
2. Individual family member such as mother or father
3. Purpose of the relationship between you
4. What you have learned from this
5. Probable future of this relationship',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Individual family members',
              ''
              )""")

            // Spread 249: index 0 at the left and index 1 at the right of row y 44, with indices
            // 2, 3 and 4 in a column at x 34 at y 0, 44 and 88.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1254,28,38,0,44,0,'You',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1255,28,38,68,44,1,'Individual family member such as mother or father',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1256,28,38,34,0,2,'Purpose of the relationship between you',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1257,28,38,34,44,3,'What you have learned from this',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1258,28,38,34,88,4,'Probable future of this relationship',NULL,249, 0,NULL)""")


            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                250,
                '1. What you learned about money as a child
		2. Inner guidance about abundance
		3. Your current beliefs about money
		4. Blocks to abundance
		5. Your next best step concerning money
		6. What to expect after you take this step
		7. How to keep abundance flowing in your life
',
                0,
                0,
                NULL,
                'Women’s Bodies Women’s Wisdom - Abundance spread',
                ''
                )""")

            // Index 0 sits at the lower left, (0, 132). Indices 1 to 3 run down column x 0 from y
            // 0 to 88, indices 4 and 5 continue right along y 88, and index 6 ends at (34, 132),
            // beside index 0.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1259,28,38,0,132,0,'What you learned about money as a child',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1260,28,38,0,0,1,'Inner guidance about abundance',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1261,28,38,0,44,2,'Your current beliefs about money',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1262,28,38,0,88,3,'Blocks to abundance',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1263,28,38,34,88,4,'Your next best step concerning money',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1264,28,38,68,88,5,'What to expect after you take this step',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1265,28,38,34,132,6,'How to keep abundance flowing in your life',NULL,250, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              251,
              'Lay out seven cards, one on top of the other, to represent the seven chakras or emotional centers:

7. Purpose in life
6. Intuition and thought
5. Communication and self-expression
4. Passion and compassion, true partnership
3. Self-esteem and personal power
2. Money, sex, power; relationships involving these
1. Your foundation on Earth',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Health and healing',
              ''
              )""")

            // The column is built bottom-up: index 0 at y 264 (6 × 44), each next index 44 higher,
            // and index 6 at y 0, so the detail's card 7 is on top.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1266,28,38,0,264,0,'Your foundation on Earth',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1267,28,38,0,220,1,'Money, sex, power; relationships involving these',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1268,28,38,0,176,2,'Self-esteem and personal power',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1269,28,38,0,132,3,'Passion and compassion, true partnership',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1270,28,38,0,88,4,'Communication and self-expression',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1271,28,38,0,44,5,'Intuition and thought',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1272,28,38,0,0,6,'Purpose in life',NULL,251, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              252,
              'You can also do a health or relationship reading between two people by placing two chakra readings side-by-side. This is an excellent way to learn about the dynamics between a mother and a daughter, a boss and an employee, a husband and a wife, etc. Put one card down for each of you in the first chakra area. Do the same in the second chakra and on up until you have seven corresponding pairs in the seven chakras.

1. Your first chakra
2. The other person’s first chakra our second chakra
3. Your second chakra
4. Other person’s second chakra
5-14. Continue, third through seventh chakras
When you have all seven chakras lined up in two lines, you can get additional information by laying out the following:
15. Indicates the purpose of your relationship on the most concrete level (place card between first-chakra cards)
16. Represents the feeling basis for your relationship and how much of a true partnership it is (place card between fourth-chakra cards or heart area)
17. Represents the spiritual reason why you are both together at this time (place card between seventh-chakra cards)',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Health or relationship chakra reading',
              ''
              )""")

            // Two columns, x 0 and x 68, hold one pair per row. Rows start at y 286 and rise by 44
            // to y 22 (286 − 6 × 44 = 22), and indices 2k and 2k + 1 share a row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1273,28,38,0,286,0,'Your first chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1274,28,38,68,286,1,'The other person’s first chakra our second chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1275,28,38,0,242,2,'Your second chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1276,28,38,68,242,3,'Other person’s second chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1277,28,38,0,198,4,'Your third chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1278,28,38,68,198,5,'Other person’s third chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1279,28,38,0,154,6,'Your fourth chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1280,28,38,68,154,7,'Other person’s fourth chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1281,28,38,0,110,8,'Your fifth chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1282,28,38,68,110,9,'Other person’s fifth chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1283,28,38,0,66,10,'Your sixth chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1284,28,38,68,66,11,'Other person’s sixth chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1285,28,38,0,22,12,'Your seventh chakra',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1286,28,38,68,22,13,'Other person’s seventh chakra',NULL,252, 0,NULL)""")
            // Indices 14 to 16 sit in the middle column at x 34, at y 286, 110 and 0.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1287,28,38,34,286,14,'Indicates the purpose of your relationship on the most concrete level (place card between first-chakra cards)',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1288,28,38,34,110,15,'Represents the feeling basis for your relationship and how much of a true partnership it is (place card between fourth-chakra cards or heart area)',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1289,28,38,34,0,16,'Represents the spiritual reason why you are both together at this time (place card between seventh-chakra cards)',NULL,252, 0,NULL)""")

            db.execSQL("""              INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
              253,
              '1. You now
2. The health concern
3. What your inner guidance wants you to know about the condition
4. What is necessary to heal',
              0,
              0,
              NULL,
              'Women’s Bodies Women’s Wisdom - Conditional health reading',
              ''
              )""")

            // Spread 253 is a diamond: left (0, 22), top (34, 0), right (68, 22), bottom (34, 44).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1290,28,38,0,22,0,'You now',NULL,253, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1291,28,38,34,0,1,'The health concern',NULL,253, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1292,28,38,68,22,2,'What your inner guidance wants you to know about the condition',NULL,253, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1293,28,38,34,44,3,'What is necessary to heal',NULL,253, 0,NULL)""")

            // Deck 506 has the most links: eighteen rows at positions 0 to 17. Its own spreads 240
            // to 253 take positions 3 to 16, and the existing spread 12 comes last.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 240, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 241, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 242, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 243, 6)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 244, 7)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 245, 8)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 246, 9)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 247, 10)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 248, 11)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 249, 12)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 250, 13)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 251, 14)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 252, 15)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 253, 16)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (506, 12, 17)")

            // Spread 254 is a single-card reading with one icon.
            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                254,
                'Upon shuffling and choosing your card-selection option, take one card from the deck to address your question or to represent your subject of inquiry. It will either answer your question directly or identify the action you must take in order to improve the situation or attract the outcome you desire.\n\nQUESTION:
\“What can I do to improve my state of health?”
\ANSWER:
\Card 96, Forgiveness
\This card indicates a need to forgive yourself and others for any past actions that may have caused you pain. By drawing this card, you are being encouraged to heal any unresolved anger, jealousy, resentment, or guilt that is blocking your success. Emotions such as these are toxic to your body and hold you back from attracting a joyful, harmonious life. For the sake of your health and future happiness, you must forgive the past.',
                1,
                0,
                NULL,
                'Numerology Guidance Cards - Single-card reading',
                ''
                )""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1294,28,38,0,0,0,'Universal source of all that is, please tell me...',NULL,254, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                255,
                'Upon shuffling, and then choosing your card-selection option, select three cards from the deck and lay them down left to right. These cards can either be read as a “3 Points of View” or a “Situation, Action, Outcome” answer. How you choose to read them is entirely up to you.
In a “3 Points of View” interpretation, all three cards combined provide the answer to your question, whereas in a “Situation, Action, Outcome” interpretation, the cards will be read like so:
* Card 1: Represents the current situation
* Card 2: Represents the action that is required to achieve the outcome you desire
* Card 3: Represents the final outcome, should you follow the second option
3 Points of View sample reading
QUESTION:
“What do I need to do to attract financial abundance?”
ANSWER:
1st Card: 48, Financial Discipline${'\u2028'}2nd Card: 8, Manifestation${'\u2028'}3rd Card: 93, Happy Ending
Based on your current thoughts and behavior, your unhealthy relationship with money and lack of disciplined spending habits are preventing you from attaining financial security and abundance. However, since the Universe is abundant, and there is plenty to go around, there are myriad opportunities for you to increase your financial flow. Using the universal Law of Attraction, you can manifest financial security and abundance through your thoughts, emotions, and behavior. With a healthy attitude toward money and consistent financial discipline, you will attract abundance like a magnet, which will enrich your life in many ways.
Situation, Action, Outcome
sample reading
QUESTION:
“Will I ever run my own business as a healer?”
ANSWER:
1st Card (Current Situation): 2, Patience${'\u2028'}2nd Card (Action Required): 57, Teaching and Learning${'\u2028'}3rd Card (Final Outcome): 78, Spiritual Career
Based on your current thoughts and behavior, your situation reveals that patience is required in order to attract the outcome you desire. This isn’t a time to take action; rather, you need to go within to remove all fears and limiting beliefs that are standing in your way—for it is in the stillness that you will discover the next logical step to take. In the meantime, additional study may be required, so focus your attention on acquiring knowledge and building your self-confidence as a teacher. Should you follow this advice, in Divine timing and order you will reach your desired outcome and embark on a spiritual career path (perhaps as a self-employed healer).
Special Note: Always remember to give thanks after each and every reading.',
                1,
                0,
                NULL,
                'Numerology Guidance Cards - Three-card reading',
                ''
                )""")

            // Spread 255's three icons have empty card text and form the usual row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1295,28,38,0,0,0,'',NULL,255, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1296,28,38,34,0,1,'',NULL,255, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1297,28,38,68,0,2,'',NULL,255, 0,NULL)""")

            // Deck 507 lists its own 254 and 255, then the existing 67 and 12 at positions 5 and
            // 6.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 254, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 255, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 67, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 12, 6)")

            // Deck 508 has no spreads of its own in this step: after the shared three, it gets the
            // existing 67 and 12 at positions 3 and 4.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 67, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 12, 4)")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                256,
                'Take a deep breath. Repeat a mantra or intention that anchors you into your body, into your heart, and the answers that await you there. Remind yourself of the intention you have to begin each new month by consciously embodying love—of doing the work that allows you to know the love you already are.
Close your eyes and just trust the quiet voice inside you. Then, draw three cards and place them alongside each other in a row. Next, draw one card; this card will be placed above the first row. Finally, draw three more cards. These will be placed at the top, in a row above the single card. You will have a total of seven cards in a spread.
The bottom three cards that were drawn first represent your past. The one middle card is the present moment. And the final three cards in the row at the top of the spread are the future.
Listen to your intuition. This Seven-Card spread is a powerful way to align with your Soul-Voice, and the guidance, humor, and support available within you, in service of your life-altering vision of embodying only more love.',
                0,
                0,
                NULL,
                'The Divine Feminine - Seven-Card Draw for Embodying Love',
                ''
                )""")

            // Spread 256 uses the same V as spread 228: x from 0 to 204 in steps of 34, and y 66
            // down to 0 and back.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1298,28,38,0,66,0,'Represents your past',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1299,28,38,34,44,1,'Represents your past',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1300,28,38,68,22,2,'Represents your past',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1301,28,38,102,0,3,'Represents the present',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1302,28,38,136,22,4,'Represents the future',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1303,28,38,170,44,5,'Represents the future',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1304,28,38,204,66,6,'Represents the future',NULL,256, 0,NULL)""")

            // Deck 509 gets only 256, after the shared three.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 256, 3)")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                257,
                'PURPOSE:
TO PROVIDE A GENERAL THEME / DESIRE, AND OVERALL ATTITUDE TOWARD YOUR QUESTION OR GENERAL ENERGY OF THE DAY.

1. This is the quickest and simplest way to work with the magick of the cards. As a daily practice or when you feel drawn to, gently shuffle the deck, keeping your mind clear, and draw out a card from either the top or the middle of the deck at random.

2. Apply the meaning or interpretation of this card to the context of your question or daily theme.',
                1,
                0,
                NULL,
                'Animal Kin - ONE CARD QUICK DRAW',
                ''
                )""")

            // Spread 257 is a one-card draw at (0, 0).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1305,28,38,0,0,0,'PROVIDES A GENERAL THEME / DESIRE, AND OVERALL ATTITUDE TOWARD YOUR QUESTION OR GENERAL ENERGY OF THE DAY.',NULL,257, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                258,
                'PURPOSE:
Similar to a past-present-future type of reading, however due to the fact that I don’t personally resonate with time being so linear, this is my interpretation of an ancient Germanic runes reading.

CARD 1: TRUTH - Represents the truth of what has happened, or is currently happening. The foundation, or core of the situation.

CARD 2: UNFOLDING - Represents the message for you to take forward to help you to bring the desired outcome into fruition.',
                1,
                0,
                NULL,
                'Animal Kin - THE TRUTH UNFOLDING SPREAD',
                ''
                )""")

            // Spread 258 stacks its two icons at x 0, y 0 and 44.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1306,28,38,0,0,0,'TRUTH - Represents the truth of what has happened, or is currently happening. The foundation, or core of the situation.',NULL,258, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1307,28,38,0,44,1,'UNFOLDING - Represents the message for you to take forward to help you to bring the desired outcome into fruition.',NULL,258, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                259,
                'This spread is designed to uncover each of the three major animal influencers in your life right now.

1. POWER ANIMAL CARD - Representing the core of the issue at hand

2. SPIRIT ANIMAL CARD - Representing a positive influence to help move through the energy

3. SHADOW ANIMAL CARD - Representing a negative influence or fear to acknowledge and heal at this time',
                1,
                0,
                NULL,
                'Animal Kin - THE ANIMAL KIN PYRAMID SPREAD',
                ''
                )""")

            // Spread 259: index 0 at (17, 0), centred over indices 1 and 2 at x 0 and 34 on row y
            // 44, since 17 is half of 34.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1308,28,38,17,0,0,'POWER ANIMAL CARD - Representing the core of the issue at hand',NULL,259, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1309,28,38,0,44,1,'SPIRIT ANIMAL CARD - Representing a positive influence to help move through the energy',NULL,259, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1310,28,38,34,44,2,'SHADOW ANIMAL CARD - Representing a negative influence or fear to acknowledge and heal at this time',NULL,259, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                260,
                'This spread is designed to uncover each element of your current situation or provide general insights into every aspect of your life at this moment.

CARD 1: SPIRIT - Representing your core self / truth / beliefs, or messages from the universe.

CARD 2: AIR - Representing mindset / thought patterns / clarity on what you most need to know right now

CARD 3: EARTH - Representing finances / abundance / work and home / external influences

CARD 4: WATER - Representing relationships / emotional state / communication / lunar influence

CARD 5: FIRE - Representing passion / physical movements / outcomes / manifestations',
                0,
                0,
                NULL,
                'Animal Kin - THE ELEMENTS OF LIFE SPREAD',
                ''
                )""")

            // Spread 260 is a cross around index 0 at (34, 44): index 1 above at y 0, 2 below at y
            // 88, 3 right at x 68, 4 left at x 0.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1311,28,38,34,44,0,'SPIRIT - Representing your core self / truth / beliefs, or messages from the universe.',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1312,28,38,34,0,1,'AIR - Representing mindset / thought patterns / clarity on what you most need to know right now',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1313,28,38,34,88,2,'EARTH - Representing finances / abundance / work and home / external influences',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1314,28,38,68,44,3,'WATER - Representing relationships / emotional state / communication / lunar influence',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1315,28,38,0,44,4,'FIRE - Representing passion / physical movements / outcomes / manifestations',NULL,260, 0,NULL)""")

            // Deck 510 gets spreads 257 to 260 at positions 3 to 6.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 257, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 258, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 259, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 260, 6)")

            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
261,
'Shuffle the cards and randomly pick a card whenever you seek guidance. You will be asked to consider the situation from the perspective of your Divine Energy. Then you will be offered a Divine Invitation, a way in which to best address your concern or challenge so as to ensure the best possible outcome and highest degree of personal soul growth. Read the card and then ponder the invitation. Ideally you will feel the wisdom being offered and follow it.',
1,
0,
NULL,
'The Divine Energy - ONE CARD QUICK DRAW',
''
)""")
            // Spreads 261 and 262 each have one icon at (0, 0).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1316,28,38,0,0,0,'Whenever you seek guidance',NULL,261, 0,NULL)""")


            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
262,
'Choose a card for contemplation each morning before you start your day. This represents what you’ll face throughout the coming hours, the opportunity before you, and the lessons challenging you. With your card’s help, you can enter the day spiritually prepared to grow your soul without resistance.',
1,
0,
NULL,
'The Divine Energy - MORNING CONTEMPLATION CARD',
''
)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1317,28,38,0,0,0,'Contemplation each morning before you start your day. This represents what you’ll face throughout the coming hours, the opportunity before you, and the lessons challenging you. ',NULL,262, 0,NULL)""")


            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                263,
                '- Select a Card that represents the situation at hand

- Select a Card to see what’s missing or hidden from view

- Select a Card that symbolizes your soul’s most pressing assignment for now',
                1,
                0,
                NULL,
                'The Divine Energy - THREE-CARD SPREAD',
                ''
                )""")

            // Spread 263's three icons form the 0, 34, 68 row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1318,28,38,0,0,0,'Represents the situation at hand',NULL,263, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1319,28,38,34,0,1,'What’s missing or hidden from view',NULL,263, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1320,28,38,68,0,2,'Symbolizes your soul’s most pressing assignment for now',NULL,263, 0,NULL)""")



            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                264,
                '- Select a Card for - The Present

- Select a Card for - The Past

- Select a Card for - The Immediate Future

- Select a Card for - What you’re failing to see

- Select a Card for - Long-Term Opportunity',
                0,
                0,
                NULL,
                'The Divine Energy - FIVE-CARD SPREAD',
                ''
                )""")

            // Spread 264: index 0 at (68, 0), indices 1 and 2 at y 30 on either side (x 34 and
            // 102), and indices 3 and 4 further out at y 60 (x 0 and 136). Each pair is symmetric
            // about x 68.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1321,28,38,68,0,0,'The Present',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1322,28,38,34,30,1,'The Past',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1323,28,38,102,30,2,'The Immediate Future',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1324,28,38,0,60,3,'What you’re failing to see',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1325,28,38,136,60,4,'Long-Term Opportunity',NULL,264, 0,NULL)""")


            // Deck 511 gets spreads 261 to 264 at positions 3 to 6.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (511, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (511, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (511, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (511, 261, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (511, 262, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (511, 263, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (511, 264, 6)")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                265,
                'This is a more detailed spread.
${'\uFFFC'}
	1. If you have a specific question, mentally ask it. If you don’t have a question, ask for general guidance.
	2. Shuffle the cards, then spread them out.
	3. Pick seven cards with your non-dominant hand.
	4. Place them in front of you. The ones on the left represent the past or the situation that has led up to the current moment. The central one represents the present. The ones on the right represent the future or the likely outcome.
	5. Examine the cards and notice what jumps out at you. What do the messages of the cards and the colours, symbols and energy of the animals say to you? A story may be unfolding.
	6. You can read the card interpretations in this guidebook for more information if you wish to.
	7. Sit quietly and ask for more guidance. Take the first things that come to you.
	8. Thank the animals.
	9. During the day more guidance, information or downloads may drop into your mind.
I hope you love using these cards as much as I have enjoyed creating them with our animal friends. Remember, these amazing creatures really love you and are waiting to help you.',
                0,
                0,
                NULL,
                'Archangel Animal - Seven${'\u2011'}card Spread',
                ''
                )""")

            // Seven icons in a V like spread 256 but flatter: iconY goes 45, 30, 15, 0, 15, 30,
            // 45, steps of 15 instead of 22.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1326,28,38,0,45,0,'Represent the past or the situation that has led up to the current moment. ',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1327,28,38,34,30,1,'Represent the past or the situation that has led up to the current moment. ',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1328,28,38,68,15,2,'Represent the past or the situation that has led up to the current moment. ',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1329,28,38,102,0,3,'Represents the present',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1330,28,38,136,15,4,'Represent the future or the likely outcome.',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1331,28,38,170,30,5,'Represent the future or the likely outcome.',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1332,28,38,204,45,6,'Represent the future or the likely outcome.',NULL,265, 0,NULL)""")

            // Deck 512 gets only 265, after the shared three.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 265, 3)")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                266,
                'This reading can be done on a daily basis to determine the energy you want to focus on that day. You can also use it for a response to a specific question that you would like some direction about.
Before pulling a card, pause for a moment and take a deep breath. Quiet your mind, shuffle, and focus on the day ahead or the question you have. When you draw the card, reflect on the picture and the words and consider their meaning. Read the entire description in the guidebook—upright and reversed—for clarity, but also add your own intuitive interpretation. The affirmations on the cards are significant energy directors, but they are especially important in the one-card pull. You can jot the affirmation down and repeat it as your focused intention throughout the day.',
                1,
                0,
                NULL,
                'The Quantum Oracle - One-Card',
                ''
                )""")

            // Spread 266 is a one-card pull at (0, 0).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1333,28,38,0,0,0,'Determine the energy you want to focus on that day or a specific question that you would like some direction about.',NULL,266, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                267,
                'This is an easy way to look at past influences, present circumstances, and future potential. After shuffling and cutting the deck, lay out three cards from left to right. Card 1 indicates the past influence that’s bringing energy to the present circumstance. Card 2 describes things as they are currently, both energetically and logistically. Card 3 reveals the potential outcome in the future.
In the three-card spread, the lines between past, present, and future are less structured than in the similar nine-card spread. The past card could be as recent as yesterday or as long ago as childhood. And the future card be as soon as tomorrow or as far away as next year. Remember that all things exist in energetic potential; as people’s vibrations change and other influences enter the picture, future outcomes will change as well. So in this—as in all readings—bring your intuition to the interpretation and to the timing. The more readings you do, the more comfortable you will feel with these finer distinctions.',
                1,
                0,
                NULL,
                'The Quantum Oracle - Three-Card Spread',
                ''
                )""")

            // Spread 267's three icons form the 0, 34, 68 row.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1334,28,38,0,0,0,'Indicates the past influence that’s bringing energy to the present circumstance.',NULL,267, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1335,28,38,34,0,1,'Describes things as they are currently, both energetically and logistically.',NULL,267, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1336,28,38,68,0,2,'Reveals the potential outcome in the future.',NULL,267, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                268,
                'This spread is more detailed and has more specific meanings in placement. After shuffling and cutting, place two cards down in a column on the left. These two cards indicate past influences, with Card 1 representing the long-ago past and Card 2 revealing more recent influences.
Now place a card to the right of that column of the past. Card 3 represents you or the central situation at this time. Lay Card 4 sideways over this card, and you have the energy that “crosses” you or brings a challenge or lesson to be learned. This card is neither upright nor reversed, so read the entire description on the card to discern the message it holds.
Upon receiving Card 4’s message, lay three cards down in a column on the right, working from top to bottom. These represent your movement from the present into the future; one by one, they reveal the process ahead. Card 5 shows the beginning steps, moving through Card 6, which offers more information on both the process and future potential. Finally, Card 7 reveals the ultimate outcome. If you need more information about this, do a one-card pull to get more specific details.',
                0,
                0,
                NULL,
                'The Quantum Oracle - Seven-Card Cross',
                ''
                )""")

            // Spread 268: indices 0 and 1 in column x 0 (y 22, 66), index 2 at (34, 44), index 3
            // at (40, 50), 6 away from index 2 on each axis so it lies over it, and indices 4 to 6
            // in column x 68 at y 0, 44 and 88.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1337,28,38,0,22,0,'Representing the long-ago past',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1338,28,38,0,66,1,'Revealing more recent influences.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1339,28,38,34,44,2,'Represents you or the central situation at this time.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1340,28,38,40,50,3,'Rhe energy that “crosses” you or brings a challenge or lesson to be learned.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1341,28,38,68,0,4,'Represents the beginning steps of your movement from the present into the future.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1342,28,38,68,44,5,'Offers more information on both the process and future potential.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1343,28,38,68,88,6,'Reveals the ultimate outcome.',NULL,268, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                269,
                'This is a longer and more extensive version of the three-card spread. It connects past, present, and future with more particulars about consciousness, energy, and events.
First, lay down three cards in a column on the left. This column represents the past, with Card 1 being furthest back—perhaps even revealing information from a past life. As you go down this column, the timeline moves closer to the present, with Card 3 referring to the most recent past.
Next, lay out three cards from top to bottom directly to the right of the “past” column. This second column represents the influential energies and events occurring in the present, with Card 5 being the turning point.
Finally, lay out three more cards from top to bottom in a column on the far right. These cards reveal the future potential, with the immediate future at the top (Card 7) and the long-range outcomes at the bottom (Card 9). You should be able to draw a thematic connection from past to present and then on to the future.
It’s also interesting to read any of the three rows of cards from left to right as in a three-card spread. (For example, reading Cards 1, 4, and 7 together.) Sometimes even deeper connections can be found in this process.',
                0,
                0,
                NULL,
                'The Quantum Oracle - Nine-Card Cross',
                ''
                )""")

            // Spread 269 is a 3 × 3 grid filled column by column: iconIndex = 3 × column + row,
            // with columns at x 0, 34, 68 and rows at y 0, 44, 88. Index 4, the turning point, is
            // the centre (34, 44).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1344,28,38,0,0,0,'Revealing information from the far past, perhaps a past life.',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1345,28,38,0,44,1,'Revealing information from the past',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1346,28,38,0,88,2,'Revealing information from the recent past',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1347,28,38,34,0,3,'Represent the influential energies and events occurring in the present',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1348,28,38,34,44,4,'Represents the turning point',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1349,28,38,34,88,5,'Represent the influential energies and events occurring in the present',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1350,28,38,68,0,6,'Reveals the potential of the immediate future',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1351,28,38,68,44,7,'Reveals the potential of the future',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1352,28,38,68,88,8,'Reveals the potential of the future long-range outcomes.',NULL,269, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                270,
                'This simple spread places one card at the center of the table, representing you or the issue you’re inquiring about. You then place a circle of eight cards around this central issue, starting at the upper right corner and laying them in a clockwise direction. The final card you lay down represents the outcome. If the answer is complete and clear, it is the ultimate outcome. If it seems unfinished or unclear, it is the interim outcome, and you can do another reading of this spread for clarity.
These circles represent the flow of energy around the issue. Your intuition will reveal how that energy is influencing the outcome and what can be done to bring things to happy fruition.',
                0,
                0,
                NULL,
                'The Quantum Oracle - Energy Circle',
                ''
                )""")

            // Spread 270 centres index 0 at (60, 59). The ring points lie 43 or 60 from x 60 and
            // 44 or 59 from y 59 (103 − 60 = 43, 59 − 15 = 44, 120 − 60 = 60, 118 − 59 = 59), so
            // the ring is symmetric on both axes.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1353,28,38,60,59,0,'Represents you or the issue you’re inquiring about.',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1354,28,38,103,15,1,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1355,28,38,120,59,2,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1356,28,38,103,103,3,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1357,28,38,60,118,4,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1358,28,38,17,103,5,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1359,28,38,0,59,6,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1360,28,38,17,15,7,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            // Index 8, the outcome, closes the ring at the top, (60, 0). Indices 1 to 8 go
            // clockwise from the upper right: (103, 15), right, lower right, bottom, lower left,
            // left, upper left, top.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1361,28,38,60,0,8,'Represents the outcome',NULL,270, 0,NULL)""")

            db.execSQL("""                INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
                271,
                'This spread is my favorite. It’s very simple, but it calls for a much more intuitive approach. You simply place a series of cards in rows of six or seven starting at the left and moving to the right, then moving down to the next row, starting at the left again. Do this for three, four, or more rows of cards.
This represents the road that is the process and potential of your present life, moving forward into the future. As you “go down the road,” moving from one card to the next, you reveal specific information about work, relationships, and your personal energy. This reading usually starts with the present at or quite near the initial card, although sometimes the first few cards represent the very recent past.
The possible variations are why your intuition is such a vital part of this reading. There’s no set timing in this layout. You may actually get a past card farther along the road than some of your present or future cards. This shows you how past energy might still be coded in present identity and influencing future potentials. This is especially true when Consciousness and Energy cards appear down the road. It means these issues are held from the past and need to be dealt with now in order to shift the future.
The more you do this reading, the more you’ll be able to tell how the cards connect in meaning and timing. So listen to your intuitive voice, and trust what you hear!',
                0,
                0,
                NULL,
                'The Quantum Oracle - The Road',
                ''
                )""")

            // Spread 271 is three rows of six in reading order: iconIndex = 6 × row + column,
            // iconX = 34 × column, iconY = 44 × row. For example, index 15 is row 2, column 3,
            // giving (102, 88) for icon 1377.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1362,28,38,0,0,0,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1363,28,38,34,0,1,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1364,28,38,68,0,2,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1365,28,38,102,0,3,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1366,28,38,136,0,4,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1367,28,38,170,0,5,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")

            // Second row, y 44: indices 6 to 11.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1368,28,38,0,44,6,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1369,28,38,34,44,7,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1370,28,38,68,44,8,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1371,28,38,102,44,9,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1372,28,38,136,44,10,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1373,28,38,170,44,11,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")

            // Third row, y 88: indices 12 to 17.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1374,28,38,0,88,12,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1375,28,38,34,88,13,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1376,28,38,68,88,14,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1377,28,38,102,88,15,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1378,28,38,136,88,16,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1379,28,38,170,88,17,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")

            // Deck 513 gets spreads 266 to 271 at positions 3 to 8.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 266, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 267, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 268, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 269, 6)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 270, 7)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 271, 8)")

            // Deck 514 ends this helper with only the three shared spreads.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (514, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (514, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (514, 3, 2)")
            // @formatter:on
        }

        /**
         * Only iconX changes; iconY, iconIndex and the other columns of icons 1187 and 1188 stay
         * as written in step 22 to 23. If either row is missing, its UPDATE changes nothing and
         * raises no error.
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
            // Each Deck column is added NOT NULL with a default, which SQLite needs in order to
            // fill existing rows. Every existing deck ends with isUseMajorsOnly 0, significator
            // −1, and 0 in the other four new columns.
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

            // subtitle is nullable with no default, so existing spreads hold NULL. The categoryTag
            // ALTER just below gives every existing spread 'uncategorizedspreads'.
            database.execSQL(

                "ALTER TABLE Spread ADD subtitle TEXT"
            )
            database.execSQL(

                "ALTER TABLE Spread ADD categoryTag TEXT NOT NULL DEFAULT 'uncategorizedspreads'"
            )
            // isSignificator starts at 0 for every existing icon. The three UPDATEs below then set
            // it to 1 on icons 898, 819 and 722 only.
            database.execSQL(

                "ALTER TABLE SpreadIconInfo ADD isSignificator INTEGER NOT NULL DEFAULT 0"
            )
            // SpreadCategory is created empty, and nothing in this step inserts into it. With no
            // IF NOT EXISTS, an existing SpreadCategory table makes this statement throw.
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
            // New spreads name only spreadId, detail, isUnlock, name and categoryTag; other Spread
            // columns take their default or NULL. categoryTag is set explicitly to the same value
            // the ALTER gave as its default.
            database.execSQL(
                "INSERT INTO \"Spread\" (spreadId, detail, isUnlock, name, categoryTag) VALUES (\n" +
                        "272,\n" +
                        "'DAILY MESSAGE OF LIGHT - What message of light do you have for me today?',\n" +
                        "1,\n" +
                        "'LIGHT OF THE DAY DRAW',\n" +
                        "'uncategorizedspreads'\n" +
                        ")"
            )
            // Icons 1380 to 1392 name iconWidth and iconHeight with 28 and 38, the same pair that
            // fills the second and third values of the positional seeds, and leave isSignificator
            // at its default 0.
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1380, 28, 38, 0,0,0,'DAILY MESSAGE OF LIGHT', 'DAILY MESSAGE OF LIGHT - What message of light do you have for me today?',0, 272)"
            )

            // Spread 273's two icons sit side by side at x 0 and 34.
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
            // Spread 274 stacks three icons in column x 0 at y 0, 44 and 88.
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1383, 28, 38, 0,0,0,'GROUNDING','GROUNDING - Where am I right now?',0, 274)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1384, 28, 38, 0,44,1,'SHADOW SEER','SHADOW SEER - What shadows need to be cleared before the situation can be resolved?',0, 274)"
            )
            database.execSQL(
                "INSERT INTO \"SpreadIconInfo\" (iconId, iconWidth, iconHeight, iconX, iconY, iconIndex, iconTitle, iconName, rotate, spreadId) VALUES (1385, 28, 38, 0,88,2,'ILLUMINATION','ILLUMINATION - This card represents the energy needed for the best possible outcome.',0, 274)"
            )
            // Spread 275 is the only one of 272 to 276 inserted with isUnlock 0.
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
            // Spread 275's icons form a diamond: index 0 left (0, 44), 1 right (68, 44), 2 bottom
            // (34, 88), 3 top (34, 0).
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
            // Spread 276 stacks three icons at x 0 with y 0, 44 and 88, the same layout as 274.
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
         * This relies on spreads 272 to 276 from the 24 to 25 step, which the migration chain
         * always runs first.
         */
        private fun insertDeck515(database: SupportSQLiteDatabase) {
            // Deck 515 takes position 123, one after deck 514's 122.
            database.execSQL(
                "INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('515', 123, 123, 0)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 1, 0)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 2, 1)"
            )
            database.execSQL(
                "INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (515, 3, 2)"
            )
            // Positions 3 to 7 hold spreads 272 to 276 in id order.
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

        /**
         * The UPDATE runs before deck 516 is inserted, so the new deck's downloaded value comes
         * from the column default, not from the 0 set here.
         */
        private fun insertDeck516(database: SupportSQLiteDatabase) {
            // Only decks whose isUnlock is 0 change; decks with any other value keep their
            // downloaded value. If no row matches, the table is left as it is.
            database.execSQL(
                "UPDATE Deck SET downloaded = 0 where isUnlock = 0"
            )
            // Position 124 continues after deck 515's 123.
            database.execSQL(
                "INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('516', 124, 124, 0)"
            )
            // Deck 516 gets only the shared spreads 1, 2 and 3, at positions 0 to 2.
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
         * iconTitleEn is nullable TEXT with no default, so every existing icon holds NULL until
         * something writes it; no statement in this file does.
         */
        private fun addIconTitleEnColumn(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE SpreadIconInfo ADD iconTitleEn TEXT"
            )
        }

    }
}
