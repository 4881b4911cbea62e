/*
 * Converts between the stored History row and the History model. The deck and spread ids are
 * stored as text and parsed back to Int.
 */
@file:JvmName("HistoryMapper")

package app.dao.history

import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryEntity

fun HistoryEntity.toHistory(): History {
    val history = History()
    history.historyId = historyId
    // String.toInt throws NumberFormatException if the stored text is not a whole number.
    history.deckId = deckId.toInt()
    history.spreadId = spreadId.toInt()
    history.question = question
    history.datetimeJson = datetime
    history.bookmark = isBookmark
    history.isUnlock = isUnlock == 1
    history.commentTemp = commentTemp ?: ""

    return history
}

fun History.toHistoryRecord(): HistoryEntity {
    val history2 = HistoryEntity()
    // A null id in the model is saved as 0.
    history2.historyId = historyId ?: 0
    history2.deckId = deckId.toString()
    history2.spreadId = spreadId.toString()
    history2.question = question
    history2.datetime = datetimeJson
    history2.isBookmark = bookmark
    history2.isUnlock = if (isUnlock) 1 else 0
    history2.commentTemp = commentTemp
    return history2
}
