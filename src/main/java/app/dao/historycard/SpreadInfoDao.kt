package app.dao.historycard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.SpreadInfoEntity

@Dao
abstract class SpreadInfoDao: BaseDao<SpreadInfoEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<@JvmWildcard SpreadInfoEntity>)

    @Query ("delete from _spreadIcons where iconId = :iconId")
    abstract fun deleteSpreadInfo(iconId: Int)

    @Query ("select COUNT(*) from _spreadIcons")
    /**
     * Counts icons across every spread.
     */
    abstract fun getSpreadInfoCount(): Int

    @Query ("select * from _spreadIcons where spreadId = :spreadId order by iconIndex")
    /**
     * Returns one spread's icons in iconIndex order.
     */
    abstract fun getSpreadInfos(spreadId: Int): List<SpreadInfoEntity>
}
