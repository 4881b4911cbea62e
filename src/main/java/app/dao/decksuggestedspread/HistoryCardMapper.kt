@file:JvmName("HistoryCardMapper")

package app.dao.decksuggestedspread

import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.HistoryCard2

fun HistoryCard2.toHistoryCard(): HistoryCard {
    val cardHistory = HistoryCard()
    // pCardId maps to historyCardId. Further down, the record's cardId maps to deckId, so the
    // names differ across the two sides.
    cardHistory.historyCardId = pCardId
    cardHistory.historyId = historyId
    cardHistory.position = position
    // Only 1 reads as true. A null isReversed reads as false.
    cardHistory.isJumped = isJumped == 1
    cardHistory.isReversed = isReversed != null && (isReversed == 1)
    cardHistory.isAdvice = isAdvice == 1
    cardHistory.deckId = cardId
    cardHistory.commentTemp = commentTemp ?: ""
    return cardHistory
}

/**
 * Flags are written back as 1/0, so any other stored value, or null, becomes 0 after a round trip.
 */
fun HistoryCard.toHistoryCardRecord(): HistoryCard2 {
    val cardHistory2 = HistoryCard2()
    cardHistory2.pCardId = historyCardId
    cardHistory2.historyId = historyId
    cardHistory2.position = position
    cardHistory2.isJumped = if (isJumped) 1 else 0
    cardHistory2.isReversed = if (isReversed) 1 else 0
    cardHistory2.isAdvice = if (isAdvice) 1 else 0
    cardHistory2.cardId = deckId
    cardHistory2.commentTemp = commentTemp
    return cardHistory2
}
