package com.zalrenix.base.entity

/**
 * A spread suggested for a deck, at suggestedPosition in the deck's list.
 */
data class DeckSuggestedSpread(
    var id: Int = 0,
    var deckId: Int = 0,
    var spreadId: Int = 0,
    var suggestedPosition: Int = 0,
    var isSuggestedDefault: Boolean = false
)
