/*
 * Names the three full-screen card views by stored number. fromValue(2) gives CardMeaning, and an
 * unknown number such as 7 gives BothImageAndMeaning.
 */
package com.zalrenix.base.entity

/**
 * What the full-screen card shows, stored in Deck.fullScreenCardsShow as value.
 */
enum class CardMode(val value: Int) {
    BothImageAndMeaning(0),
    CardImage(1),
    CardMeaning(2);

    companion object {
        // Unknown stored values read as BothImageAndMeaning, the column's default 0.
        fun fromValue(value: Int): CardMode = values().firstOrNull { it.value == value } ?: BothImageAndMeaning
    }
}
