package app.cache.deckcategory

import com.zalrenix.base.entity.DeckCategory

import app.dao.spreadicon.GroupDao
import app.db.deckcategory.toGroup
import app.db.deckcategory.toGroupRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance over GroupDao. Rows read from it are converted to DeckCategory.
 */
@Singleton
class DeckCategoryRepository @Inject constructor(
    private val deckCategoryDao: GroupDao
) {
    fun assign(deckId: Int, categoryId: Int) {
        deckCategoryDao.setOrder(deckId, categoryId)
    }

    fun delete(deckCategoryId: Int) {
        deckCategoryDao.deleteGroup(deckCategoryId)
    }

    fun getByDeck(deckId: Int): List<DeckCategory> =
        deckCategoryDao.getGroups(deckId).map { it.toGroup() }

    /**
     * Returns the new row's id as a Long.
     */
    fun insertReturningId(deckCategory: DeckCategory): Long =
        deckCategoryDao.insertReturningId(deckCategory.toGroupRecord())

    /**
     * The row id comes first, then the category id and position, all passed straight through.
     */
    fun update(deckCategoryId: Int, categoryId: Int, position: Int) {
        deckCategoryDao.setGroupRange(deckCategoryId, categoryId, position)
    }
}
