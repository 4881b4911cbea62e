package com.zalrenix.android.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies migrations as a chain of from/to steps. Raising version therefore needs a Migration
 * ending at the new number, registered on the database builder. With exportSchema, Room writes
 * each version's schema as JSON when a schema location is configured. Every class listed in
 * entities is a table that Room checks on open.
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
/**
 * These converters apply to every entity, DAO and view of this database.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * After migrating, Room compares the resulting schema with the entity definitions. Each
         * CREATE or ALTER here must match column names, types, nullability and keys exactly, or
         * opening the database fails.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // deckId is the whole primary key, so a deck can be favourited at most once. The
                // foreign key uses NO ACTION. With SQLite foreign-key enforcement on, deleting or
                // renumbering a Deck that still has a DeckFavourite row fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DeckFavourite` (`deckId` INTEGER NOT NULL, PRIMARY KEY(`deckId`), FOREIGN KEY(`deckId`) REFERENCES `Deck`(`deckId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            }
        }

        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so
                // existing MyDeck rows get 0. SQLite ALTER TABLE adds one column per statement,
                // hence three statements.
                database.execSQL("ALTER TABLE `MyDeck` ADD `enableReversed` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `MyDeck` ADD `alwaysReversed` INTEGER NOT NULL DEFAULT 0")
                // position is nullable, so no default is needed and existing rows get NULL.
                database.execSQL("ALTER TABLE `MyDeck` ADD `position` INTEGER")
            }
        }

        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The NOT NULL column needs a default, so existing Card rows receive the empty
                // text.
                database.execSQL("ALTER TABLE Card ADD keywords TEXT NOT NULL DEFAULT ''")
            }
        }

        val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Plain DROP TABLE fails if the table is absent, and the old rows are discarded,
                // not copied. The drops come before the creates because the names are reused and a
                // plain CREATE TABLE fails on an existing table.
                database.execSQL("DROP TABLE KeywordCard")
                database.execSQL("DROP TABLE KeywordDeck")
                database.execSQL("DROP TABLE KeywordGlossary")
                database.execSQL("DROP TABLE KeywordQuestion")
                // sortOrder is the only primary key, so it must be unique across the whole table,
                // not just within one category or primaryKey. Two rows with the same sortOrder
                // cannot both be stored. The same rule holds for the three tables below.
                database.execSQL("CREATE TABLE `KeywordCard` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
                database.execSQL("CREATE TABLE `KeywordDeck` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
                database.execSQL("CREATE TABLE `KeywordGlossary` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
                database.execSQL("CREATE TABLE `KeywordQuestion` (`category` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, `keywordId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL , PRIMARY KEY(`sortOrder`))")
            }
        }

        val MIGRATION_16_17: Migration = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column is nullable, so existing rows get NULL.
                database.execSQL("ALTER TABLE `MyDeckCustom` ADD `position` INTEGER")
            }
        }

        val MIGRATION_18_19: Migration = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Plain CREATE TABLE fails if SearchPriority already exists, so this step can
                // succeed only once on a given database.
                database.execSQL("CREATE TABLE `SearchPriority` (`searchPriorityId` INTEGER NOT NULL, `description` TEXT NOT NULL, `completeMatch` INTEGER NOT NULL, PRIMARY KEY(`searchPriorityId`))")
            }
        }

        private val MIGRATION_19_20: Migration = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These five deck ids are the same ones insertSeedData inserts again at the end of
                // this migration. The deletes must therefore run first, and the id list here must
                // stay in step with the Deck, DeckCategory and DeckSuggestedSpread rows seeded
                // there.
                deleteDeckCascade(database, 1108)
                deleteDeckCascade(database, 1110)
                deleteDeckCascade(database, 1112)
                deleteDeckCascade(database, 1114)
                deleteDeckCascade(database, 1115)

                // NOT NULL needs the default, so every existing deck starts with isNew 0.
                database.execSQL("ALTER TABLE Deck ADD isNew INTEGER NOT NULL DEFAULT 0")
                // IF NOT EXISTS leaves an existing SpreadIconInfo table untouched. The positional
                // inserts in insertSeedData rely on the column order written here.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SpreadIconInfo` (`spreadIconInfoId` INTEGER NOT NULL, `height` INTEGER, `rotationAngle` INTEGER, `top` INTEGER NOT NULL, `left` INTEGER NOT NULL, `sortOrder` INTEGER, `description` TEXT, `deckItemId` INTEGER, `spreadId` INTEGER, `isReversed` INTEGER NOT NULL, `mirrorRotationAngle` INTEGER, PRIMARY KEY(`spreadIconInfoId`))")

                // Seeding has to come after the two schema changes above. Its SpreadIconInfo
                // inserts need that table with exactly eleven columns. Its Deck inserts leave
                // isNew out, so the seeded decks take the column's default of 0.
                insertSeedData(database)
            }
        }

        val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only actionId, draw and name are NOT NULL. The id columns and cardReading may be
                // NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`actionId` INTEGER NOT NULL, `spreadId` INTEGER, `deckId` INTEGER, `myDeckId` INTEGER, `myCardId` INTEGER, `cardReading` TEXT, `draw` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`actionId`))")
            }
        }

        /**
         * Every statement is a plain INSERT with fixed ids. A row that already holds one of these
         * SpreadIconInfo primary keys (1092–1152) makes the statement throw out of migrate, and
         * the upgrade to 20 does not finish. Spread ids 210–225 and SpreadIconInfo ids 1092–1152
         * are used here as unbroken runs, so new seed rows need ids outside them.
         */
        private fun insertSeedData(database: SupportSQLiteDatabase) {
            // Only deckId, position, positionMyDeck and enableReversed are set; the other Deck
            // columns are left to their defaults or NULL. position and positionMyDeck are equal
            // and run 103–107 in deck id order.
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1108', 103, 103, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1110', 104, 104, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1112', 105, 105, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1114', 106, 106, 0)")
            database.execSQL("INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1115', 107, 107, 0)")
            // A deck may appear in several categories: 1110 in 4 and 9, 1112 in 8, 10 and 15, 1115
            // in 0 and 5. Each row carries its own position.
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (16, 1108, 3)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (4, 1110, 7)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (9, 1110, 5)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (8, 1112, 3)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (10, 1112, 6)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (15, 1112, 7)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (11, 1114, 5)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (0, 1115, 10)")
            database.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (5, 1115, 3)")

            // Everything between the single quotes is stored as written, including line breaks.
            // Continuation lines start at column 0 because any indentation would become part of
            // the stored text. Apostrophes in these texts are typographic (’) because a plain '
            // ends the SQL literal; a plain one would have to be written as ''.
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

            // These rows give no column list, so values bind by the column order of the CREATE
            // TABLE in MIGRATION_19_20: spreadIconInfoId, height, rotationAngle, top, left,
            // sortOrder, description, deckItemId, spreadId, isReversed, mirrorRotationAngle. For
            // 1092 that is height 28, rotationAngle 38, top 0, left 0, sortOrder 0, deckItemId
            // NULL, spreadId 210, isReversed 0, mirrorRotationAngle NULL. Reordering those columns
            // would shift every seeded value into the wrong field without any error. In this
            // spread, top steps by 34 per icon (0, 34, 68, 102, 136) while left stays 0.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1092,28,38,0,0,0,'The seed: this will be what you need to bring into your life so that what you wish to get started occur.',NULL,210, 0,NULL)")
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

            // These five icons share top 0 and step left by 44 (0, 44, 88, 132, 176), the other
            // axis from the seed spread's step of 34 in top.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1097,28,38,0,0,0,'The tap root: the main issue that is the root of your problem.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1098,28,38,0,44,1,'The roots: this will be hidden or neglected things that are also part of the root of the problem.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1099,28,38,0,88,2,'The trunk: this will how illuminate your problem is affecting you.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1100,28,38,0,132,3,'The branches: how your problem is affecting other areas of your life or other people.',NULL,211, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1101,28,38,0,176,4,'The leaves: select as many of these as you feel drawn to but no more than three. These represent possible ways of solving your problem.',NULL,211, 0,NULL)")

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

            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1102,28,38,0,0,0,'Drawn: this is what has happened or the energies from the past that are affecting the present.',NULL,212, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1103,28,38,34,0,1,'Midday: the present situation and the main theme of your question. This could provide enlightenment as to what is really happening.',NULL,212, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1104,28,38,68,0,2,'Starts: What the future may hold and possible paths you may take.',NULL,212, 0,NULL)")

            // Each seeded deck lists spreads 1, 2 and 3 at positions 0–2, then its own new spreads
            // from position 3, with no gaps. Spreads 1–3 are referenced here but not inserted by
            // this migration.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 210, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 211, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1108, 212, 5)")


            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
