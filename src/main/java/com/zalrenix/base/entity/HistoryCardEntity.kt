package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the HistoryCard table, in the column order HistoryCardDaoImpl binds and reads. A
 * historyCardId of 0 lets the database assign the key on insert.
 */
@Entity(tableName = "HistoryCard")
data class HistoryCardEntity(
    @PrimaryKey(autoGenerate = true) var historyCardId: Int = 0,
    var historyId: Int = 0,
    var deckId: Int = 0,
    @get:JvmName("getIsJumped")
    var isJumped: Int = 0,
    @get:JvmName("getIsReversed")
    var isReversed: Int? = null,
    @get:JvmName("getIsAdvice")
    var isAdvice: Int = 0,
    var position: Int = 0,
    @get:JvmName("getIsUnlock")
    var isUnlock: Int = 0,
    var commentTemp: String? = null
)
