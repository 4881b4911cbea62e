/*
 * Second Room entity on the same category table as Category, without cachePositionCard or the
 * in-memory decks list.
 */
package com.zalrenix.base.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = ZALRENIX_CATEGORY_TABLE,
)
@Keep
data class CategoryEntity(
    @PrimaryKey
    var categoryId: Int = 0,
    var isDefault: Boolean = false,
    var name: String = "",
    var additionalName: String = "",
    var position: Int = 0,
)
