/*
 * Converts between the stored history card row and the HistoryCard model, mapping integer flags to
 * Booleans and back. A null comment becomes an empty string.
 */
@file:JvmName("HistoryCardMapper")

package app.dao.decksuggestedspread

import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.HistoryCardEntity

fun HistoryCardEntity.toHistoryCard(): HistoryCard {
    val cardHistory = HistoryCard()
    cardHistory.historyCardId = historyCardId
    cardHistory.historyId = historyId
    cardHistory.position = position
    cardHistory.isJumped = isJumped == 1
    // A null column reads as false and is saved back as 0, so a round trip turns null into 0.
    cardHistory.isReversed = isReversed != null && (isReversed == 1)
    cardHistory.isAdvice = isAdvice == 1
    cardHistory.deckId = deckId
    cardHistory.commentTemp = commentTemp ?: ""
    // Only the value 1 counts as true here and in the other flags; for example, 2 reads as false
    // and is saved back as 0.
    cardHistory.isUnlock = isUnlock == 1
    return cardHistory
}

fun HistoryCard.toHistoryCardRecord(): HistoryCardEntity {
    val cardHistory2 = HistoryCardEntity()
    cardHistory2.historyCardId = historyCardId
    cardHistory2.historyId = historyId
    cardHistory2.position = position
    cardHistory2.isJumped = if (isJumped) 1 else 0
    cardHistory2.isReversed = if (isReversed) 1 else 0
    cardHistory2.isAdvice = if (isAdvice) 1 else 0
    cardHistory2.deckId = deckId
    cardHistory2.commentTemp = commentTemp
    cardHistory2.isUnlock = if (isUnlock) 1 else 0
    return cardHistory2
}
