/*
 * Sets the suggested position of one spread for one deck through the repository, on whatever
 * dispatcher the caller's coroutine uses.
 */
package com.zalrenix.android.ui.reading

import kotlinx.coroutines.CoroutineScope

internal class UpdateDeckSuggestedSpreadPositionLambda(
    private val model: ReadingViewModel,
    private val deckId: Int,
    private val spreadId: Int,
    private val position: Int
) : suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {
        model.deckSuggestedSpreadRepository.updatePosition(
            deckId,
            spreadId,
            position
        )
    }
}
