package app.cache.deck

import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.DrawFrom

import app.dao.deck.CardDao
import app.db.deck.toCard
import app.db.deck.toRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over CardDao. Reads come back as Deck, and most writes change one setting of
 * one deck by id.
 */
@Singleton
class DeckRepository @Inject constructor(
    private val deckDao: CardDao
) {
    fun getById(id: Int): Deck =
        deckDao.getById(id).toCard()

    fun getAll(): List<Deck> =
        deckDao.getAll().map { it.toCard() }

    fun getAllSorted(): List<Deck> =
        deckDao.getAllSorted().map { it.toCard() }

    fun getRecent(): List<Deck> =
        deckDao.getRecent().map { it.toCard() }

    fun insert(deck: Deck) {
        deckDao.insert(deck.toRecord())
    }

    /**
     * True is stored as 1 and false as 0. This call takes no deck id, so only the flag reaches the
     * DAO.
     */
    fun setDefaultFlag(flag: Boolean) {
        deckDao.setDefaultFlag(if (flag) 1 else 0)
    }

    fun setDeckFlag(deckId: Int, flag: Boolean) {
        deckDao.setDeckFlag(deckId, if (flag) 1 else 0)
    }

    fun setSortFlag(deckId: Int, flag: Boolean) {
        deckDao.setSortFlag(deckId, if (flag) 1 else 0)
    }

    /**
     * Unlike the integer flags, pinned and archived pass the Boolean to the DAO unchanged.
     */
    fun setPinned(deckId: Int, flag: Boolean) {
        deckDao.setPinned(deckId, flag)
    }

    fun setArchived(deckId: Int, flag: Boolean) {
        deckDao.setArchived(deckId, flag)
    }

    fun resetDeck(deckId: Int) {
        deckDao.resetDeck(deckId)
    }

    /**
     * Stores the enum's value rather than the enum itself, as does the card mode setter below.
     */
    fun setDrawFrom(deckId: Int, drawFrom: DrawFrom) {
        deckDao.setDrawFrom(deckId, drawFrom.value)
    }

    fun setFullScreenCardsShow(deckId: Int, fullScreenCardsShow: CardMode) {
        deckDao.setFullScreenCardsShow(deckId, fullScreenCardsShow.value)
    }

    fun setShowHints(deckId: Int, flag: Boolean) {
        deckDao.setShowHints(deckId, if (flag) 1 else 0)
    }

    fun setLoop(deckId: Int, flag: Boolean) {
        deckDao.setLoop(deckId, if (flag) 1 else 0)
    }

    fun setTimestamp(deckId: Int, timestamp: Long) {
        deckDao.setTimestamp(deckId, timestamp)
    }

    fun setCount(deckId: Int, count: Int) {
        deckDao.setCount(deckId, count)
    }

    fun setOrder(deckId: Int, order: Int) {
        deckDao.setOrder(deckId, order)
    }

    fun setPosition(deckId: Int, position: Int) {
        deckDao.setPosition(deckId, position)
    }
}
