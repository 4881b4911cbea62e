package app.cache.comment

import com.zalrenix.base.entity.Comment

import app.dao.category.CommentDao
import app.dao.category.toComment
import app.dao.category.toCommentRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over CommentDao. Comments are mapped to and from records on each read and
 * write.
 */
@Singleton
class CommentRepository @Inject constructor(
    private val commentDao: CommentDao
) {
    /**
     * Returns the new row's id as a Long.
     */
    fun insert(comment: Comment): Long =
        commentDao.insert(comment.toCommentRecord())

    fun delete(comment: Comment) {
        commentDao.delete(comment.toCommentRecord())
    }

    /**
     * Deletes every comment of one history by its id, so no loaded Comment is needed.
     */
    fun delete(historyId: Int) {
        commentDao.deleteByHistoryId(historyId)
    }

    /** All comments of one history, newest first. */
    fun getForCard(historyId: Int): List<Comment> =
        commentDao.getByHistoryId(historyId).map { it.toComment() }

    /** The comments on one card (historyCardId) of one history, newest first. */
    fun getByTarget(historyId: Int, historyCardId: Int): List<Comment> =
        commentDao.getByHistoryCardId(historyCardId).map { it.toComment() }.filter { it.historyId == historyId }
}
