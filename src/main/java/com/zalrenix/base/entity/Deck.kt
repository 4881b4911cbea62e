/*
 * Room entity for a deck row, storing its unlock, subscription, trial and download flags and its
 * reading settings as columns. The four @Ignore fields hold state only in memory. The derived
 * properties combine the flags into access checks.
 */
package com.zalrenix.base.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = ZALRENIX_DECK_TABLE)
@Keep
data class Deck @Ignore constructor(
    @PrimaryKey
    var deckId: Int = 0,
    var isUnlock: Boolean = false,
    var isSpecial: Boolean = false,
    var isTrial: Boolean = false,
    var pathServerDownload: String = "",
    var downloaded: Boolean = false,
    var isSubscribed: Boolean = false,
    var isCardOfTheDay: Boolean = false,
    var enableJump: Boolean = false,
    var enableAdvice: Boolean = false,
    var enableReversed: Boolean = false,
    var isUseMajorsOnly: Boolean = false,
    var significator: Int = -1,
    var drawFrom: DrawFrom = DrawFrom.Default,
    var isDrawCardsFaceUp: Boolean = false,
    var fullScreenCardsShow: CardMode = CardMode.BothImageAndMeaning,
    var whichCardMeaningToUse: Toggle = Toggle.Off.instance,
    var expirationDate: String = "",
    var expirationDateTrial: String = "",
    var lastUsedDay: Long = 0L,
    var position: Int = 0,
    var isNew: Boolean = false,
    var isSale: Boolean = false,
    var isComingSoon: Boolean = false,
    @Ignore
    var isCategoryEditChecked: Boolean = false,
    @Ignore
    var percent: Int = 0,
    @Ignore
    var positionMyDeck: Int = 0,
    @Ignore
    var categoryPositionMap2: HashMap<Int, Int> = HashMap(),
    var isBillingSubscription: Boolean = false,
) {
    constructor() : this(
        drawFrom = DrawFrom.Default,
        isDrawCardsFaceUp = false,
        fullScreenCardsShow = CardMode.BothImageAndMeaning,
        whichCardMeaningToUse = Toggle.Off.instance,
        categoryPositionMap2 = HashMap()
    )
    /**
     * Pads a one-digit id with a leading zero, so deckId 7 gives "07" and 12 gives "12".
     */
    fun getPaddedDeckId() = if (deckId < 10) "0$deckId" else "$deckId"
    /**
     * Unlike hasFullAccess below, isSubscribed alone does not make a deck accessible here.
     */
    val isAccessible: Boolean
        get() = isUnlock || isBillingSubscription
    val hasFullAccess: Boolean
        get() = isUnlock || isSubscribed || isBillingSubscription
    /**
     * The map holds only the id and the unlock flag, under the keys "deckId" and "unlock".
     */
    fun toMap() = hashMapOf("deckId" to deckId, "unlock" to isUnlock)

    companion object
}
