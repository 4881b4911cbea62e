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

        // @formatter:off
        private fun seedDecksAndSpreads(db: SupportSQLiteDatabase) {
            // Both position columns equal deckId minus 392 on every row: 500 gets 108 and 514 gets
            // 122. A deck added after these would continue from 123 to keep the sequence unbroken.
            // enableReversed is 0 for all fifteen decks.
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

            // Within each categoryId, position counts up by deckId. Category 4 gets 500→8, 503→9,
            // 510→10 and 512→11, and category 3 gets 504→16, 507→17 and 511→18. Another deck
            // joining category 4 after these would take 12. A deck can appear under several
            // categoryIds, each with its own position.
            db.execSQL("INSERT INTO DeckCategory (categoryId, deckId, position) VALUES (4, 500, 8)")
            // Deck 501 is listed under three categories (0, 5 and 6). Each row is independent, so
            // removing one leaves the others in place.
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

            // Within one deckId, position starts at 0 and has no gaps. Spread ids 1, 2, 3, 12 and
            // 67 are named here but are not inserted anywhere in this migration.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 12, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (500, 67, 4)")

            // The column list is explicit, so these rows do not depend on the column order of
            // Spread. Whitespace before the opening quote only pads the SQL. Everything between
            // the single quotes, including real line breaks and the indentation of continuation
            // lines, is stored in detail exactly as it sits in the source.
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

            // SpreadIconInfo rows are inserted without a column list, so each statement depends on
            // the table having exactly these eleven columns in this order. The ninth value must be
            // the spreadId inserted just above. The sixth value counts from 0 in insertion order
            // within that spread. The second and third values are 28 and 38 on every row in this
            // migration.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1153,28,38,0,0,0,'Which Keeper of the Loght can I work with to.',NULL,226, 0,NULL)""")

            // A raw string does not process escapes, and SQL string literals do not either. The
            // \n\n\t and \n\t sequences in this detail are stored as backslash followed by a
            // letter. Only the source's real line breaks become newlines.
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
227,
'This two-card spread is brilliant for quick insight if you’re giving yourself a reading on the go, or maybe to complement another therapy or session you’ve just shared. I often use this spread for readings at corporate events or launch parties or even for mini-readings with a group of friends. You can use it to focus on a particular question or just to gain a little bit of insight into your current affairs.\n\n\t• The first card represents the situation you are asking about or where you are with things right now.\n\t• The second card, which you lay across, above or to the side of the first card, represents what you need to know or do about it.\nWhen I do this spread, I allow the second card to cross over the first in a T-shape so that I can read them together.',
1,
0,
NULL,
'Keepers of the Light - Two-Card Spread',
''
)""")

            // With two rows, the fourth value goes 0 then 34. Across this migration, neighbouring
            // rows in a spread differ by 34 in the fourth value.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1154,28,38,0,0,0,'Represents the situation you are asking about or where you are with things right now.',NULL,227, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1155,28,38,34,0,1,'Which you lay across, above or to the side of the first card, represents what you need to know or do about it.',NULL,227, 0,NULL)""")


            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
