/*
 * Writes the given deck's current state through the view model's deck repository when invoked
 * within a coroutine scope.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.Deck
import kotlinx.coroutines.CoroutineScope

internal class UpdateDeckLambda(
    private val model: ReadingViewModel,
    private val deck: Deck
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.deckRepository.update(deck)
    }
}
