/*
 * Builds the deck's suggested spreads by matching each stored deck-spread link to a spread in the
 * given list. The link's position and default flag are copied onto that spread object.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.Spread
import kotlinx.coroutines.CoroutineScope

internal class FetchSuggestedSpreadByDeckIdLambda(
    private val model: ReadingViewModel,
    private val deckId: Int,
    private val unlock: Boolean,
    private val spreads: List<Spread>
) : suspend (CoroutineScope) -> List<Spread> {
    override suspend fun invoke(scope: CoroutineScope): List<Spread> {
        val suggestedSpreads: MutableList<Spread> = mutableListOf()
        // Links whose spreadId is not in spreads are skipped. The result follows repository order
        // and holds the same spread objects, now modified.
        model.deckSuggestedSpreadRepository.getByDeckId(deckId).map {
            spreads.find { spread -> it.spreadId == spread.spreadId }?.let { spread ->
                spread.suggestedPosition = it.suggestedPosition
                spread.isSuggestedDefault = it.isSuggestedDefault
                suggestedSpreads.add(spread)
            }
        }
        if(unlock) {
            suggestedSpreads.forEach {
                it.isUnlock = true
            }
        }
        return suggestedSpreads
    }
}
