package app.cache.decksuggestedspread

import com.zalrenix.base.entity.DeckSuggestedSpread

import app.dao.decksuggestedspread.DeckSuggestedSpreadDao
import app.dao.decksuggestedspread.toProgress
import app.dao.decksuggestedspread.toProgressRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over DeckSuggestedSpreadDao. Rows read from it are converted to
 * DeckSuggestedSpread.
 */
@Singleton
class DeckSuggestedSpreadRepository @Inject constructor(
    private val deckSuggestedSpreadDao: DeckSuggestedSpreadDao
) {
    /** Removes one spread from one deck's suggestions. */
    fun delete(deckId: Int, spreadId: Int) {
        deckSuggestedSpreadDao.deleteByDeckAndSpread(deckId, spreadId)
    }

    /**
     * Removes a spread from the suggestions of every deck.
     */
    fun deleteBySpreadId(spreadId: Int) {
        deckSuggestedSpreadDao.deleteBySpreadId(spreadId)
    }

    /** The suggestions of one deck, highest position first. */
    fun getByDeckId(deckId: Int): List<DeckSuggestedSpread> =
        deckSuggestedSpreadDao.getByDeckId(deckId).map { it.toProgress() }

    /** The highest id in use, 0 when there is none; a new row takes maxId() + 1. */
    fun maxId(): Int =
        deckSuggestedSpreadDao.getMaxId()

    /** The id is stored as given, and a row with the same id is replaced. */
    fun insert(deckSuggestedSpread: DeckSuggestedSpread): Long =
        deckSuggestedSpreadDao.insert(deckSuggestedSpread.toProgressRecord())

    /**
     * Sets the position of one spread among one deck's suggestions.
     */
    fun updatePosition(deckId: Int, spreadId: Int, position: Int) {
        deckSuggestedSpreadDao.updatePosition(deckId, spreadId, position)
    }
}
