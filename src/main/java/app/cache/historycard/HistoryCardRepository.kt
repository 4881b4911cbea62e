/*
 * Reads and writes the cards of stored histories over HistoryCardDao as one shared, injected
 * instance, converting between HistoryCard and its DAO record. Cards are listed and deleted by
 * their history's id.
 */
package app.cache.historycard

import com.zalrenix.base.entity.HistoryCard

import app.dao.decksuggestedspread.HistoryCardDao
import app.dao.decksuggestedspread.toHistoryCard
import app.dao.decksuggestedspread.toHistoryCardRecord

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryCardRepository @Inject constructor(
    private val historyCardDao: HistoryCardDao
) {
    /** Deletes every card of one history. */
    fun delete(historyId: Int) {
        historyCardDao.deleteByHistoryId(historyId)
    }

    fun getByHistoryId(historyId: Int): List<HistoryCard> =
        historyCardDao.getByHistoryId(historyId).map { it.toHistoryCard() }

    /**
     * getCardsOfHistory is the same call as getByHistoryId.
     */
    fun getCardsOfHistory(historyId: Int): List<HistoryCard> = getByHistoryId(historyId)

    /**
     * The DAO's Long result is narrowed with toInt. HistoryRepository's insert with cards calls
     * this same DAO insert.
     */
    fun insert(historyCard: HistoryCard): Int =
        historyCardDao.insert(historyCard.toHistoryCardRecord()).toInt()

    fun updateCommentTemp(id: Int, commentTemp: String) {
        historyCardDao.updateCommentTemp(id, commentTemp)
    }

    /**
     * updateComment is the same call as updateCommentTemp.
     */
    fun updateComment(id: Int, commentTemp: String) = updateCommentTemp(id, commentTemp)
}
