package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the DeckSuggestedSpread table. The key is not generated: the caller sets it (max id + 1).
 */
@Entity(tableName = "DeckSuggestedSpread")
data class DeckSuggestedSpreadEntity(
    @PrimaryKey var deckSuggestedSpreadId: Int = 0,
    var deckId: Int = 0,
    var spreadId: Int = 0,
    var position: Int = 0,
    var isDefault: Boolean = false
)
