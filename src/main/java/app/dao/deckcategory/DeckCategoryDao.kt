/*
 * Declares the Room operations on DeckCategory rows, each linking one deck to one category with a
 * position. Rows are addressed by the pair of categoryId and deckId, or by categoryId alone.
 */
package app.dao.deckcategory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.DeckCategory2

@Dao
abstract class DeckCategoryDao: BaseDao<DeckCategory2> {
    /**
     * A row that clashes with a stored one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(deckCategory: DeckCategory2): Long

    /**
     * Removes a single deck from a single category. The deck row itself is not touched.
     */
    @Query ("DELETE FROM DeckCategory WHERE categoryId LIKE :categoryId AND deckId LIKE :deckId")
    abstract fun deleteByCategoryAndDeck(categoryId: Int, deckId: Int)

    /**
     * Removes every deck link of the category in one statement. A category with no links deletes
     * nothing.
     */
    @Query ("DELETE FROM DeckCategory WHERE categoryId LIKE :categoryId")
    abstract fun deleteByCategoryId(categoryId: Int)

    /**
     * The highest position comes first, and an empty category gives an empty list.
     */
    @Query ("SELECT * FROM DeckCategory WHERE categoryId LIKE :categoryId ORDER BY position DESC")
    abstract fun getByCategoryId(categoryId: Int): List<DeckCategory2>

    @Query ("UPDATE DeckCategory SET position = :position WHERE categoryId LIKE :categoryId AND deckId LIKE :deckId")
    /**
     * Changes the order of one deck inside one category. A pair with no stored link changes
     * nothing.
     */
    abstract fun updatePosition(categoryId: Int, deckId: Int, position: Int)
}
