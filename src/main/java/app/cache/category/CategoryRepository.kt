package app.cache.category

import com.zalrenix.base.entity.Category

import app.db.category.CategoryDao
import app.db.category.toCategory
import app.db.category.toCategoryRecord

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance wraps CategoryDao. Each method converts between Category and its record form
 * at this boundary.
 */
@Singleton
class CategoryRepository @Inject constructor(
    private val categoryDao: CategoryDao
) {
    fun insert(category: Category) {
        categoryDao.insert(category.toCategoryRecord())
    }

    fun getAll(): List<Category> =
        categoryDao.getAll().map { it.toCategory() }

    fun getById(id: Int): Category =
        categoryDao.getById(id).toCategory()

    fun count(): Int =
        categoryDao.count()

    /**
     * Returns the new row's id as a Long. Plain insert discards it.
     */
    fun insertReturningId(category: Category): Long =
        categoryDao.insertReturningId(category.toCategoryRecord())

    fun delete(category: Category) {
        categoryDao.delete(category.toCategoryRecord())
    }
}
