package com.zalrenix.android.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * This is a plain INSERT with a fixed deckId, and it runs only on the step from version
         * 20. Both position columns get the same value.
         */
        private fun SupportSQLiteDatabase.insertDefaultDeck() = execSQL(
            """
                INSERT INTO Deck (deckId, position, positionMyDeck, enableReversed) VALUES ('1091', 87, 87, 0)
            """.trimIndent()
        )

        /**
         * Every statement matches one fixed id. An id with no row changes nothing and raises no
         * error, so the migration still completes.
         */
        private fun SupportSQLiteDatabase.updateSpreadsAndIcons() = run {
            // Spread
            execSQL("UPDATE \"Spread\" SET isUnlock = 0 WHERE spreadId = 225")
            execSQL("UPDATE \"Spread\" SET isUnlock = 0 WHERE spreadId = 222")
            // In a Kotlin string "\n" is a real newline, so the stored detail keeps each line
            // break together with the indentation spaces that follow it.
            execSQL("UPDATE \"Spread\" SET detail = 'Shuffle the deck, then draw 6 cards and place them from left to right face up. Make sure you take this reading slowly, and really ponder on each card that shows up.\n        Ask:\n        Card 1 – What area do I most need to focus on?\n        Card 2 – What am I denying?\n        Card 3 – What would help me move forward (if it was something I understood and embraced)?\n        Card 4 – What is the next step that I need to take?\n        Card 5 – What could be a challenge in taking this step?\n        Card 6 – What could be the blessing of taking this step?\n        ' WHERE spreadId = 225")
            execSQL("UPDATE \"Spread\" SET additionalName = '' WHERE spreadId = 225")
            execSQL("UPDATE \"Spread\" SET name = 'The Garden Gate' WHERE spreadId = 108")
            // The apostrophe in "don’t" is the typographic ’, which does not end the SQL literal.
            // A plain ' here would have to be doubled to ''.
            execSQL("UPDATE \"Spread\" SET detail = 'This is a general spread that you can use when you don’t have a question but would like to do a general outlook reading for a period of time that you select as you shuffle the cards. I would suggest a month. \n                \n                Card 1: The energies from the past that are still going to affect this month.\n                Card 2: Attitudes and energies you will bring into this time.\n                Card 3: Energies of others coming into this month.\n                Card 4: Challenges of the month.\n                Card 5: Lessons of the month.\n                Card 6: Actions and things you should focus on this month. \n                Card 7: Gifts of this month. \n                Card 8: The possible outcome of this month.' WHERE spreadId = 108")

            // SpreadIconInfo
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The energies from the past that are still going to affect this month.' WHERE iconId = 547")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Attitudes and energies you will bring into this time.' WHERE iconId = 548")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Energies of others coming into this month.' WHERE iconId = 549")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Challenges of the month.' WHERE iconId = 550")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Lessons of the month.' WHERE iconId = 551")
            // The trailing space copies the text after card 6 in the detail of spread 108. Icon
            // 553 keeps the same trailing space for card 7.
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Actions and things you should focus on this month. ' WHERE iconId = 552")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Gifts of this month. ' WHERE iconId = 553")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The possible outcome of this month.' WHERE iconId = 554")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'The Moon: Describes the very heart of the situation, where you are and perhaps who you are.' WHERE iconId = 678")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Protection: This is where you will find the tools to offer present protection.' WHERE iconId = 679")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Blocking: What may be hindering your plans or progress.' WHERE iconId = 680")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Release: What you may need to let go of, or give up, in order to move forward.' WHERE iconId = 681")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Action: Indicates actions to move forward so you may achieve the outcome you are seeking.' WHERE iconId = 682")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Learn: What you need to find out or educate yourself about to help gain clarity.' WHERE iconId = 683")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Outcome: This card will help you explore what might be the current, possible outcome.' WHERE iconId = 684")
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
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Root - We are connected to our ancestors and to planet Earth through our root chakra. This position is a measure of our trust in the world, and is linked to our most primal survival instincts. Do we trust the world to provide adequately for our needs? How do we behave under stressful conditions? What aspects of material life do we struggle with?' WHERE iconId = 963")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Sacral - We are connected to our sexuality and our aggression through our sacral chakra. This position is a measure of our ability to control ourselves when confronting our deepest emotional issues. What kind of relationships do we have with intimate such as lovers, family members, and friends?' WHERE iconId = 964")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Solar Plexus - We are connected to our personal power through our solar plexus chakra. This position measures our degree of empowerment, a combination of elements such as charisma, mental plane intelligence, and the ability to make change in the world. What kind of relationships do we have with people in authority over us? How do we express mastery in our lives and livelihood?' WHERE iconId = 965")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Heart - We are emotionally connected to other beings through our heart chakras. This position measures our abilities to give and receive love. How do we live our lives in relation to others? Are we compassionate towards others, or hard-hearted? Are we out for Number One, or can we love others unconditionally without judgement?' WHERE iconId = 966")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Throat - We connect with others through our voices, produced in our throats. This position measures our ability to communicate. Are we able to speak our own truth? When should we sit back and listen? Who or what motivates us to speak out?' WHERE iconId = 967")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Third Eye - We are connected to the etheric realms through the third eye and crown chakras. The third eye position measures our astral sight, our mantic abilities, our imagination, and our creativity. How can we expand our imaginations and increase our creativity?' WHERE iconId = 968")
            execSQL("UPDATE \"SpreadIconInfo\" SET iconName = 'Crown - We are connected to our higher selves and beyond through our crown chakras. The crown chakra measures our spirituality, our degree of wisdom, our ability to access our higher selves, and how we relate to the divine. What obstacles are preventing us from fully connecting to our higher selves? What would help us develop a deeper, more emotionally satisfying spiritual life?' WHERE iconId = 969")
        }

        private fun SupportSQLiteDatabase.addIsUnlockColumns() = run {
            // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given. Every
            // existing row gets 0, and so does any later insert that leaves the column out.
            execSQL("ALTER TABLE History ADD isUnlock INTEGER NOT NULL DEFAULT 0")
            execSQL("ALTER TABLE HistoryCard ADD isUnlock INTEGER NOT NULL DEFAULT 0")
            // These updates must come after both ALTERs, since the column does not exist before
            // them. They mark every history row stored at upgrade time as unlocked, so only rows
            // written after the migration start at 0.
            execSQL("UPDATE \"History\" SET isUnlock = 1")
            execSQL("UPDATE \"HistoryCard\" SET isUnlock = 1")
        }

        /**
         * Each Migration covers exactly one version step. Room chains them by start and end
         * version, so a database at 20 runs 20→21, 21→22 and 22→23 in that order.
         */
        private val MIGRATION_20_21: Migration = object : Migration(20, 21) { override fun migrate(database: SupportSQLiteDatabase) = database.insertDefaultDeck() }

        private val MIGRATION_21_22: Migration = object : Migration(21, 22) { override fun migrate(database: SupportSQLiteDatabase) = database.updateSpreadsAndIcons() }

        /**
         * Room checks the migrated schema against the schema it generated, so the type and NOT
         * NULL of these added columns must match how isUnlock is declared for History and
         * HistoryCard.
         */
        private val MIGRATION_22_23: Migration = object : Migration(22, 23) { override fun migrate(database: SupportSQLiteDatabase) = database.addIsUnlockColumns() }
    }
}
