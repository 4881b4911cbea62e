/*
 * Inserts a history record and stores its new id on the entity and on the view model. It then
 * attaches the spread with its icons and inserts every pending history card under that id.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.History
import kotlinx.coroutines.CoroutineScope

internal class CreateHistoryLambda(
    private val model: ReadingViewModel,
    private val history: History
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id returned by insert is narrowed to Int before being shared with the history and
        // its cards.
        val historyId = model.historyRepository.insert(history).toInt()
        history.historyId = historyId
        model.history = history
        model.history?.let { current ->
            val spread = model.spreadRepository.getById(history.spreadId)
            spread.icons = model.spreadInfoRepository.getIcons(history.spreadId)
            current.spread = spread
            model.historyCards.forEach { card ->
                card.historyId = historyId
                card.historyCardId = model.historyCardRepository.insert(card)
            }
        }
    }
}
