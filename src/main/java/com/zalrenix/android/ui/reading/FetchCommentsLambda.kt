/*
 * Loads the comments stored under the current history's id, or under id 0 when the view model
 * holds no history.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.Comment
import kotlinx.coroutines.CoroutineScope

internal class FetchCommentsLambda(private val model: ReadingViewModel) : suspend (CoroutineScope) -> List<Comment> {
    override suspend fun invoke(scope: CoroutineScope): List<Comment> {
        return model.commentRepository.getForCard(model.history?.historyId ?: 0)
    }
}
