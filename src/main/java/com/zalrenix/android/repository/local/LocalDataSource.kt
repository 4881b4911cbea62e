/*
 * Stores subscriptions in the app database and exposes them as LiveData, mapped from records to
 * plain entities. All writes go through one single-thread executor, so replaceSubscriptions calls
 * run one at a time in call order. Each call deletes every row and inserts the new list inside one
 * transaction, so the delete and the insert commit together. clear is the same replacement with an
 * empty list.
 */
package com.zalrenix.android.repository.local

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.dao.spread.toPlainEntity
import app.dao.spread.toRecord
import com.zalrenix.android.local.AppDatabase
import com.zalrenix.base.entity.Subscription
import com.zalrenix.base.entity.SubscriptionEntity
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalDataSource @Inject constructor(private val appDatabase: AppDatabase) {
    private val executor: Executor = Executors.newSingleThreadExecutor()
    val subscriptions: LiveData<List<Subscription>>

    init {
        val data = Transformations.map(
            appDatabase.getSubscriptionDao().getAll(),
            SubscriptionMapper()
        )
        subscriptions = data
    }

    fun clear() {
        replaceSubscriptions(emptyList())
    }

    fun replaceSubscriptions(subscriptions: List<Subscription>) {
        executor.execute {
            appDatabase.runInTransaction(Runnable {
                appDatabase.getSubscriptionDao().deleteAll()
                appDatabase.getSubscriptionDao()
                    .insertAll(subscriptions.map { it.toRecord() })
            })
        }
    }

    private class SubscriptionMapper : Function<List<SubscriptionEntity>, List<Subscription>> {
        override fun apply(listRecords: List<SubscriptionEntity>): List<Subscription> {
            // The mapping runs on every emission, so each database change produces new
            // Subscription objects.
            return listRecords.map { it.toPlainEntity() }
        }
    }
}
