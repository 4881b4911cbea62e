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
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(history: HistoryEntity): Long

    @Update
    abstract fun update(history: HistoryEntity)

    @Delete
    abstract fun delete(history: HistoryEntity)

    @Query ("select * from _history")
    abstract fun getAllHistory(): List<HistoryEntity>

    @Query ("select * from _history " +
            "where historyId IN (select historyId from _pCards where cardId = :cardId) " +
            "order by historyId desc")
    /**
     * Finds each history that holds this card in _pCards. IN returns a history only once even if
     * the card appears in it twice. Highest historyId comes first.
     */
    abstract fun getHistoryByCard(cardId: Int): List<HistoryEntity>

    @Query ("select * from _history where historyId = :historyId")
    /**
     * Returns null when no row matches.
     */
    abstract fun getHistory(historyId: Int): HistoryEntity?

    @Query ("update _history set commentTemp = :note where historyId = :historyId")
    /**
     * The note is stored in the commentTemp column.
     */
    abstract fun setHistoryNote(historyId: Int, note: String)

    @Query ("update _history set question = :text where historyId = :historyId")
    /**
     * The text is stored in the question column.
     */
    abstract fun setHistoryText(historyId: Int, text: String)

}
