/*
 * Room table of spreads, where a spreadId left at 0 is assigned by SQLite on insert.
 */
package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * JvmName names the getter getIsUnlock instead of isUnlock.
 */
@Entity(tableName = "spread")
data class SpreadEntity(@PrimaryKey(autoGenerate = true)
                        var spreadId: Int = 0,
                        var name: String? = "",
                        var detail: String? = null,
                        @get:JvmName("getIsUnlock")
                        var isUnlock: String? = null)
