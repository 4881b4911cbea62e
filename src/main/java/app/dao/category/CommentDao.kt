/*
 * Declares the Room operations on the Comment table. Comments belong to a history entry through
 * historyId and to one history card through historyCardId. Both reads list the highest commentId
 * first.
 */
package app.dao.category

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import com.zalrenix.base.entity.CommentEntity

@Dao
abstract class CommentDao : BaseDao<CommentEntity> {
    /**
     * An existing commentId is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(comment: CommentEntity): Long

    @Delete
    abstract fun delete(comment: CommentEntity)

    /**
     * Removes every comment of one history entry. A historyId with no comments deletes nothing and
     * raises no error.
     */
    @Query("DELETE FROM Comment WHERE historyId LIKE :historyId")
    abstract fun deleteByHistoryId(historyId: Int)

    /** Newest comment first. */
    @Query("SELECT * FROM Comment WHERE historyId LIKE :historyId ORDER BY commentId DESC")
    abstract fun getByHistoryId(historyId: Int): List<CommentEntity>

    /**
     * Lists the comments of a single history card, the highest commentId first.
     */
    @Query("SELECT * FROM Comment WHERE historyCardId LIKE :historyCardId ORDER BY commentId DESC")
    abstract fun getByHistoryCardId(historyCardId: Int): List<CommentEntity>
}
