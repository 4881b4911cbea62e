package app.dao.comment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.SpreadEntity

@Dao
abstract class SpreadDao: BaseDao<SpreadEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSpread(spread: SpreadEntity): Long

    @Query ("DELETE FROM Spread WHERE spreadId LIKE :spreadId")
    abstract fun deleteSpread(spreadId: Int)

    @Query ("SELECT spreadId FROM Spread ORDER BY spreadId DESC LIMIT 1")
    /**
     * The highest spread id in use, not a count.
     */
    abstract fun getMaxSpreadId(): Int

    @Query ("SELECT * FROM Spread WHERE spreadId LIKE :spreadId")
    /**
     * Returns null when no spread has this id.
     */
    abstract fun getSpread(spreadId: Int): SpreadEntity?

    @Query ("SELECT * FROM Spread ORDER BY spreadId DESC")
    /**
     * Sorted by spreadId, highest first, so callers get a stable order.
     */
    abstract fun getAllSpreads(): List<SpreadEntity>
}
