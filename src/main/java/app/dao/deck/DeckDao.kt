package app.dao.deck

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.dao.BaseDao
import com.zalrenix.base.entity.Deck2

/**
 * Room generates this DAO. A card is "active" when status = 1 and "pending" when status = 0.
 */
@Dao
abstract class DeckDao: BaseDao<Deck2> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(deck: Deck2): Long

    @Update
    abstract fun updateDeck(deck: Deck2)

    @Query ("select * from _cards where cardId = :cardId")
    /**
     * Returns null when no row has this cardId.
     */
    abstract fun getCard(cardId: Int): Deck2?

    @Query ("select * from _cards")
    abstract fun getAllCards(): List<Deck2>

    @Query ("select * from _cards where status = 1 order by priority")
    /**
     * Only cards with status 1, sorted by ascending priority.
     */
    abstract fun getActiveCards(): List<Deck2>

    @Query ("select * from _cards where status = 0")
    abstract fun getPendingCards(): List<Deck2>

    @Query ("delete from _cards where cardId = :cardId")
    /**
     * Deletes the row for good, unlike removeCard, which only changes status.
     */
    abstract fun deleteCard(cardId: Int)

    @Query ("update _cards set status = :status where cardId = :cardId")
    /**
     * Changing status moves a card between getActiveCards (1) and getPendingCards (0).
     */
    abstract fun setStatus(cardId: Int, status: Int)

    @Query ("update _cards set flag = :flag where cardId = :cardId")
    abstract fun setFlag(cardId: Int, flag: Int)

    @Query ("update _cards set isFavorite = :favorite where cardId = :cardId")
    /**
     * SQLite has no boolean type, so Room stores this as 0 or 1.
     */
    abstract fun setFavorite(cardId: Int, favorite: Boolean)

    @Query ("update _cards set reversed = :reversed where cardId = :cardId")
    abstract fun setReversed(cardId: Int, reversed: Boolean)

    @Query ("update _cards set status = 0 where cardId = :cardId")
    /**
     * Keeps the row and sets status to 0, so the card leaves getActiveCards and shows up in
     * getPendingCards.
     */
    abstract fun removeCard(cardId: Int)

    @Query ("update _cards set level = :level where cardId = :cardId")
    abstract fun setLevel(cardId: Int, level: Int)

    @Query ("update _cards set count = :count where cardId = :cardId")
    abstract fun setCount(cardId: Int, count: Int)

    @Query ("update _cards set rating = :rating where cardId = :cardId")
    abstract fun setRating(cardId: Int, rating: Int)

    @Query ("update _cards set priority = :priority where cardId = :cardId")
    abstract fun setPriority(cardId: Int, priority: Int)

    @Query ("update _cards set timestamp = :timestamp where cardId = :cardId")
    abstract fun setTimestamp(cardId: Int, timestamp: Long)

    @Query ("update _cards set sortIndex = :sortIndex where cardId = :cardId")
    abstract fun setSortIndex(cardId: Int, sortIndex: Int)

    @Query ("update _cards set groupId = :groupId where cardId = :cardId")
    abstract fun setGroupId(cardId: Int, groupId: Int)

    @Query ("update _cards set parentId = :parentId where cardId = :cardId")
    abstract fun setParentId(cardId: Int, parentId: Int)
}
