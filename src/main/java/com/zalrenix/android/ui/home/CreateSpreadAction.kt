/*
 * Saves a spread, then saves its icons through the spread info repository.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.Spread

suspend fun CreateSpreadAction(model: HomeViewModel, spread: Spread): Unit {
    model.spreadRepository.insert(spread)
    model.spreadInfoRepository.insertAll(spread.icons)
}
