package app.cache.spread

import com.zalrenix.base.entity.Spread

import app.dao.comment.SpreadDao
import app.dao.comment.toSpread
import app.dao.comment.toSpreadRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over SpreadDao. Records are converted to Spread on read.
 */
@Singleton
class SpreadRepository @Inject constructor(
    private val cardDao: SpreadDao
) {
    fun deleteById(id: Int) {
        cardDao.deleteSpread(id)
    }

    /** The highest spreadId in use; custom spreads take ids from 1000 up. */
    fun count(): Int =
        cardDao.getMaxSpreadId()

    /**
     * Throws when no spread has this id.
     */
    fun getById(id: Int): Spread =
        checkNotNull(cardDao.getSpread(id)) { "No spread $id" }.toSpread()

    fun getAll(): List<Spread> =
        cardDao.getAllSpreads().map { it.toSpread() }

    /**
     * The stored spreads whose ids are not among spreads. deckId is the deck the list is shown for;
     * the Spread table holds nothing per deck, so it does not narrow the result.
     */
    fun getAllNotIn(spreads: List<Spread>, deckId: Int): List<Spread> =
        getAll().filter { stored -> spreads.none { it.spreadId == stored.spreadId } }

    fun insert(spread: Spread): Long =
        cardDao.insertSpread(spread.toSpreadRecord())
}
