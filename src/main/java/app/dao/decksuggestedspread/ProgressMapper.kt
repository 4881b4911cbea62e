/*
 * Converts suggested-spread entries between DeckSuggestedSpreadEntity and DeckSuggestedSpread,
 * each function building a new instance; three fields are renamed across the boundary, while
 * deckId and spreadId keep their names.
 */
@file:JvmName("ProgressMapper")

package app.dao.decksuggestedspread

import com.zalrenix.base.entity.DeckSuggestedSpread
import com.zalrenix.base.entity.DeckSuggestedSpreadEntity

/**
 * Copies each field unchanged both ways. Nulls are kept and not replaced with defaults.
 */
fun DeckSuggestedSpreadEntity.toProgress(): DeckSuggestedSpread {
    val progress = DeckSuggestedSpread()
    progress.deckId = deckId
    // The renamed pairs are deckSuggestedSpreadId to id, position to suggestedPosition, and
    // isDefault to isSuggestedDefault.
    progress.id = deckSuggestedSpreadId
    progress.suggestedPosition = position
    progress.spreadId = spreadId
    progress.isSuggestedDefault = isDefault
    return progress
}

/**
 * Reverses each renaming that toProgress applies.
 */
fun DeckSuggestedSpread.toProgressRecord(): DeckSuggestedSpreadEntity {
    val progress2 = DeckSuggestedSpreadEntity()
    progress2.deckSuggestedSpreadId = id
    progress2.deckId = deckId
    progress2.spreadId = spreadId
    progress2.position = suggestedPosition
    progress2.isDefault = isSuggestedDefault
    return progress2
}
