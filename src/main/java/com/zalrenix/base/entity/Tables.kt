/*
 * Keeps each table name in one place, so entities such as DeckEntity name their table by constant.
 */
package com.zalrenix.base.entity

// Table names of the Room schema (AppDatabase_Impl creates and checks these tables).
const val ZALRENIX_CATEGORY_TABLE = "Category"
const val ZALRENIX_COMMENT_TABLE = "Comment"
const val ZALRENIX_DECK_TABLE = "Deck"
const val ZALRENIX_DECK_CATEGORY_TABLE = "DeckCategory"
