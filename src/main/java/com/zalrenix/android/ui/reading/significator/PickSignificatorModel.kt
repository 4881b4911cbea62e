/*
 * One picker row: a card, the None or prompt choice, or a deck header.
 */
package com.zalrenix.android.ui.reading.significator

data class PickSignificatorModel(
    val deckId: Int,
    val cardPosition: Int,
    val cardName: String,
    val type: Int
) {

    companion object {

    }
}
