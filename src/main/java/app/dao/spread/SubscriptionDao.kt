/*
 * Room access to the Subscription table. Rows are written in bulk with replace on conflict and
 * cleared all at once, and the table is read back as observable LiveData.
 */
package app.dao.spread

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalrenix.base.entity.SubscriptionEntity
import app.dao.BaseDao

@Dao
abstract class SubscriptionDao : BaseDao<SubscriptionEntity> {

    /**
     * A row whose primary key is already stored is overwritten, so inserting the same list twice
     * leaves one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<@JvmWildcard SubscriptionEntity>)

    @Query("DELETE FROM Subscription")
    abstract fun deleteAll()


    /**
     * Emits the stored subscription rows as LiveData, so observers receive each updated list.
     */
    @Query("SELECT * FROM Subscription")
    abstract fun getAll(): LiveData<List<SubscriptionEntity>>
}
