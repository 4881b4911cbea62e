/*
 * Declares the Room operations on DeckSuggestedSpread rows, each linking a deck to a spread with a
 * position. Reads go by deckId, and deletes go by the deck and spread pair or by spreadId alone.
 */
package app.dao.decksuggestedspread

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.DeckSuggestedSpreadEntity

@Dao
abstract class DeckSuggestedSpreadDao: BaseDao<DeckSuggestedSpreadEntity> {
    /**
     * A clashing row is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(suggestedSpread: DeckSuggestedSpreadEntity): Long

    /**
     * Removes one suggestion of one spread for one deck.
     */
    @Query ("DELETE FROM DeckSuggestedSpread WHERE deckId LIKE :deckId AND spreadId LIKE :spreadId")
    abstract fun deleteByDeckAndSpread(deckId: Int, spreadId: Int)

    @Query ("DELETE FROM DeckSuggestedSpread WHERE spreadId LIKE :spreadId")
    /**
     * Removes the spread from the suggestions of every deck.
     */
    abstract fun deleteBySpreadId(spreadId: Int)

    @Query ("SELECT * FROM DeckSuggestedSpread WHERE deckId LIKE :deckId ORDER BY position DESC")
    /**
     * The highest position comes first. A deck with no suggestions gives an empty list.
     */
    abstract fun getByDeckId(deckId: Int): List<DeckSuggestedSpreadEntity>

    @Query ("SELECT deckSuggestedSpreadId FROM DeckSuggestedSpread ORDER BY deckSuggestedSpreadId DESC LIMIT 1")
    /**
     * The highest id in use, not a count.
     */
    abstract fun getMaxId(): Int

    @Query ("UPDATE DeckSuggestedSpread SET position = :position WHERE deckId LIKE :deckId AND spreadId LIKE :spreadId")
    /**
     * Reorders one suggestion. A pair that is not stored changes nothing.
     */
    abstract fun updatePosition(deckId: Int, spreadId: Int, position: Int)
}
