/*
 * Room queries for the History table: inserting, updating and deleting whole rows, listing them,
 * and changing the stored comment or question of one row by its id.
 */
package app.dao.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.dao.BaseDao
import com.zalrenix.base.entity.HistoryEntity

@Dao
abstract class HistoryDao: BaseDao<HistoryEntity> {
    /**
     * REPLACE swaps out an existing row that has the same primary key, and the call returns the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(history: HistoryEntity): Long

    @Update
    abstract fun update(history: HistoryEntity)

    @Delete
    abstract fun delete(history: HistoryEntity)

    /**
     * Highest historyId first.
     */
    @Query ("SELECT * FROM History ORDER BY historyId DESC")
    abstract fun getAllHistory(): List<HistoryEntity>

    /**
     * The query has no ORDER BY, so it does not fix the order of the rows.
     */
    @Query ("SELECT * FROM History WHERE spreadId LIKE :spreadId")
    abstract fun getBySpreadId(spreadId: Int): List<HistoryEntity>

    @Query ("SELECT * FROM History WHERE historyId LIKE :historyId")
    abstract fun getHistory(historyId: Int): HistoryEntity?

    @Query ("UPDATE History SET commentTemp = :commentTemp WHERE historyId LIKE :historyId")
    /**
     * Changes only the commentTemp column and leaves the other columns of the row as they are.
     */
    abstract fun updateCommentTemp(historyId: Int, commentTemp: String)

    @Query ("UPDATE History SET question = :question WHERE historyId LIKE :historyId")
    abstract fun updateQuestion(historyId: Int, question: String)

}
