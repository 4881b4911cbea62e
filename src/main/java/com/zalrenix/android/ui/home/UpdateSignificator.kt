/*
 * Holds a deck id and significator id; invoking forwards both ids to deckRepository.
 */
package com.zalrenix.android.ui.home

internal class UpdateSignificator(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val significatorId: Int
) {
    operator fun invoke() {
        model.deckRepository.updateSignificator(deckId, significatorId)
    }
}