213,
'Sometimes all you need is just one card to give you a good snapshot of the situation. This is where the Solitary Unicorn layout is perfect. Shuffle the cards, focusing on the issue at hand. When you feel ready, place them facedown and tap the top of the pile once. Put the cards into two stacks and choose the top card of the stack of your choice. This card will give you an overarching theme to work with.',
1,
0,
NULL,
'Enchanted Unicorn Oracle: The Solitary Unicorn',
''
)""")

            // A single-card spread gets exactly one icon, at top 0, left 0.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1105,28,38,0,0,0,'',NULL,213, 0,NULL)")

            database.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
214,
'Have you ever been in a situation where you are torn between saying "yes" or "no" to an opportunity? What a conundrum! Fear not, the unicorns are here to help you. In this layout, shuffle the deck, and focus on the issue. Choose two cards at random and place them side by side in front of you. The card on the left is the outcome if you say ’No’, and the card on the right is the outcome if you say ’Yes’. This layout should give you a few interesting insights into what you really want.',
1,
0,
NULL,
'Enchanted Unicorn Oracle: The Unicorn’s Conundrum',
''
)""")

            // Two icons for the two outcomes, at top 0 and 34, in the No-then-Yes order of the
            // detail text.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1106,28,38,0,0,0,'The outcome if you say ’No’',NULL,214, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1107,28,38,34,0,1,'The outcome if you say ’Yes’',NULL,214, 0,NULL)")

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

            // The first icon of spread 215 sits at top 34, left 0. The other three share left 44
            // with top 0, 34 and 68.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1108,28,38,34,0,0,'This card shows the hidden resistance from your subconscious finding a solution.',NULL,215, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1109,28,38,0,44,1,'This card shows you the thing you fear most.',NULL,215, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1110,28,38,34,44,2,'This card shows the truth of the matter. The real story behind the problem.',NULL,215, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1111,28,38,68,44,3,'This card shows the way forward and the steps you need to take to find a resolution.',NULL,215, 0,NULL)")


            // Same pattern for deck 1110: shared spreads 1–3 first, then 213–215 at positions 3–5.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 213, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 214, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1110, 215, 5)")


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

            // Here sortOrder 1 gets top 68 and sortOrder 2 gets top 34, so card 3 falls between
            // cards 1 and 2 along top, as the detail text lays them out. sortOrder still follows
            // the card numbers 1 to 3.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1119,28,38,0,0,0,'Represents your body. You may find guidance in how to best look after your body to feel will and be able to deal better with life.',NULL,219, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1120,28,38,68,0,1,'Represents your mind. Here Goddess may guide you to be kinder to yourself or to be more positive in your thought processing.',NULL,219, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1121,28,38,34,0,2,'Represents your spirit. Be open to divine guidance and remember you are not alone; Goddess is with you.',NULL,219, 0,NULL)")

            // Deck 1112 has four spreads of its own (216–219), so its positions run to 6.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 216, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 217, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 218, 5)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1112, 219, 6)")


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

            // left alternates between 17 and 0 as top steps by 34, for sortOrder 0–4.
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

            // The left offsets 22, 66 and 88 are multiples of 22, half the 44 step used elsewhere.
            // sortOrder 0 is at top 34, left 0.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1127,28,38,34,0,0,'The garden bed: this is the central focus of your life right now, what you should be looking after.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1128,28,38,0,22,1,'Plant: something you need to bring into your life. ',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1129,28,38,0,66,2,'Plant: something you need to bring into your life.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1130,28,38,34,88,3,'Plant: something you need to bring into your life.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1131,28,38,68,66,4,'The storm: a warning of what may hinder progress.',NULL,221, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1132,28,38,68,22,5,'The harvest: what can be expected.',NULL,221, 0,NULL)")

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

            // Four icons: top 34 at left 0 and 44, top 0 and 68 at left 22.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1133,28,38,34,0,0,'spring: this is what has happened, the beginning of the situation and the energies from the past that are affecting the present. ',NULL,222, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1134,28,38,0,22,1,'summer: the present situation and the main theme of your question. This could provide enlightenment as to what is really happening. ',NULL,222, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1135,28,38,34,44,2,'autumn: what the future may hold and possible paths you may take.',NULL,222, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1136,28,38,68,22,3,'winter: ways to protect yourself and what you have learned.',NULL,222, 0,NULL)")

            // Deck 1114: shared spreads 1–3, then 220–222.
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

            // The optional fourth card from the detail text is sortOrder 3, at top 34, left 44.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1137,28,38,0,0,0,'The origin of the situation (past)',NULL,223, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1138,28,38,34,0,1,'Describe where you are at and what you need to focus on presently (present)',NULL,223, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1139,28,38,68,0,2,'Show possibilities of a future outcome (future)',NULL,223, 0,NULL)")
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

            // Two groups of three: left 0 for choice 1 and left 44 for choice 2, with top 0, 34
            // and 68 for each card within a choice.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1141,28,38,0,0,0,'What is possible choice 1: Show you what is possible in relation to choice 1. ',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1142,28,38,34,0,1,'Lesson choice 1: Show you what lessons you will need to learn or challenges you will need to overcome in relation to choice 1.',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1143,28,38,68,0,2,'Outcome choice 1: Show you the possible outcome of this choice. ',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1144,28,38,0,44,3,'What is possible choice 2: Show you what is possible in relation to choice 2',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1145,28,38,34,44,4,'Lesson choice 2: Show you what lessons you will need to learn or challenges you will need to overcome in relation to choice 2.',NULL,224, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1146,28,38,68,44,5,'Outcome choice 2: Show you the possible outcome of this choice.',NULL,224, 0,NULL)")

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

            // Six icons: four at left 0 with top 0 to 102, then two at left 44.
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1147,28,38,0,0,0,'Focus: What area do I most need to focus on?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1148,28,38,34,0,1,'Denial: What am I denying?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1149,28,38,68,0,2,'Moving forward: What would help me move forward (if it was something I understood and embraced)?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1150,28,38,102,0,3,'Next step: What is the next step that I need to take?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1151,28,38,0,44,4,'Challenge: What could be a challenge in taking this step?',NULL,225, 0,NULL)")
            database.execSQL("INSERT INTO \"SpreadIconInfo\" VALUES (1152,28,38,34,44,5,'Blessing: What could be the blessing of taking this step?',NULL,225, 0,NULL)")

            // Deck 1115: shared spreads 1–3, then 223–225.
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 1, 0)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 2, 1)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 3, 2)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 223, 3)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 224, 4)")
            database.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (1115, 225, 5)")
        }
    }
}
