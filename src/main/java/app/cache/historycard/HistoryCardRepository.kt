package app.cache.historycard

import com.zalrenix.base.entity.HistoryCard

import app.dao.decksuggestedspread.HistoryCardDao
import app.db.historycard.toHistoryCard
import app.db.historycard.toHistoryCardRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over HistoryCardDao. Records are converted to HistoryCard on read.
 */
@Singleton
class HistoryCardRepository @Inject constructor(
    private val historyCardDao: HistoryCardDao
) {
    fun delete(id: Int) {
        historyCardDao.deleteHistoryCard(id)
    }

    fun getForHistory(historyId: Int): List<HistoryCard> =
        historyCardDao.getHistoryCards(historyId).map { it.toHistoryCard() }

    /**
     * toInt() keeps only the low 32 bits of the id. For example, 4294967297 would come back as 1.
     */
    fun insertReturningId(historyCard: HistoryCard): Int =
        historyCardDao.insertReturningId(historyCard.toHistoryCardRecord()).toInt()

    /**
     * The id is the history card's own id, not its history's.
     */
    fun setCommentTemp(id: Int, commentTemp: String) {
        historyCardDao.setHistoryCardText(id, commentTemp)
    }
}
