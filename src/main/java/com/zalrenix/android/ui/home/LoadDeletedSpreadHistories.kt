/*
 * Deletes a spread together with its icons and deck suggestions. It then returns the histories
 * that still reference that spread id so the caller can deal with them.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.Spread

suspend fun LoadDeletedSpreadHistories(model: HomeViewModel, spread: Spread): List<History> {
    model.spreadRepository.deleteById(spread.spreadId)
    model.spreadInfoRepository.deleteBySpreadId(spread.spreadId)
    model.deckSuggestedSpreadRepository.deleteBySpreadId(spread.spreadId)
    val histories = model.historyRepository.getBySpreadId(spread.spreadId)

    return histories
}
