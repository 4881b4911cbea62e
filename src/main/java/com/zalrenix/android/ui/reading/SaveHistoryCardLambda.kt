/*
 * Attaches a card to the view model's current history, inserts it and stores the generated card id
 * on the card. It does nothing without a history id.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.HistoryCard
import kotlinx.coroutines.CoroutineScope

internal class SaveHistoryCardLambda(
    private val model: ReadingViewModel,
    private val card: HistoryCard
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.history?.historyId?.let {
            card.historyId = it
            card.historyCardId =
                model.historyCardRepository.insert(card)
        }
    }
}
