package com.zalrenix.base.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the Deck table, one property per column in the order DeckDaoImpl binds and reads them.
 * Flags are stored as numbers, isUnlock and isSpecial as text.
 */
@Entity(tableName = ZALRENIX_DECK_TABLE)
data class DeckEntity(
    @PrimaryKey var deckId: String = "",
    @get:JvmName("getIsUnlock")
    var isUnlock: String? = null,
    @get:JvmName("getIsSpecial")
    var isSpecial: String? = null,
    @get:JvmName("getIsTrial")
    var isTrial: Int? = null,
    var downloaded: Int? = null,
    @get:JvmName("getIsSubscribed")
    var isSubscribed: Int? = null,
    @get:JvmName("getIsCardOfTheDay")
    var isCardOfTheDay: Int? = null,
    var enableJump: Int? = null,
    var enableAdvice: Int? = null,
    var enableReversed: Int? = null,
    @get:JvmName("getIsUseMajorsOnly")
    var isUseMajorsOnly: Int = 0,
    var significator: Int = -1,
    var drawFrom: Int = 0,
    @get:JvmName("getIsDrawCardsFaceUp")
    var isDrawCardsFaceUp: Int = 0,
    var fullScreenCardsShow: Int = 0,
    var whichCardMeaningToUse: Int = 0,
    var pathServerDownload: String? = null,
    var expirationDate: String? = null,
    var expirationDateTrial: String? = null,
    var lastUsedDay: Long? = null,
    var position: Int? = null,
    var positionMyDeck: Int = 0,
    @get:JvmName("getIsBillingSubscription")
    var isBillingSubscription: Int = 0
)
