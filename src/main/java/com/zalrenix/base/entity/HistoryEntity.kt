package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "History")
/**
 * A historyId of 0 lets Room assign the key on insert.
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
