/*
 * Loads all histories and attaches to each one its spread, with that spread's icons filled in. If
 * the view model has no spreads cached, every spread and its icons are read from the repositories.
 * Otherwise cached spreads are reused, and only spreads missing from the cache, or cached ones
 * with no icons, are fetched.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.Spread

suspend fun FetchHistoriesDeferred(model: HomeViewModel): List<History> {
    val histories = model.historyRepository.getAll()

    val currentSpreads = model.spreads.value

    if (currentSpreads.isNullOrEmpty()) {
        for (history in histories) {
            val spread = model.spreadRepository.getById(history.spreadId)
            spread.icons = model.spreadInfoRepository.getBySpreadId(history.spreadId)
            history.spread = spread
        }
    } else {
        // Reuse already loaded spreads and only load what is missing
        for (history in histories) {
            var spread = currentSpreads?.find { spread -> spread.spreadId == history.spreadId }
            if (spread == null) {
                spread = model.spreadRepository.getById(history.spreadId)
                spread.icons = model.spreadInfoRepository.getBySpreadId(history.spreadId)
            } else if (spread.icons.isEmpty()) {
                spread.icons = model.spreadInfoRepository.getBySpreadId(history.spreadId)
            }
            history.spread = spread
        }
    }


    return histories
}
