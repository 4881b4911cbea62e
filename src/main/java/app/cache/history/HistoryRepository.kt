/*
 * Stores and reads histories over HistoryDao, and stores a history's cards over HistoryCardDao, as
 * one shared, injected instance. History converts to and from its DAO record with toHistoryRecord
 * and toHistory. The two-argument insert writes fields on the HistoryCard objects it is given, so
 * callers hold the new ids once it returns.
 */
package app.cache.history

import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard

import app.dao.decksuggestedspread.HistoryCardDao
import app.dao.decksuggestedspread.toHistoryCardRecord
import app.dao.history.HistoryDao
import app.dao.history.toHistory
import app.dao.history.toHistoryRecord

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryRepository @Inject constructor(
    private val historyDao: HistoryDao,
    private val historyCardDao: HistoryCardDao
) {
    fun insert(history: History): Long =
        historyDao.insert(history.toHistoryRecord())

    /**
     * Stores the history, then each card under the new historyId; every card takes the id its
     * insert returns. Returns the history's id.
     */
    fun insert(history: History, cards: List<HistoryCard>): Long {
        // The history goes in first because the id it returns is what each card is then stored
        // under.
        val historyId = insert(history)
        cards.forEach { card ->
            card.historyId = historyId.toInt()
            // The Long ids are narrowed with toInt because HistoryCard holds them as Int. With an
            // empty cards list, only the history is stored.
            card.historyCardId = historyCardDao.insert(card.toHistoryCardRecord()).toInt()
        }
        return historyId
    }

    /** Newest first. */
    fun getAll(): List<History> =
        historyDao.getAllHistory().map { it.toHistory() }

    /** The histories read with one spread. */
    fun getBySpreadId(spreadId: Int): List<History> =
        historyDao.getBySpreadId(spreadId).map { it.toHistory() }

    /**
     * This returns null for an unknown id, where the getById of the other repositories throws.
     */
    fun getById(id: Int): History? =
        historyDao.getHistory(id).let { it?.toHistory() }

    fun update(history: History) {
        historyDao.update(history.toHistoryRecord())
    }

    /**
     * updateHistory does exactly what update does.
     */
    fun updateHistory(history: History) = update(history)

    fun delete(history: History) {
        historyDao.delete(history.toHistoryRecord())
    }

    fun updateCommentTemp(id: Int, commentTemp: String) {
        historyDao.updateCommentTemp(id, commentTemp)
    }

    /**
     * updateComment does exactly what updateCommentTemp does and passes its value as commentTemp.
     */
    fun updateComment(id: Int, commentTemp: String) = updateCommentTemp(id, commentTemp)

    fun updateQuestion(id: Int, question: String) {
        historyDao.updateQuestion(id, question)
    }
}
