/*
 * Gives a deck suggested spread the next id, one above the repository's current maximum, and
 * inserts it on the IO dispatcher. Then it calls onDone.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.DeckSuggestedSpread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertDeckSuggestedSpreadTask(
    private val onDone: () -> Unit,
    private val suggestedSpread: DeckSuggestedSpread,
    private val model: ReadingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // With maxId 7, for example, the new row gets id 8.
            suggestedSpread.id = model.deckSuggestedSpreadRepository.maxId() + 1
            model.deckSuggestedSpreadRepository.insert(suggestedSpread)
        }
        onDone()
    }
}
