package app.dao.spread

import androidx.lifecycle.LiveData
import com.zalrenix.base.entity.SubscriptionEntity
import app.dao.BaseDao

abstract class BaseEntityRepository : BaseDao<SubscriptionEntity> {

    abstract fun refresh()


    /**
     * Emits the stored subscription rows as LiveData, so observers receive each updated list.
     */
    abstract fun observeEntities(): LiveData<List<SubscriptionEntity>>
}
