/*
 * Deletes one comment through the view model's comment repository when invoked with a coroutine
 * scope.
 */
package com.zalrenix.android.ui.reading

import com.zalrenix.base.entity.Comment
import kotlinx.coroutines.CoroutineScope

internal class DeleteCommentLambda(
    private val model: ReadingViewModel,
    private val comment: Comment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.commentRepository.delete(comment)
    }
}
