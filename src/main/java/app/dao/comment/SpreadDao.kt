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

    @Query ("delete from _spreads where spreadId = :spreadId")
    abstract fun deleteSpread(spreadId: Int)

    @Query ("select COUNT(*) from _spreads")
    abstract fun getSpreadCount(): Int

    @Query ("select * from _spreads where spreadId = :spreadId")
    /**
     * Returns null when no spread has this id.
     */
    abstract fun getSpread(spreadId: Int): SpreadEntity?

    @Query ("select * from _spreads order by spreadId")
    /**
     * Sorted by spreadId, so callers get a stable order.
     */
    abstract fun getAllSpreads(): List<SpreadEntity>
}
