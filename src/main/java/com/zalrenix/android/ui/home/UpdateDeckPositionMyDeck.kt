/*
 * Like UpdateDeckPosition, but invoking forwards from and to to updateDeckPositionMyDeck instead.
 */
package com.zalrenix.android.ui.home

internal class UpdateDeckPositionMyDeck(
    private val model: HomeViewModel,
    private val from: Int,
    private val to: Int
) {
    operator fun invoke() {
        model.deckRepository.updateDeckPositionMyDeck(from, to)
    }
}
