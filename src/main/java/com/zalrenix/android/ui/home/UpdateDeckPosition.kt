/*
 * Invoking passes the stored from and to positions straight to deckRepository.updateDeckPosition.
 */
package com.zalrenix.android.ui.home

internal class UpdateDeckPosition(
    private val model: HomeViewModel,
    private val from: Int,
    private val to: Int
) {
    operator fun invoke() {
        model.deckRepository.updateDeckPosition(from, to)
    }
}
