package app.cache.history

import com.zalrenix.base.entity.History

import app.dao.history.HistoryDao
import app.db.history.toHistory
import app.db.history.toHistoryRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over HistoryDao. History is mapped to and from records here.
 */
@Singleton
class HistoryRepository @Inject constructor(
    private val historyDao: HistoryDao
) {
    fun insert(history: History) {
        historyDao.insert(history.toHistoryRecord())
    }

    fun getAll(): List<History> =
        historyDao.getAllHistory().map { it.toHistory() }

    fun getForCard(cardId: Int): List<History> =
        historyDao.getHistoryByCard(cardId).map { it.toHistory() }

    /**
     * Returns null when the DAO finds no row. The let converts only a non-null record.
     */
    fun getById(id: Int): History? =
        historyDao.getHistory(id).let { it?.toHistory() }

    fun insertReturningId(history: History): Long =
        historyDao.insertReturningId(history.toHistoryRecord())

    fun delete(history: History) {
        historyDao.delete(history.toHistoryRecord())
    }

    /**
     * Stores the temporary comment through setHistoryNote for the given history id.
     */
    fun setCommentTemp(id: Int, commentTemp: String) {
        historyDao.setHistoryNote(id, commentTemp)
    }

    fun setQuestion(id: Int, question: String) {
        historyDao.setHistoryText(id, question)
    }
}
