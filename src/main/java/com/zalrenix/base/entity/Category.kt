/*
 * Maps a row of the category table for Room; decks is marked @Ignore, so it is held only in memory
 * and never stored.
 */
package com.zalrenix.base.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = ZALRENIX_CATEGORY_TABLE)
@Keep
data class Category @Ignore constructor(
    @PrimaryKey
    var categoryId: Int = 0,
    var isDefault: Boolean = false,
    var name: String = "",
    var additionalName: String = "",
    var position: Int = 0,
    @ColumnInfo
    var cachePositionCard: Int = -1,
    @Ignore
    var decks: MutableList<Deck> = ArrayList(),
) {
    constructor() : this(0, false, "", "", 0,
        decks = mutableListOf()
    )
}
