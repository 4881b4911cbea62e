/*
 * Converts between DeckEntity, which stores flags as "1"/"0" text or as nullable integers, and
 * Deck, which holds Booleans and enums. toDeck decodes the flags, maps the stored codes through
 * the fromValue calls and fills missing text and numbers with defaults. toRecord writes every flag
 * back as 1 or 0 and every enum as its value. Example: a record with downloaded null and isUnlock
 * "1" becomes downloaded false and isUnlock true, and is written back as 0 and "1".
 */
@file:JvmName("DeckMapper")

package app.dao.deck

import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.DeckEntity
import com.zalrenix.base.entity.DrawFrom
import com.zalrenix.base.entity.Toggle

/**
 * Reads unlock and special as text "1"/"0" and the other flags as nullable integers. Only an exact
 * 1 or "1" counts as true.
 */
fun DeckEntity.toDeck(): Deck {
    val card = Deck()
    // The record keeps deckId as a string. String.toInt throws NumberFormatException when the text
    // is not numeric.
    card.deckId = deckId.toInt()
    // Example: "1" reads true, while "0", null or "true" read false.
    card.isUnlock = isUnlock == "1"
    card.isSpecial = isSpecial == "1"
    // Only a stored 1 is true. Any other number reads false.
    card.isTrial = isTrial == 1
    // A null flag counts as false, the same as 0.
    card.downloaded = downloaded != null && downloaded == 1
    card.isSubscribed = isSubscribed != null && isSubscribed == 1
    card.isCardOfTheDay = isCardOfTheDay != null && isCardOfTheDay == 1
    card.enableJump = enableJump != null && enableJump == 1
    card.enableAdvice = enableAdvice != null && enableAdvice == 1
    card.enableReversed = enableReversed != null && enableReversed == 1
    // No null check is written here, but == 1 is false for null, so a missing value also reads
    // false.
    card.isUseMajorsOnly = isUseMajorsOnly == 1
    card.significator = significator
    card.drawFrom = DrawFrom.fromValue(drawFrom)
    card.isDrawCardsFaceUp = isDrawCardsFaceUp == 1
    card.fullScreenCardsShow = CardMode.fromValue(fullScreenCardsShow)
    card.whichCardMeaningToUse = Toggle.fromValue(whichCardMeaningToUse)
    // A missing expiry, last-used day or position becomes "", 0L or 0. toRecord writes these
    // defaults back, so a null is lost after one round trip.
    card.pathServerDownload = pathServerDownload ?: ""
    card.expirationDate = expirationDate ?: ""
    card.expirationDateTrial = expirationDateTrial ?: ""
    card.lastUsedDay = lastUsedDay ?: 0L
    card.position = position ?: 0
    card.positionMyDeck = positionMyDeck
    card.isBillingSubscription = isBillingSubscription == 1
    return card
}

/**
 * Writes unlock and special as "1"/"0" and the other flags as 1/0. A stored flag of 2 reads as
 * false and comes back as 0.
 */
fun Deck.toRecord(): DeckEntity {
    val card2 = DeckEntity()
    // Written as decimal text, which toDeck parses back with toInt.
    card2.deckId = deckId.toString()
    // Text "1"/"0" matches the string comparison in toDeck.
    card2.isUnlock = if (isUnlock) "1" else "0"
    card2.isSpecial = if (isSpecial) "1" else "0"
    card2.isTrial = if (isTrial) 1 else 0
    // Always written as a number, so a null read by toDeck as false is stored back as 0.
    card2.downloaded = if (downloaded) 1 else 0
    card2.isSubscribed = if (isSubscribed) 1 else 0
    card2.isCardOfTheDay = if (isCardOfTheDay) 1 else 0
    card2.enableJump = if (enableJump) 1 else 0
    card2.enableAdvice = if (enableAdvice) 1 else 0
    card2.enableReversed = if (enableReversed) 1 else 0
    card2.isUseMajorsOnly = if (isUseMajorsOnly) 1 else 0
    card2.significator = significator
    // Enums go back to the stored codes that toDeck decoded through fromValue.
    card2.drawFrom = drawFrom.value
    card2.isDrawCardsFaceUp = if (isDrawCardsFaceUp) 1 else 0
    card2.fullScreenCardsShow = fullScreenCardsShow.value
    card2.whichCardMeaningToUse = whichCardMeaningToUse.value()
    // Strings are written as the model holds them, so the "" that toDeck put in place of null is
    // stored as "".
    card2.pathServerDownload = pathServerDownload
    card2.expirationDate = expirationDate
    card2.expirationDateTrial = expirationDateTrial
    card2.lastUsedDay = lastUsedDay
    card2.position = position
    card2.positionMyDeck = positionMyDeck
    card2.isBillingSubscription = if (isBillingSubscription) 1 else 0
    return card2
}
