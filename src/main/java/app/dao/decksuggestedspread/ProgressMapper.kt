@file:JvmName("ProgressMapper")

package app.dao.deckcategory

import com.zalrenix.base.entity.DeckSuggestedSpread
import com.zalrenix.base.entity.DeckSuggestedSpread2

/**
 * Copies each field unchanged both ways. Nulls are kept and not replaced with defaults.
 */
fun DeckSuggestedSpread2.toProgress(): DeckSuggestedSpread {
    val progress = DeckSuggestedSpread()
    progress.deckId = deckId
    progress.deckSuggestedSpreadId = deckSuggestedSpreadId
    progress.position = position
    progress.spreadId = spreadId
    progress.isSuggestedDefault = isSuggestedDefault
    return progress
}

fun DeckSuggestedSpread.toProgressRecord(): DeckSuggestedSpread2 {
    val progress2 = DeckSuggestedSpread2()
    progress2.deckSuggestedSpreadId = deckSuggestedSpreadId
    progress2.deckId = deckId
    progress2.spreadId = spreadId
    progress2.position = position
    progress2.isSuggestedDefault = isSuggestedDefault
    return progress2
}
