/*
 * Changes the current history's question in memory, then persists it by id.
 */
package com.zalrenix.android.ui.reading

suspend fun updateQuestionCoroutine(model: ReadingViewModel, question: String) {
    model.history?.also { history ->
        history.question = question
    }
    model.history?.also {
        // Without an id, only the in-memory question changes.
        it.historyId?.also { historyId ->
            model.historyRepository.updateQuestion(historyId, question)
        }
    }
}
