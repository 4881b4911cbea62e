package app.cache.comment

import com.zalrenix.base.entity.Comment

import app.dao.category.CommentDao
import app.db.comment.toComment
import app.db.comment.toCommentRecord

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
    fun insert(comment: Comment) {
        commentDao.insert(comment.toCommentRecord())
    }

    /**
     * Deletes by id alone, so no loaded Comment is needed.
     */
    fun delete(id: Int) {
        commentDao.delete(id)
    }

    fun getForCard(cardId: Int): List<Comment> =
        commentDao.getForCard(cardId).map { it.toComment() }

    // Only the target id is used for the lookup; the type is not passed on.
    fun getByTarget(type: Int, targetId: Int): List<Comment> =
        commentDao.getByTarget(targetId).map { it.toComment() }

    /**
     * Returns the new row's id as a Long.
     */
    fun insertReturningId(comment: Comment): Long =
        commentDao.insertReturningId(comment.toCommentRecord())
}