228,
'',
0,
0,
NULL,
'Keepers of the Light - The Life-Path Spread',
''
)""")

            // In these seven rows the fourth value is 34 × the sixth value (0, 34, … 204). The
            // fifth value runs 66, 44, 22, 0, 22, 44, 66, falling by 22 to the middle row and
            // rising again. Spread 256 repeats the same seven pairs.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1156,28,38,0,66,0,'You and a strength/gift you have.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1157,28,38,34,44,1,'Your life – what’s happening right now.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1158,28,38,68,22,2,'Something that supports your happiness.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1159,28,38,102,0,3,'An obstacle/challenge you are overcoming.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1160,28,38,136,22,4,'What your angels want you to know.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1161,28,38,170,44,5,'What your guides want you to know.',NULL,228, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1162,28,38,204,66,6,'What your heart wants you to know.',NULL,228, 0,NULL)""")

            // Each deck's list opens with spreads 1, 2 and 3 at positions 0–2. The deck's own
            // spreads come next, here 226–228 at positions 3–5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 226, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 227, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (501, 228, 5)")

            // Across spreads 226–271, isUnlock is 1 on every spread with three or fewer icon rows
            // and 0 on every larger one. isSubscribed is 0 and expirationDate is NULL on all of
            // them.
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
229,
'Often, if I’m pressed for time, I might just pull one card for the day. I usually do this in the morning. Shuffle the deck. When you feel intuitively that you are ready to receive the insight, pull one card from the deck, turn it over, and read the message. Think about your upcoming day and what significance this message might have. Become aware of which person or situation comes to the surface of your conscious mind as you read the card. Now, you may want to close your eyes for a moment and play out that situation in your mind, letting the card influence your possible decisions. Make a mental note so that if and when a situation arises that applies to the card, you will be prepared with the best possible resolution. Being forewarned is being forearmed. You may want to keep the card with you and place it somewhere where you can read it throughout the day, as it will bring you stronger resolve.',
1,
0,
NULL,
'Messages from the Guides - One-card draw',
''
)""")
            // Every one-row spread in this migration uses 0 for the fourth, fifth and sixth
            // values.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1163,28,38,0,0,0,'Insight',NULL,229, 0,NULL)""")


            // The source indentation inside this multi-line detail is stored with the text. The
            // @formatter markers around the helper stop IDE reformatting from changing it.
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

            // A three-card row layout: the fourth value is 0, 34 and 68, the fifth is 0, and the
            // sixth follows the card order given in the detail.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1164,28,38,0,0,0,'A lesson that has already been made eviden.t',NULL,230, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1165,28,38,34,0,1,'Represents the energy that is currently present',NULL,230, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1166,28,38,68,0,2,'Suggests what long-range lesson is to be learned',NULL,230, 0,NULL)""")

            // The detail describes a bottom row of three, one card above it, then a top row of
            // three. The seven icon rows below follow that order.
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

            // The sixth value follows the card order in the detail text, not the numeric order of
            // the fourth value. Keep it that way when rows are added or moved.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1167,28,38,0,22,0,'Energy currently in play.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1168,28,38,0,66,1,'Energy currently in play.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1169,28,38,34,44,2,'Energy currently in play.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1170,28,38,44,54,3,'The transition or possible obstacle between the present and future.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1171,28,38,68,0,4,'Energy of the future.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1172,28,38,68,44,5,'Energy of the future.',NULL,231, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1173,28,38,68,88,6,'Energy of the future.',NULL,231, 0,NULL)""")

            // Deck 502 gets the three shared spreads plus 229–231 at positions 3–5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 229, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 230, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (502, 231, 5)")

            // The numbered steps are separated by real line breaks in the source. Those line
            // breaks, not escapes, put the newlines into detail.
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

            // The last step of this detail carries extra leading spaces from the source. They are
            // stored as part of the text, because raw strings keep every character between the
            // quotes.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1175,28,38,0,0,0,'Past or situation that has led up to the current moment.',NULL,233, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1176,28,38,34,0,1,'Present.',NULL,233, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1177,28,38,68,0,2,'Future or the likely outcome.',NULL,233, 0,NULL)""")

            // The steps here start with tab characters in the source, and those tabs become part
            // of the stored detail.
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

            // Seven rows with the same fourth/fifth progression as spread 228. Each label repeats
            // for every card in its group, so three rows share one past label and three share one
            // future label.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1178,28,38,0,66,0,'Past or situation that has led up to the current moment.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1179,28,38,34,44,1,'Past or situation that has led up to the current moment.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1180,28,38,68,22,2,'Past or situation that has led up to the current moment.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1181,28,38,102,0,3,'Present',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1182,28,38,136,22,4,'Future or the likely outcome.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1183,28,38,170,44,5,'Future or the likely outcome.',NULL,234, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1184,28,38,202,66,6,'Future or the likely outcome.',NULL,234, 0,NULL)""")

            // Deck 503 gets the shared spreads plus 232–234 at positions 3–5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 232, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 233, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (503, 234, 5)")

            // One-card spread with isUnlock 1, matching the rule that spreads of three or fewer
            // icon rows get 1.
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

            // Three rows in sixth-value order 0, 1, 2, matching the numbered cards (1), (2), (3)
            // in the detail.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1186,28,38,0,0,0,'Represents the attitude or frame of mind in which to approach the situation or problem.',NULL,236, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1187,28,38,0,0,1,'Points out the best way to shift the energy to a higher vibration.',NULL,236, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1188,28,38,0,0,2,'Suggests what you’re overlooking and need to become aware of.',NULL,236, 0,NULL)""")

            // A deck can list a spread from outside its own range. Deck 504 closes with spread 67
            // at position 5, after its own 235 and 236.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 235, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 236, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (504, 67, 5)")

            // Like every Spread row here, additionalName is written as a literal rather than left
            // to a column default.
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

            // The detail numbers eight cards, and the icon rows below give sixth values 0–7 in the
            // same order.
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

            // The first four rows share fifth value 88 with fourth values 0, 34, 68 and 102. The
            // next three use 17, 51 and 85, each the midpoint of two neighbouring values in the
            // first group (0/34 → 17, 34/68 → 51, 68/102 → 85). The last row sits at 51 with fifth
            // value 0.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1190,28,38,0,88,0,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1191,28,38,34,88,1,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1192,28,38,68,88,2,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1193,28,38,102,88,3,'Indicate the foundation of the matter—that which you’ve already built and those situations upon which the task rests. Of course just because it’s the foundation line doesn’t mean that all your efforts with the people and situations shown in this line are complete. On the contrary, since they hold everything up, they must continue to have your attention.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1194,28,38,17,44,4,'Represent Phase II of this reading. The foundation line provided the beginning and the support for what’s happening now; this second row shows what is in the present. There is also a special meaning given to the center card. Card 6 represents the King’s Chamber, which is centered in the Great Pyramid. It symbolizes the situation or person central to the matter.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1195,28,38,51,44,5,'Represent Phase II of this reading. The foundation line provided the beginning and the support for what’s happening now; this second row shows what is in the present. There is also a special meaning given to the center card. Card 6 represents the King’s Chamber, which is centered in the Great Pyramid. It symbolizes the situation or person central to the matter.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1196,28,38,85,44,6,'Represent Phase II of this reading. The foundation line provided the beginning and the support for what’s happening now; this second row shows what is in the present. There is also a special meaning given to the center card. Card 6 represents the King’s Chamber, which is centered in the Great Pyramid. It symbolizes the situation or person central to the matter.',NULL,238, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1197,28,38,51,0,7,'Indicates the pinnacle or outcome of the matter. It shows your potential and, sometimes, what you have to overcome to achieve it. If you don’t get a definitive outcome card here, it could be longer into the future until it’s reached. (Remember, if you want more insight about this or any card, you can always lay down more cards as we discussed.',NULL,238, 0,NULL)""")

            // The detail numbers eighteen cards, and the spread gets eighteen icon rows
            // (1198–1215).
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

            // The sixth value is the card number minus one: The First House is 0 and the Card 18
            // row near the end is 17. The twelve house rows come first, in the counterclockwise
            // order given in the detail.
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
            // The five centre-line rows keep fifth value 66 and step the fourth value by 34 from
            // 40 (40, 74, 108, 142, 176). The middle one, 108, carries the "central" label.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1210,28,38,40,66,12,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1211,28,38,74,66,13,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1212,28,38,108,66,14,'What’s central to you right now—your primary focus and most important message.',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1213,28,38,142,66,15,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1214,28,38,176,66,16,'People and situations you find upon your path today',NULL,239, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1215,28,38,242,0,17,'A single card that gives you a peek into the long-term future. It is a glimpse at future trends based on the choices and actions of today.',NULL,239, 0,NULL)""")

            // Deck 505 gets the shared spreads plus 237–239 at positions 3–5.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 237, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 238, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (505, 239, 5)")

            // The title uses a curly apostrophe. A straight one inside a single-quoted SQL literal
            // would end the string early and make execSQL throw, unless it is doubled as ''.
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
            // Every apostrophe in this text is the curly form, which SQL treats as an ordinary
            // character.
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

            // The detail lists six numbered cards. The rows below follow that numbering in the
            // sixth value, whatever their fourth and fifth values.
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

            // Insertion order is card order. Row 1218, with fourth value 34, gets sixth value 0
            // because it is card 1, even though row 1219 has fourth value 0.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1218,28,38,34,44,0,'The project',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1219,28,38,0,44,1,'Where it has been',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1220,28,38,51,88,2,'Someone affecting it',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1221,28,38,68,0,3,'Hopes and fears',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1222,28,38,17,0,4,'How you see it',NULL,242, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1223,28,38,17,88,5,'Ultimate outcome, given 1–5',NULL,242, 0,NULL)""")

            // Four numbered cards give four icon rows, so isUnlock is 0 under the three-or-fewer
            // rule.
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

            // Five rows matching the five numbered items of the detail, in the same order.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1228,28,38,0,70,0,'What you’ve learned about yourself so far',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1229,28,38,34,44,1,'What you’re learning now',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1230,28,38,68,70,2,'What your next steps are',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1231,28,38,34,106,3,'How you can create value for yourself and others',NULL,244, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1232,28,38,34,0,4,'The Highest Purpose of this job, creative endeavor, educational course etc.',NULL,244, 0,NULL)""")

            // The detail groups cards 6 and 7 under one label, so the last two icon rows share
            // that text.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1233,28,38,0,44,0,'You now',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1234,28,38,68,44,1,'Other person now',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1235,28,38,34,44,2,'Challenges between you',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1236,28,38,17,0,3,'Purpose of the relationship',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1237,28,38,51,0,4,'Inner guidance',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1238,28,38,110,88,5,'Steps needed to evolve out of it and/or change it for the better',NULL,245, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1239,28,38,144,88,6,'Steps needed to evolve out of it and/or change it for the better',NULL,245, 0,NULL)""")

            // Three rows, so isUnlock is 1.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1240,28,38,0,0,0,'You now',NULL,246, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1241,28,38,34,0,1,'The other person',NULL,246, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1242,28,38,68,0,2,'What you are learning from the relationship',NULL,246, 0,NULL)""")

            // The same U+FFFC template as in spread 244 appears here before the numbered list.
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

            // Six member rows share one label, and the group-purpose row comes last with sixth
            // value 6.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1243,28,38,0,44,0,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1244,28,38,17,88,1,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1245,28,38,51,88,2,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1246,28,38,68,44,3,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1247,28,38,51,0,4,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1248,28,38,17,0,5,'Co-workers or group members',NULL,247, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1249,28,38,34,44,6,'Overall group purpose',NULL,247, 0,NULL)""")

            // Four numbered cards and four icon rows. The sixth value follows the numbering.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1250,28,38,0,44,0,'You',NULL,248, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1251,28,38,34,0,1,'Your family of origin',NULL,248, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1252,28,38,68,44,2,'Your past',NULL,248, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1253,28,38,34,88,3,'The highest purpose this family has served in your life',NULL,248, 0,NULL)""")

            // Five numbered cards and five icon rows, in sixth-value order 0–4.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1254,28,38,0,44,0,'You',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1255,28,38,68,44,1,'Individual family member such as mother or father',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1256,28,38,34,0,2,'Purpose of the relationship between you',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1257,28,38,34,44,3,'What you have learned from this',NULL,249, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1258,28,38,34,88,4,'Probable future of this relationship',NULL,249, 0,NULL)""")


            // Continuation lines start with tabs, and the closing quote sits on its own line. Both
            // the tabs and the final line break are stored in detail.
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

            // The sixth value follows the numbered list (1–7), not the fourth and fifth values.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1259,28,38,0,132,0,'What you learned about money as a child',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1260,28,38,0,0,1,'Inner guidance about abundance',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1261,28,38,0,44,2,'Your current beliefs about money',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1262,28,38,0,88,3,'Blocks to abundance',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1263,28,38,34,88,4,'Your next best step concerning money',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1264,28,38,68,88,5,'What to expect after you take this step',NULL,250, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1265,28,38,34,132,6,'How to keep abundance flowing in your life',NULL,250, 0,NULL)""")

            // The detail lists the chakras from 7 down to 1. The icon rows are inserted from 1 up,
            // so sixth value 0 is "Your foundation on Earth".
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

            // The fifth value falls by 44 per row, from 264 at sixth value 0 to 0 at sixth value 6
            // (264 − 6 × 44 = 0).
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1266,28,38,0,264,0,'Your foundation on Earth',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1267,28,38,0,220,1,'Money, sex, power; relationships involving these',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1268,28,38,0,176,2,'Self-esteem and personal power',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1269,28,38,0,132,3,'Passion and compassion, true partnership',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1270,28,38,0,88,4,'Communication and self-expression',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1271,28,38,0,44,5,'Intuition and thought',NULL,251, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1272,28,38,0,0,6,'Purpose in life',NULL,251, 0,NULL)""")

            // Seventeen numbered cards give seventeen icon rows, 1273–1289.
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

            // Rows come in pairs, with fourth values 0 and 68 and a shared fifth value. The fifth
            // value drops by 44 per pair: 286, 242, 198, 154, 110, 66, 22.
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
            // The last three rows use fourth value 34, halfway between the paired 0 and 68
            // columns, and take sixth values 14–16 for cards 15–17.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1287,28,38,34,286,14,'Indicates the purpose of your relationship on the most concrete level (place card between first-chakra cards)',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1288,28,38,34,110,15,'Represents the feeling basis for your relationship and how much of a true partnership it is (place card between fourth-chakra cards or heart area)',NULL,252, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1289,28,38,34,0,16,'Represents the spiritual reason why you are both together at this time (place card between seventh-chakra cards)',NULL,252, 0,NULL)""")

            // Four rows, so isUnlock is 0.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1290,28,38,0,22,0,'You now',NULL,253, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1291,28,38,34,0,1,'The health concern',NULL,253, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1292,28,38,68,22,2,'What your inner guidance wants you to know about the condition',NULL,253, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1293,28,38,34,44,3,'What is necessary to heal',NULL,253, 0,NULL)""")

            // Deck 506 lists its thirteen spreads 240–253 at positions 3–16, after the shared
            // three. Spread 12 closes the list at position 17, so the positions run 0–17 without
            // gaps.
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

            // \n, \“ and \A are not escapes in a raw string or in SQL. Each backslash is stored in
            // detail along with the character after it.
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

            // Three rows at fourth values 0, 34 and 68, matching the three-card layout used
            // elsewhere in this migration.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1295,28,38,0,0,0,'',NULL,255, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1296,28,38,34,0,1,'',NULL,255, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1297,28,38,68,0,2,'',NULL,255, 0,NULL)""")

            // Deck 507 gets the shared spreads, its own 254 and 255, then 67 and 12 at positions 5
            // and 6.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 254, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 255, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 67, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (507, 12, 6)")

            // Deck 508 gets no spread created in this migration. Its list uses only ids 1, 2, 3,
            // 67 and 12.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 67, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (508, 12, 4)")

            // Seven cards are described as three, one and three, and the icon rows reuse the
            // seven-position progression of spread 228.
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

            // The rows match spread 228 exactly in their fourth, fifth and sixth values.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1298,28,38,0,66,0,'Represents your past',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1299,28,38,34,44,1,'Represents your past',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1300,28,38,68,22,2,'Represents your past',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1301,28,38,102,0,3,'Represents the present',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1302,28,38,136,22,4,'Represents the future',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1303,28,38,170,44,5,'Represents the future',NULL,256, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1304,28,38,204,66,6,'Represents the future',NULL,256, 0,NULL)""")

            // Deck 509 lists one spread of its own, 256, at position 3.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (509, 256, 3)")

            // The heading and list text keep their source line breaks and blank lines as part of
            // detail.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1305,28,38,0,0,0,'PROVIDES A GENERAL THEME / DESIRE, AND OVERALL ATTITUDE TOWARD YOUR QUESTION OR GENERAL ENERGY OF THE DAY.',NULL,257, 0,NULL)""")

            // Two rows at fifth values 0 and 44 with the same fourth value.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1306,28,38,0,0,0,'TRUTH - Represents the truth of what has happened, or is currently happening. The foundation, or core of the situation.',NULL,258, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1307,28,38,0,44,1,'UNFOLDING - Represents the message for you to take forward to help you to bring the desired outcome into fruition.',NULL,258, 0,NULL)""")

            // Three rows, isUnlock 1.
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

            // Row 1308 sits at fourth value 17, the midpoint of 0 and 34 used by the two rows
            // below it.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1308,28,38,17,0,0,'POWER ANIMAL CARD - Representing the core of the issue at hand',NULL,259, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1309,28,38,0,44,1,'SPIRIT ANIMAL CARD - Representing a positive influence to help move through the energy',NULL,259, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1310,28,38,34,44,2,'SHADOW ANIMAL CARD - Representing a negative influence or fear to acknowledge and heal at this time',NULL,259, 0,NULL)""")

            // Five cards, so isUnlock is 0.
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

            // SPIRIT takes sixth value 0 at the centre pair 34/44. AIR, EARTH, WATER and FIRE
            // follow in the order named in the detail.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1311,28,38,34,44,0,'SPIRIT - Representing your core self / truth / beliefs, or messages from the universe.',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1312,28,38,34,0,1,'AIR - Representing mindset / thought patterns / clarity on what you most need to know right now',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1313,28,38,34,88,2,'EARTH - Representing finances / abundance / work and home / external influences',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1314,28,38,68,44,3,'WATER - Representing relationships / emotional state / communication / lunar influence',NULL,260, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1315,28,38,0,44,4,'FIRE - Representing passion / physical movements / outcomes / manifestations',NULL,260, 0,NULL)""")

            // Deck 510 gets spreads 257–260 at positions 3–6.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 257, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 258, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 259, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (510, 260, 6)")

            // Unindented raw string. Nothing between the quotes is padded, so the text is stored
            // as written.
            db.execSQL("""INSERT INTO "Spread" (spreadId, detail, isUnlock, isSubscribed, expirationDate, name, additionalName) VALUES (
261,
'Shuffle the cards and randomly pick a card whenever you seek guidance. You will be asked to consider the situation from the perspective of your Divine Energy. Then you will be offered a Divine Invitation, a way in which to best address your concern or challenge so as to ensure the best possible outcome and highest degree of personal soul growth. Read the card and then ponder the invitation. Ideally you will feel the wisdom being offered and follow it.',
1,
0,
NULL,
'The Divine Energy - ONE CARD QUICK DRAW',
''
)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1316,28,38,0,0,0,'Whenever you seek guidance',NULL,261, 0,NULL)""")


            // The icon text ends with a trailing space, which is kept in the stored value.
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


            // Three cards, isUnlock 1. The sixth value follows the three "Select a Card" lines.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1318,28,38,0,0,0,'Represents the situation at hand',NULL,263, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1319,28,38,34,0,1,'What’s missing or hidden from view',NULL,263, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1320,28,38,68,0,2,'Symbolizes your soul’s most pressing assignment for now',NULL,263, 0,NULL)""")



            // The detail lists The Present first, and the icon rows follow that order rather than
            // a left-to-right order of the fourth value.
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

            // The Present is at fourth value 68, between The Past at 34 and The Immediate Future
            // at 102. The outer cards sit at 0 and 136, each 68 from the centre.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1321,28,38,68,0,0,'The Present',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1322,28,38,34,30,1,'The Past',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1323,28,38,102,30,2,'The Immediate Future',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1324,28,38,0,60,3,'What you’re failing to see',NULL,264, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1325,28,38,136,60,4,'Long-Term Opportunity',NULL,264, 0,NULL)""")


            // Deck 511 gets spreads 261–264 at positions 3–6.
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

            // The fourth value keeps the 34 step, while the fifth value moves by 15 (45, 30, 15,
            // 0, 15, 30, 45) instead of the 22 used by spreads 228 and 256.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1326,28,38,0,45,0,'Represent the past or the situation that has led up to the current moment. ',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1327,28,38,34,30,1,'Represent the past or the situation that has led up to the current moment. ',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1328,28,38,68,15,2,'Represent the past or the situation that has led up to the current moment. ',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1329,28,38,102,0,3,'Represents the present',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1330,28,38,136,15,4,'Represent the future or the likely outcome.',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1331,28,38,170,30,5,'Represent the future or the likely outcome.',NULL,265, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1332,28,38,204,45,6,'Represent the future or the likely outcome.',NULL,265, 0,NULL)""")

            // Deck 512 lists one spread of its own, 265, at position 3.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (512, 265, 3)")

            // One card, isUnlock 1.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1333,28,38,0,0,0,'Determine the energy you want to focus on that day or a specific question that you would like some direction about.',NULL,266, 0,NULL)""")

            // Three cards, isUnlock 1, with the standard 0/34/68 row layout below.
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

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1334,28,38,0,0,0,'Indicates the past influence that’s bringing energy to the present circumstance.',NULL,267, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1335,28,38,34,0,1,'Describes things as they are currently, both energetically and logistically.',NULL,267, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1336,28,38,68,0,2,'Reveals the potential outcome in the future.',NULL,267, 0,NULL)""")

            // Seven cards, isUnlock 0. The detail defines the order (past column, centre, crossing
            // card, future column), and the sixth value follows it.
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

            // The crossing card, row 1340, is at 40/50, offset from the centre card's 34/44. Every
            // other row keeps the 34/44 grid.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1337,28,38,0,22,0,'Representing the long-ago past',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1338,28,38,0,66,1,'Revealing more recent influences.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1339,28,38,34,44,2,'Represents you or the central situation at this time.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1340,28,38,40,50,3,'Rhe energy that “crosses” you or brings a challenge or lesson to be learned.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1341,28,38,68,0,4,'Represents the beginning steps of your movement from the present into the future.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1342,28,38,68,44,5,'Offers more information on both the process and future potential.',NULL,268, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1343,28,38,68,88,6,'Reveals the ultimate outcome.',NULL,268, 0,NULL)""")

            // Nine cards in three columns of three, isUnlock 0.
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

            // The sixth value is 3 × column + row, with the fourth value giving the column (0, 34,
            // 68) and the fifth the row (0, 44, 88). Row 1348 at 34/44 is 3 × 1 + 1 = 4, the
            // turning point the detail calls Card 5.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1344,28,38,0,0,0,'Revealing information from the far past, perhaps a past life.',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1345,28,38,0,44,1,'Revealing information from the past',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1346,28,38,0,88,2,'Revealing information from the recent past',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1347,28,38,34,0,3,'Represent the influential energies and events occurring in the present',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1348,28,38,34,44,4,'Represents the turning point',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1349,28,38,34,88,5,'Represent the influential energies and events occurring in the present',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1350,28,38,68,0,6,'Reveals the potential of the immediate future',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1351,28,38,68,44,7,'Reveals the potential of the future',NULL,269, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1352,28,38,68,88,8,'Reveals the potential of the future long-range outcomes.',NULL,269, 0,NULL)""")

            // Nine cards: a centre card, then eight placed clockwise, with the last one as the
            // outcome.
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

            // The centre card comes first with sixth value 0. The eight surrounding rows take 1–8,
            // ending with the outcome row at 60/0.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1353,28,38,60,59,0,'Represents you or the issue you’re inquiring about.',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1354,28,38,103,15,1,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1355,28,38,120,59,2,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1356,28,38,103,103,3,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1357,28,38,60,118,4,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1358,28,38,17,103,5,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1359,28,38,0,59,6,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1360,28,38,17,15,7,'Represents the flow or energy around you or the issue',NULL,270, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1361,28,38,60,0,8,'Represents the outcome',NULL,270, 0,NULL)""")

            // The detail leaves the number of rows open, so the icon rows fix the layout at three
            // rows of six.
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

            // The sixth value is 6 × row + column. The fourth value steps by 34 (0 to 170) within
            // a row, and the fifth value is 0, 44 or 88 by row. Row 1371, at 102/44, is 6 × 1 + 3
            // = 9.
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1362,28,38,0,0,0,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1363,28,38,34,0,1,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1364,28,38,68,0,2,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1365,28,38,102,0,3,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1366,28,38,136,0,4,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1367,28,38,170,0,5,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1368,28,38,0,44,6,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1369,28,38,34,44,7,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1370,28,38,68,44,8,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1371,28,38,102,44,9,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1372,28,38,136,44,10,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1373,28,38,170,44,11,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")

            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1374,28,38,0,88,12,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1375,28,38,34,88,13,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1376,28,38,68,88,14,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1377,28,38,102,88,15,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1378,28,38,136,88,16,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")
            db.execSQL("""INSERT INTO "SpreadIconInfo" VALUES (1379,28,38,170,88,17,'Represents the process and potential of your present life, moving forward into the future.',NULL,271, 0,NULL)""")

            // Deck 513 gets spreads 266–271 at positions 3–8.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 3, 2)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 266, 3)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 267, 4)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 268, 5)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 269, 6)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 270, 7)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (513, 271, 8)")

            // Deck 514 gets only the three shared spreads, at positions 0–2.
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (514, 1, 0)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (514, 2, 1)")
            db.execSQL("INSERT INTO DeckSuggestedSpread (deckId, spreadId, position) VALUES (514, 3, 2)")
            // @formatter:on
        }
    }
}
