/*
 * Forwards subscription calls to DeckStore on a pool of three threads, and exposes its history
 * list and loading flag as LiveData. Every task locks the WebDataSource class object, so at most
 * one store call runs at a time, even when several tasks are waiting. The order of those calls
 * need not match the order they were made in. The methods return at once without a result, so
 * callers see outcomes through subscriptions and isLoading.
 */
package com.zalrenix.android.repository.web

import androidx.lifecycle.LiveData
import com.zalrenix.android.repository.DeckStore
import com.zalrenix.base.entity.Subscription
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebDataSource @Inject constructor(private val serverFunctions: DeckStore) {
    private val executor: Executor = Executors.newFixedThreadPool(3)
    val subscriptions: LiveData<List<Subscription>> = serverFunctions.historyList
    val isLoading: LiveData<Boolean>
        get() = serverFunctions.isLoading

    fun cancelInstance(instanceId: String) {
        executor.execute {
            synchronized(WebDataSource::class.java) {
                serverFunctions.deleteHistory(instanceId)
            }
        }
    }

    fun consumePurchase(accountId: String, sku: String, purchaseToken: String) {
        executor.execute {
            synchronized(WebDataSource::class.java) {
                serverFunctions.saveNote(
                    accountId, sku, purchaseToken
                )
            }
        }
    }

    fun registerPurchase(accountId: String, sku: String, purchaseToken: String) {
        executor.execute {
            synchronized(WebDataSource::class.java) {
                serverFunctions.addNote(
                    accountId, sku, purchaseToken
                )
            }
        }
    }

    fun refresh() {
        executor.execute {
            synchronized(WebDataSource::class.java) {
                serverFunctions.refresh()
            }
        }
    }
}
