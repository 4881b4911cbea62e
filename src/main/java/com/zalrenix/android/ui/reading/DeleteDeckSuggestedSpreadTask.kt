/*
 * Removes the suggested-spread link for one deck and spread pair on the IO dispatcher, then calls
 * onDone.
 */
package com.zalrenix.android.ui.reading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteDeckSuggestedSpreadTask(
    private val onDone: () -> Unit,
    private val model: ReadingViewModel,
    private val deckId: Int,
    private val spreadId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            model.deckSuggestedSpreadRepository.delete(deckId, spreadId)
        }
        // Called back on the caller's context, only after the deletion has finished.
        onDone()
    }
}
