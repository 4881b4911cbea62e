/*
 * Returns the history cards of the view model's current history, or an empty list when there is no
 * history or history id.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.HistoryCard
import kotlinx.coroutines.CoroutineScope

internal class GetHistoryCardsLambda(private val model: ReadingViewModel) : suspend (CoroutineScope) -> List<HistoryCard> {
    override suspend fun invoke(scope: CoroutineScope): List<HistoryCard> {
        return model.history?.historyId?.let {
            model.historyCardRepository.getByHistoryId(it)
        } ?: mutableListOf()
    }

}
