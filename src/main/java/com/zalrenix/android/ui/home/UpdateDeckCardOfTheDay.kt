/*
 * Pairs a deck id with a card-of-the-day flag; invoking forwards both to deckRepository.
 */
package com.zalrenix.android.ui.home

internal class UpdateDeckCardOfTheDay(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val isCardOfTheDay: Boolean
) {
    operator fun invoke() {
        model.deckRepository.updateDeckCardOfTheDay(deckId, isCardOfTheDay)
    }
}
