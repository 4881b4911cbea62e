package app.cache.deck

import com.zalrenix.base.entity.CardMode
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.DrawFrom

import app.dao.deck.DeckDao
import app.dao.deck.toDeck
import app.dao.deck.toRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over DeckDao. Reads come back as Deck, and most writes change one setting of
 * one deck by id.
 */
@Singleton
class DeckRepository @Inject constructor(
    private val deckDao: DeckDao
) {
    /** Throws when no deck has this id. */
    fun getById(id: Int): Deck =
        checkNotNull(getByIdOrNull(id)) { "No deck $id" }

    /** Null when no deck has this id. */
    fun getByIdOrNull(id: Int): Deck? =
        deckDao.getDeck(id)?.toDeck()

    fun getAll(): List<Deck> =
        deckDao.getAllDecks().map { it.toDeck() }

    /** The decks that make up the special deck: marked special and downloaded. */
    fun getSpecialDownloaded(): MutableList<Deck> =
        deckDao.getSpecialDownloadedDecks().map { it.toDeck() }.toMutableList()

    /** The unlocked decks. */
    fun getRecent(): List<Deck> =
        deckDao.getPendingCards().map { it.toDeck() }

    /** Stores the whole deck, replacing a stored deck with the same id. */
    fun insert(deck: Deck) {
        deckDao.insert(deck.toRecord())
    }

    fun update(deck: Deck) {
        deckDao.updateDeck(deck.toRecord())
    }

    fun updateDeck(deck: Deck) = update(deck)

    /**
     * True is stored as 1 and false as 0. This call takes no deck id: the flag is set on every
     * deck.
     */
    fun updateAllIsBillingSubscription(flag: Boolean) {
        deckDao.deleteCard(if (flag) 1 else 0)
    }

    fun updateAllDeckIsBillingSubscription(flag: Boolean) = updateAllIsBillingSubscription(flag)

    /** Sets isCardOfTheDay. */
    fun setCardOfTheDay(deckId: Int, flag: Boolean) {
        deckDao.setIsCardOfTheDay(deckId, if (flag) 1 else 0)
    }

    fun updateCardOfTheDay(deckId: Int, flag: Boolean) = setCardOfTheDay(deckId, flag)

    fun updateDeckCardOfTheDay(deckId: Int, flag: Boolean) = setCardOfTheDay(deckId, flag)

    /** Sets downloaded. */
    fun setDownloaded(deckId: Int, flag: Boolean) {
        deckDao.setDownloaded(deckId, if (flag) 1 else 0)
    }

    fun updateDownloaded(deckId: Int, flag: Boolean) = setDownloaded(deckId, flag)

    /**
     * Unlike the integer flags, isSubscribed and isSpecial pass the Boolean to the DAO unchanged.
     */
    fun setPinned(deckId: Int, flag: Boolean) {
        deckDao.setFavorite(deckId, flag)
    }

    fun updateSpecial(deckId: Int, flag: Boolean) {
        deckDao.setIsSpecial(deckId, flag)
    }

    fun updateDeckSpecial(deckId: Int, flag: Boolean) = updateSpecial(deckId, flag)

    fun unlock(deckId: Int) {
        deckDao.removeCard(deckId)
    }

    /**
     * Stores the enum's value rather than the enum itself, as does the card mode setter below.
     */
    fun updateDrawFrom(deckId: Int, drawFrom: DrawFrom) {
        deckDao.setDrawFrom(deckId, drawFrom.value)
    }

    fun updateFullScreenCardsShow(deckId: Int, fullScreenCardsShow: CardMode) {
        deckDao.setFullScreenCardsShow(deckId, fullScreenCardsShow.value)
    }

    fun updateIsUseMajorsOnly(deckId: Int, flag: Boolean) {
        deckDao.setIsUseMajorsOnly(deckId, if (flag) 1 else 0)
    }

    fun updateIsDrawCardsFaceUp(deckId: Int, flag: Boolean) {
        deckDao.setIsDrawCardsFaceUp(deckId, if (flag) 1 else 0)
    }

    fun updateLastUsedDay(deckId: Int, timestamp: Long) {
        deckDao.setLastUsedDay(deckId, timestamp)
    }

    fun updateSignificator(deckId: Int, significator: Int) {
        deckDao.setSignificator(deckId, significator)
    }

    fun updatePosition(deckId: Int, position: Int) {
        deckDao.setPosition(deckId, position)
    }

    fun updateDeckPosition(deckId: Int, position: Int) = updatePosition(deckId, position)

    fun updatePositionMyDeck(deckId: Int, position: Int) {
        deckDao.setPositionMyDeck(deckId, position)
    }

    fun updateDeckPositionMyDeck(deckId: Int, position: Int) = updatePositionMyDeck(deckId, position)
}
