/*
 * Pairs a deck id with a special flag; invoking hands both to deckRepository.
 */
package com.zalrenix.android.ui.home

internal class UpdateDeckSpecial(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val isSpecial: Boolean
) {
    operator fun invoke() {
        model.deckRepository.updateDeckSpecial(deckId, isSpecial)
    }
}
