/*
 * Holds remote lists of deck ids for shown, new, on-sale and coming-soon states, and answers
 * membership questions for one deck id.
 */
package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName

data class DeckConfig(
    @SerializedName("version")
    val version: Long,

    @SerializedName("is_show")
    val isShow: List<Int>,

    @SerializedName("deck_new")
    val deckNew: List<Int>,

    @SerializedName("deck_on_sale")
    val deckOnSale: List<Int>,

    @SerializedName("deck_coming_soon")
    val deckComingSoon: List<Int>,
) {

    /**
     * Each check scans its list, so an absent id or an empty list yields false, and one id may be
     * in several lists at once.
     */
    fun isComingSoon(deckId: Int): Boolean {
        return deckComingSoon.contains(deckId)
    }

    fun isDeckNew(deckId: Int): Boolean {
        return deckNew.contains(deckId)
    }

    fun isDeckShow(deckId: Int): Boolean {
        return isShow.contains(deckId)
    }

    fun isOnSale(deckId: Int): Boolean {
        return deckOnSale.contains(deckId)
    }
}
