/*
 * Wraps CategoryDao in one shared, injected instance. Each call converts between Category and the
 * DAO's record with toCategoryRecord or toCategory, then passes straight through to a single DAO
 * call.
 */
package app.cache.category

import com.zalrenix.base.entity.Category
import com.zalrenix.base.entity.CategoryEntity

import app.dao.category.CategoryDao
import app.dao.category.toCategory
import app.dao.category.toCategoryRecord

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryRepository @Inject constructor(
    private val categoryDao: CategoryDao
) {
    fun insert(category: Category) {
        // Any value the DAO insert returns is dropped here; call insertReturningId when the caller
        // needs it.
        categoryDao.insert(category.toCategoryRecord())
    }

    fun getAll(): List<Category> =
        categoryDao.getAll().map { it.toCategory() }

    /** Throws when no category has this id. */
    fun getById(id: Int): Category =
        checkNotNull(categoryDao.getById(id)) { "No category $id" }.toCategory()

    fun count(): Int =
        categoryDao.count()

    fun insertReturningId(category: Category): Long =
        categoryDao.insert(category.toCategoryRecord())

    fun delete(category: Category) {
        categoryDao.delete(category.toCategoryRecord())
    }

    /** Deletes by id alone: the DAO delete matches on categoryId only. */
    fun delete(categoryId: Int) {
        // The named argument sets only categoryId, so every other CategoryEntity field keeps its
        // constructor default.
        categoryDao.delete(CategoryEntity(categoryId = categoryId))
    }

    fun update(category: Category) {
        categoryDao.update(category.toCategoryRecord())
    }

    /**
     * updateCategory does exactly what update does, and both end in categoryDao.update.
     */
    fun updateCategory(category: Category) = update(category)
}
