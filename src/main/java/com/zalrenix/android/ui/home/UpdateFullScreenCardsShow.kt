/*
 * Holds a deck id and CardMode and, when invoked, passes them to
 * deckRepository.updateFullScreenCardsShow.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.CardMode

internal class UpdateFullScreenCardsShow(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val cardMode: CardMode
) {
    operator fun invoke() {
        model.deckRepository.updateFullScreenCardsShow(deckId, cardMode)
    }
}
