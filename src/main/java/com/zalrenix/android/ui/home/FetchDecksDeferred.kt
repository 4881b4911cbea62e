/*
 * Returns all decks from the deck repository without changing them.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.Deck

suspend fun FetchDecksDeferred(model: HomeViewModel): List<Deck> {
    val decks = model.deckRepository.getAll()

    return decks
}
