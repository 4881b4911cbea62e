package app.dao.decksuggestedspread

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.DeckSuggestedSpread2

@Dao
abstract class DeckSuggestedSpreadDao: BaseDao<DeckSuggestedSpread2> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(suggestedSpread: DeckSuggestedSpread2): Long

    @Query ("update _pSpreads set pos = :order where pSpreadId = :progressId")
    /**
     * Sets the pos ordering column, not a progress amount.
     */
    abstract fun setProgress(progressId: Int, order: Int)

    @Query ("delete from _pSpreads where pSpreadId = :progressId")
    abstract fun deleteProgress(progressId: Int)

    @Query ("select * from _pSpreads where deckCategoryId = :deckCategoryId order by pos")
    abstract fun getProgressList(deckCategoryId: Int): List<DeckSuggestedSpread2>

    @Query ("select COUNT(*) from _pSpreads")
    /**
     * Counts rows across every deckCategoryId.
     */
    abstract fun getProgressCount(): Int

    @Query ("update _pSpreads set pos = pos + :range where deckCategoryId = :deckCategoryId AND pos > :pos")
    /**
     * Shifts rows with pos strictly greater than pos. The row at pos itself keeps its value, and a
     * negative range closes a gap.
     */
    abstract fun setProgressRange(deckCategoryId: Int, pos: Int, range: Int)
}
