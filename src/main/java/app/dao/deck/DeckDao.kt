/*
 * Declares the Room queries for the Deck table. The read queries order decks by position, highest
 * first. Each setter rewrites one column of the deck whose deckId matches. Int flags are stored
 * exactly as passed, while toDeck counts only 1 as true.
 */
package app.dao.deck

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.dao.BaseDao
import com.zalrenix.base.entity.DeckEntity

/**
 * Room generates this DAO. DeckDaoImpl, checked in, holds the SQL that runs.
 */
@Dao
abstract class DeckDao: BaseDao<DeckEntity> {
    /**
     * A deck whose deckId is already stored is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(deck: DeckEntity): Long

    /**
     * Matches the row on the entity's primary key. A deck that is not stored changes nothing.
     */
    @Update
    abstract fun updateDeck(deck: DeckEntity)

    /**
     * The int argument is compared through LIKE as text, so 4 matches a stored "4" but not "14".
     */
    @Query ("SELECT * FROM Deck WHERE deckId LIKE :deckId")
    /**
     * Returns null when no row has this deckId.
     */
    abstract fun getDeck(deckId: Int): DeckEntity?

    @Query ("SELECT * FROM Deck ORDER BY position DESC")
    abstract fun getAllDecks(): List<DeckEntity>

    /**
     * LIKE compares text forms, so both the integer 1 and the text "1" that toRecord writes for
     * isSpecial match.
     */
    @Query ("SELECT * FROM Deck WHERE isSpecial LIKE 1 AND downloaded LIKE 1 ORDER BY position DESC")
    abstract fun getSpecialDownloadedDecks(): List<DeckEntity>

    @Query ("select * from _cards where status = 0")
    abstract fun getPendingCards(): List<DeckEntity>

    @Query ("delete from _cards where cardId = :cardId")
    /**
     * Deletes the row for good, unlike removeCard, which only changes status.
     */
    abstract fun deleteCard(cardId: Int)

    /**
     * The value is stored as given. Passing 2, for example, stores 2, which toDeck reads as false.
     */
    @Query ("UPDATE Deck SET isCardOfTheDay = :isCardOfTheDay WHERE deckId LIKE :deckId")
    abstract fun setIsCardOfTheDay(deckId: Int, isCardOfTheDay: Int)

    /**
     * Same form as setIsCardOfTheDay: toDeck reads back only a stored 1 as downloaded.
     */
    @Query ("UPDATE Deck SET downloaded = :downloaded WHERE deckId LIKE :deckId")
    abstract fun setDownloaded(deckId: Int, downloaded: Int)

    @Query ("update _cards set isFavorite = :favorite where cardId = :cardId")
    /**
     * SQLite has no boolean type, so Room stores this as 0 or 1.
     */
    abstract fun setFavorite(cardId: Int, favorite: Boolean)

    @Query ("UPDATE Deck SET isSpecial = :isSpecial WHERE deckId LIKE :deckId")
    /**
     * Room stores the Boolean as 1 or 0, and the LIKE 1 filter in getSpecialDownloadedDecks
     * matches 1.
     */
    abstract fun setIsSpecial(deckId: Int, isSpecial: Boolean)

    @Query ("update _cards set status = 0 where cardId = :cardId")
    /**
     * Keeps the row and sets status to 0, so the card leaves getSpecialDownloadedDecks and shows up
     * in getPendingCards.
     */
    abstract fun removeCard(cardId: Int)

    /**
     * Stores the raw value that DrawFrom.fromValue decodes in toDeck.
     */
    @Query ("UPDATE Deck SET drawFrom = :drawFrom WHERE deckId LIKE :deckId")
    abstract fun setDrawFrom(deckId: Int, drawFrom: Int)

    /**
     * Stores the raw value that CardMode.fromValue decodes in toDeck.
     */
    @Query ("UPDATE Deck SET fullScreenCardsShow = :fullScreenCardsShow WHERE deckId LIKE :deckId")
    abstract fun setFullScreenCardsShow(deckId: Int, fullScreenCardsShow: Int)

    @Query ("UPDATE Deck SET isDrawCardsFaceUp = :isDrawCardsFaceUp WHERE deckId LIKE :deckId")
    abstract fun setIsDrawCardsFaceUp(deckId: Int, isDrawCardsFaceUp: Int)

    @Query ("UPDATE Deck SET isUseMajorsOnly = :isUseMajorsOnly WHERE deckId LIKE :deckId")
    abstract fun setIsUseMajorsOnly(deckId: Int, isUseMajorsOnly: Int)

    @Query ("UPDATE Deck SET lastUsedDay = :lastUsedDay WHERE deckId LIKE :deckId")
    /**
     * Stored as a Long. toDeck turns a missing value into 0.
     */
    abstract fun setLastUsedDay(deckId: Int, lastUsedDay: Long)

    @Query ("UPDATE Deck SET position = :position WHERE deckId LIKE :deckId")
    /**
     * Changes where the deck appears in getAllDecks and getSpecialDownloadedDecks, which sort on
     * position, highest first.
     */
    abstract fun setPosition(deckId: Int, position: Int)

    @Query ("UPDATE Deck SET positionMyDeck = :positionMyDeck WHERE deckId LIKE :deckId")
    abstract fun setPositionMyDeck(deckId: Int, positionMyDeck: Int)

    @Query ("UPDATE Deck SET significator = :significator WHERE deckId LIKE :deckId")
    abstract fun setSignificator(deckId: Int, significator: Int)
}
