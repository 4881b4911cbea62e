/*
 * Forwards a new comment for one history entry to the history repository.
 */
package com.zalrenix.android.ui.reading

suspend fun updateHistoryCommentCoroutine(model: ReadingViewModel, historyId: Int, comment: String) {
    model.historyRepository.updateCommentTemp(historyId, comment)
}
