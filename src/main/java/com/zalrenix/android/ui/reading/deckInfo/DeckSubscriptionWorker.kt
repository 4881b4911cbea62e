/*
 * Background WorkManager job that checks whether one subscribed deck is still accessible. It reads
 * deckId from the input data, loads the deck from the application's repository and, if access is
 * gone, notifies the user, saves the deck as unsubscribed and broadcasts it on the EventBus. It
 * always finishes with success and echoes the deckId it received as output.
 */
package com.zalrenix.android.ui.reading.deckInfo

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalrenix.android.download.NotificationHelper
import com.zalrenix.android.events.DeckHolder
import com.zalrenix.android.platform.ZalrenixApplication
import org.greenrobot.eventbus.EventBus

class DeckSubscriptionWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        // -1 marks a missing id; the output still carries it and the checks below are skipped.
        val deckId = inputData.getInt("deckId", -1)
        val outputData = Data.Builder()
            .putInt("deckId", deckId)
            .build()

        if (deckId != -1) {
            val deckRepository = ZalrenixApplication.fromContext(applicationContext).deckRepository
            val deck = deckRepository.getById(deckId)

            // Notification, repository save and event post happen in this order, so listeners
            // receive a deck already stored as unsubscribed.
            if (!deck.isAccessible) {
                // Deck is no longer accessible. Notify user.
                NotificationHelper.showExpiredNotification(applicationContext,
                    isCategory = true,
                    id = deckId
                )
                deck.isSubscribed = false
                deckRepository.insert(deck)
                EventBus.getDefault().post(DeckHolder(deck))
            }
        }

        return Result.success(outputData)
    }
}
