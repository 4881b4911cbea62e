/*
 * Room table of history rows, each linked to one deck row and one spread row.
 */
package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * RESTRICT refuses to delete a deck or spread that a history row still references, and indexing
 * both key columns keeps those parent-side checks from scanning this table.
 */
@Entity(tableName = "history",
    foreignKeys = [ForeignKey(entity = Deck::class,
    parentColumns = arrayOf("deckId"),
    childColumns = arrayOf("deckId"),
    onDelete = ForeignKey.RESTRICT),
    ForeignKey(entity = SpreadEntity::class,
        parentColumns = arrayOf("spreadId"),
        childColumns = arrayOf("spreadId"),
        onDelete = ForeignKey.RESTRICT)],
    indices = [Index("deckId"), Index("spreadId")])
/**
 * A historyId of 0 lets SQLite assign the id on insert, and the flags are Int columns that default
 * to 0.
 */
data class HistoryEntity(@PrimaryKey(autoGenerate = true)
                         var historyId: Int = 0,
                         var deckId: String = "",
                         var spreadId: String = "",
                         var question: String = "",
                         var datetime: String = "",
                         @get:JvmName("getIsBookmark")
                         var isBookmark: Int = 0,
                         @get:JvmName("getIsUnlock")
                         var isUnlock: Int = 0,
                         var commentTemp: String? = null)
