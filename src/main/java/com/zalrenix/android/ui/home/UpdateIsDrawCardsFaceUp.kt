/*
 * Pairs a deck id with a face-up flag; invoking forwards both to deckRepository.
 */
package com.zalrenix.android.ui.home

internal class UpdateIsDrawCardsFaceUp(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val isFaceUp: Boolean
) {
    operator fun invoke() {
        model.deckRepository.updateIsDrawCardsFaceUp(deckId, isFaceUp)
    }
}
