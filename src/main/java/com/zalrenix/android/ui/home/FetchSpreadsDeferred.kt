/*
 * Loads all spreads and fills each one's icons, one icon query per spread.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.Spread

suspend fun FetchSpreadsDeferred(model: HomeViewModel): List<Spread> {
    val spreads = model.spreadRepository.getAll()
    for (spread in spreads) {
        spread.icons = model.spreadInfoRepository.getBySpreadId(spread.spreadId)
    }

    return spreads
}
