/*
 * Converts between CommentEntity and Comment. historyId is the only field that changes type: it is
 * text in the record and an int in the model.
 */
@file:JvmName("CommentMapper")

package app.dao.category

import com.zalrenix.base.entity.Comment
import com.zalrenix.base.entity.CommentEntity

/**
 * historyId is stored as text; a non-numeric stored value throws NumberFormatException.
 */
fun CommentEntity.toComment(): Comment =
    Comment(commentId, historyId.toInt(), summary, time, deckId, cardPosition, historyCardId)

/**
 * Example: historyId 12 is stored as "12", which toComment parses back to 12.
 */
fun Comment.toCommentRecord(): CommentEntity =
    CommentEntity(commentId, historyId.toString(), summary, time, deckId, cardPosition, historyCardId)
