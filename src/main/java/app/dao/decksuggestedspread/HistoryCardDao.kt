package app.dao.decksuggestedspread

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.HistoryCard2

@Dao
abstract class HistoryCardDao: BaseDao<HistoryCard2> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(card: HistoryCard2): Long

    @Query ("delete from _pCards where pCardId = :pCardId")
    /**
     * Deletes one card. The history row it belongs to stays.
     */
    abstract fun deleteHistoryCard(pCardId: Int)

    @Query ("select * from _pCards where historyId = :historyId order by pos")
    /**
     * Returns one history's cards in pos order.
     */
    abstract fun getHistoryCards(historyId: Int): List<HistoryCard2>

    @Query ("update _pCards set comments = :comments where pCardId = :pCardId")
    abstract fun setHistoryCardText(pCardId: Int, comments: String)

}
