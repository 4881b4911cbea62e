/*
 * Forwards a history card's new comment to the view model's card repository.
 */
package com.zalrenix.android.ui.reading

suspend fun updateHistoryCardCommentCoroutine(model: ReadingViewModel, historyCardId: Int, comment: String) {
    model.historyCardRepository.updateCommentTemp(historyCardId, comment)
}
