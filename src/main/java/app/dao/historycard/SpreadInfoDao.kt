/*
 * Room queries for the SpreadIconInfo table, which holds the icon rows of each spread: bulk
 * insert, deleting and listing by spread, and finding the highest icon id.
 */
package app.dao.historycard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.SpreadInfoEntity

@Dao
abstract class SpreadInfoDao: BaseDao<SpreadInfoEntity> {
    /**
     * REPLACE overwrites any row that has the same primary key, so saving a list again updates
     * those rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<@JvmWildcard SpreadInfoEntity>)

    /**
     * Removes every icon row that belongs to the spread.
     */
    @Query ("DELETE FROM SpreadIconInfo WHERE spreadId LIKE :spreadId")
    abstract fun deleteBySpreadId(spreadId: Int)

    @Query ("SELECT iconId FROM SpreadIconInfo ORDER BY iconId DESC LIMIT 1")
    /**
     * The highest icon id in use, not a count.
     */
    abstract fun getMaxIconId(): Int

    /**
     * The query has no ORDER BY, so it does not fix the order of the rows.
     */
    @Query ("SELECT * FROM SpreadIconInfo WHERE spreadId LIKE :spreadId")
    abstract fun getSpreadInfos(spreadId: Int): List<SpreadInfoEntity>
}
