package app.cache.deckcategory

import com.zalrenix.base.entity.DeckCategory

import app.dao.deckcategory.DeckCategoryDao
import app.dao.deckcategory.toGroup
import app.dao.deckcategory.toGroupRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over DeckCategoryDao. Rows read from it are converted to DeckCategory.
 */
@Singleton
class DeckCategoryRepository @Inject constructor(
    private val deckCategoryDao: DeckCategoryDao
) {
    /** Removes the link between one category and one deck. */
    fun delete(categoryId: Int, deckId: Int) {
        deckCategoryDao.deleteByCategoryAndDeck(categoryId, deckId)
    }

    /** Removes every deck link of one category. */
    fun deleteByCategoryId(categoryId: Int) {
        deckCategoryDao.deleteByCategoryId(categoryId)
    }

    /** The links of one category, highest position first. */
    fun getByCategoryId(categoryId: Int): List<DeckCategory> =
        deckCategoryDao.getByCategoryId(categoryId).map { it.toGroup() }

    /**
     * Returns the new row's id as a Long.
     */
    fun insert(deckCategory: DeckCategory): Long =
        deckCategoryDao.insert(deckCategory.toGroupRecord())

    /**
     * Sets the position of one deck within one category, in the DAO's argument order.
     */
    fun update(categoryId: Int, deckId: Int, position: Int) {
        deckCategoryDao.updatePosition(categoryId, deckId, position)
    }

    fun updateDeckCategory(deckId: Int, categoryId: Int, position: Int) = update(categoryId, deckId, position)
}
