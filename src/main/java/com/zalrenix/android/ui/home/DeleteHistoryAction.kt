/*
 * Deletes a history by its id via the view model; a null id throws.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.History

suspend fun DeleteHistoryAction(model: HomeViewModel, history: History): Unit {
    val historyId = history.historyId!!
    model.deleteHistory(historyId)
}
