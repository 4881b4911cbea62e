/*
 * Maps stored draw-source numbers to constants. fromValue(1) gives Grid, and unknown numbers give
 * Default.
 */
package com.zalrenix.base.entity

/**
 * Where the cards of a reading are drawn from, stored in Deck.drawFrom as value.
 */
enum class DrawFrom(val value: Int) {
    Default(0),
    Grid(1),
    List(2);

    companion object {
        /**
         * Aliases of Grid and List, not further constants.
         */
        val GridOfCards = Grid
        val ListOfCards = List

        // Unknown stored values read as Default, the column's default 0.
        fun fromValue(value: Int): DrawFrom = values().firstOrNull { it.value == value } ?: Default
    }
}
