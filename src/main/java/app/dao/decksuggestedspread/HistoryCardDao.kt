package app.dao.decksuggestedspread

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.HistoryCardEntity

@Dao
abstract class HistoryCardDao: BaseDao<HistoryCardEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(card: HistoryCardEntity): Long

    @Query ("DELETE FROM HistoryCard WHERE historyId LIKE :historyId")
    /**
     * Deletes every card of one history. The history row stays.
     */
    abstract fun deleteByHistoryId(historyId: Int)

    @Query ("SELECT * FROM HistoryCard WHERE historyId LIKE :historyId")
    /**
     * Returns one history's cards in the order they were saved.
     */
    abstract fun getByHistoryId(historyId: Int): List<HistoryCardEntity>

    @Query ("UPDATE HistoryCard SET commentTemp = :commentTemp WHERE historyCardId LIKE :historyCardId")
    abstract fun updateCommentTemp(historyCardId: Int, commentTemp: String)

}
