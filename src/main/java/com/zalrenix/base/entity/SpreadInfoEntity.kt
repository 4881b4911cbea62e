/*
 * Room table of icon rows placed within a spread, each owned by one spread row through spreadId.
 */
package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * CASCADE deletes a spread's icon rows along with the spread, and the spreadId index serves that
 * lookup as well as queries by spread.
 */
@Entity(tableName = "spreadInfo",
        foreignKeys = [ForeignKey(entity = SpreadEntity::class,
                parentColumns = arrayOf("spreadId"),
                childColumns = arrayOf("spreadId"),
                onDelete = ForeignKey.CASCADE)],
        indices = [Index("spreadId")])
/**
 * An iconId of 0 means unassigned until insert, and rotate may be null.
 */
data class SpreadInfoEntity(@PrimaryKey(autoGenerate = true)
                            var iconId: Int = 0,
                            var iconX: Int = 0,
                            var iconY: Int = 0,
                            var iconIndex: Int = 0,
                            var iconName: String? = null,
                            var iconTitle: String? = null,
                            var spreadId: Int = 0,
                            var rotate: Float? = null,
                            @get:JvmName("getIsSignificator")
                            var isSignificator: Int = 0)
