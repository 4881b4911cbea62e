package com.zalrenix.base.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row pairs one deckId with one categoryId and has its own key, deckCategoryId.
 */
@Entity(tableName = ZALRENIX_DECK_CATEGORY_TABLE)
@Keep
data class DeckCategory(
    @PrimaryKey
    var deckCategoryId: Int = 0,
    var deckId: Int = 0,
    var categoryId: Int = 0,
    var position: Int = 0
)

/** The Room side of the same table: DeckCategoryDaoImpl reads and writes DeckCategory itself. */
typealias DeckCategory2 = DeckCategory
