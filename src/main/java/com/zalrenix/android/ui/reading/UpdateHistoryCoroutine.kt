/*
 * Writes a whole History entity back through the view model's history repository.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.History

suspend fun updateHistoryCoroutine(model: ReadingViewModel, history: History) {
    model.historyRepository.update(history)
}
