/*
 * Pairs a deck id and type with history cards; the var field defaults to -1.
 */
package com.zalrenix.android.ui.reading.significator

import com.zalrenix.base.entity.HistoryCard

data class PickSignificatorParentModel(
    val deckId: Int,
    val historyCards: List<HistoryCard>,
    val type: Int,
    var cachePositionCard: Int = -1
) {

    companion object {

    }
}
