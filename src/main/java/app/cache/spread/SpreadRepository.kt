package app.cache.spread

import com.zalrenix.base.entity.Spread

import app.dao.comment.SpreadDao
import app.db.spread.toSpread
import app.db.spread.toSpreadRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over SpreadDao. Records are converted to Spread on read.
 */
@Singleton
class SpreadRepository @Inject constructor(
    private val cardDao: SpreadDao
) {
    fun delete(id: Int) {
        cardDao.deleteSpread(id)
    }

    fun count(): Int =
        cardDao.getSpreadCount()

    /**
     * The DAO's record goes straight to toSpread(), and the result type is a non-null Spread.
     */
    fun getById(id: Int): Spread =
        cardDao.getSpread(id).toSpread()

    fun getAll(): List<Spread> =
        cardDao.getAllSpreads().map { it.toSpread() }

    fun insertReturningId(spread: Spread): Long =
        cardDao.insertReturningId(spread.toSpreadRecord())
}
