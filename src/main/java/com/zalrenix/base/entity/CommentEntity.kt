/*
 * Room row for a comment, keyed by commentId; historyId is a String defaulting to "0", while
 * deckId, cardPosition and historyCardId may be stored as null.
 */
package com.zalrenix.base.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ZALRENIX_COMMENT_TABLE)
@Keep
data class CommentEntity(
    @PrimaryKey var commentId: Int = 0,
    @ColumnInfo var historyId: String = "0",
    @ColumnInfo var summary: String = "",
    @ColumnInfo var time: String = "",
    @ColumnInfo var deckId: Int? = null,
    @ColumnInfo var cardPosition: Int? = null,
    @ColumnInfo var historyCardId: Int? = null
)
