@file:JvmName("CardMapper")

package app.dao.deck

import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.Deck2
import com.zalrenix.base.entity.DrawFrom
import com.zalrenix.base.entity.Toggle

/**
 * Reads unlock and special as text "1"/"0" and the other flags as nullable integers. Only an exact
 * 1 or "1" counts as true.
 */
fun Deck2.toCard(): Deck {
    val card = Deck()
    // The record keeps deckId as a string. String.toInt throws NumberFormatException when the text
    // is not numeric.
    card.deckId = deckId.toInt()
    card.unlock = unlock == "1"
    card.special = special == "1"
    // A null flag counts as false, the same as 0.
    card.downloaded = downloaded != null && downloaded == 1
    card.subscribed = subscribed != null && subscribed == 1
    card.cardOfTheDay = cardOfTheDay != null && cardOfTheDay == 1
    card.enableJump = enableJump != null && enableJump == 1
    card.enableAdvice = enableAdvice != null && enableAdvice == 1
    card.enableReversed = enableReversed != null && enableReversed == 1
    card.useMajorsOnly = useMajorsOnly == 1
    card.significator = significator
    card.drawFrom = DrawFrom.fromValue(drawFrom)
    card.drawCardsFaceUp = drawCardsFaceUp == 1
    card.fullScreenCardsShow = CardMode.fromValue(fullScreenCardsShow)
    card.whichCardMeaningToUse = Toggle.fromValue(whichCardMeaningToUse)
    // A missing expiry, last-used day or position becomes "", 0L or 0. toRecord writes these
    // defaults back, so a null is lost after one round trip.
    card.expirationDate = expirationDate ?: ""
    card.lastUsedDay = lastUsedDay ?: 0L
    card.position = position ?: 0
    card.positionMyDeck = positionMyDeck
    card.billingSubscription = billingSubscription == 1
    return card
}

/**
 * Writes unlock and special as "1"/"0" and the other flags as 1/0. A stored flag of 2 reads as
 * false and comes back as 0.
 */
fun Deck.toRecord(): Deck2 {
    val card2 = Deck2()
    card2.deckId = deckId.toString()
    card2.unlock = if (unlock) "1" else "0"
    card2.special = if (special) "1" else "0"
    card2.downloaded = if (downloaded) 1 else 0
    card2.subscribed = if (subscribed) 1 else 0
    card2.cardOfTheDay = if (cardOfTheDay) 1 else 0
    card2.enableJump = if (enableJump) 1 else 0
    card2.enableAdvice = if (enableAdvice) 1 else 0
    card2.enableReversed = if (enableReversed) 1 else 0
    card2.useMajorsOnly = if (useMajorsOnly) 1 else 0
    card2.significator = significator
    card2.drawFrom = drawFrom.value
    card2.drawCardsFaceUp = if (drawCardsFaceUp) 1 else 0
    card2.fullScreenCardsShow = fullScreenCardsShow.value
    card2.whichCardMeaningToUse = whichCardMeaningToUse.value
    card2.expirationDate = expirationDate
    card2.lastUsedDay = lastUsedDay
    card2.position = position
    card2.positionMyDeck = positionMyDeck
    card2.billingSubscription = if (billingSubscription) 1 else 0
    return card2
}
