/*
 * Holds a deck id and majors-only flag; invoking passes both unchanged to deckRepository.
 */
package com.zalrenix.android.ui.home

internal class UpdateIsUseMajorsOnly(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val isUseMajorsOnly: Boolean
) {
    operator fun invoke() {
        model.deckRepository.updateIsUseMajorsOnly(deckId, isUseMajorsOnly)
    }
}
