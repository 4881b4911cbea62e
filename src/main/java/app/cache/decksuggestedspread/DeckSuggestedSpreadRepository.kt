package app.cache.decksuggestedspread

import com.zalrenix.base.entity.DeckSuggestedSpread

import app.dao.deckcategory.ProgressDao
import app.db.decksuggestedspread.toDeckSuggestedSpread
import app.db.decksuggestedspread.toProgressRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over ProgressDao. Rows read from it are converted to DeckSuggestedSpread.
 */
@Singleton
class DeckSuggestedSpreadRepository @Inject constructor(
    private val deckSuggestedSpreadDao: ProgressDao
) {
    fun assign(deckId: Int, spreadId: Int) {
        deckSuggestedSpreadDao.setProgress(deckId, spreadId)
    }

    /**
     * Deletes one row by its own id, not by deck or spread id.
     */
    fun delete(id: Int) {
        deckSuggestedSpreadDao.deleteProgress(id)
    }

    fun getByDeck(deckId: Int): List<DeckSuggestedSpread> =
        deckSuggestedSpreadDao.getProgressList(deckId).map { it.toDeckSuggestedSpread() }

    fun count(): Int =
        deckSuggestedSpreadDao.getProgressCount()

    fun insertReturningId(deckSuggestedSpread: DeckSuggestedSpread): Long =
        deckSuggestedSpreadDao.insertReturningId(deckSuggestedSpread.toProgressRecord())

    /**
     * The row id comes first, then the new deck and spread ids. Swapping them would update a
     * different row.
     */
    fun update(id: Int, deckId: Int, spreadId: Int) {
        deckSuggestedSpreadDao.setProgressRange(id, deckId, spreadId)
    }
}
