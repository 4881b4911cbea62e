/*
 * Declares the Room operations on the Category table, which CategoryDaoImpl implements with the
 * same SQL. Single-row writes match rows on categoryId.
 */
package app.dao.category

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.dao.BaseDao
import com.zalrenix.base.entity.CategoryEntity

@Dao
abstract class CategoryDao : BaseDao<CategoryEntity> {
    /** The categoryId is stored as given; a stored id is overwritten. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(category: CategoryEntity): Long

    /**
     * Matches the stored row on categoryId. An id that is not stored changes nothing.
     */
    @Update
    abstract fun update(category: CategoryEntity)

    /** Only the categoryId of the entity is used. */
    @Delete
    abstract fun delete(category: CategoryEntity)

    /**
     * Ties on position go to the higher categoryId. Example: ids 1, 3 and 7 with positions 2, 5
     * and 5 come back as 7, 3, 1.
     */
    @Query("SELECT * FROM Category ORDER BY position DESC, categoryId DESC")
    abstract fun getAll(): List<CategoryEntity>

    /** Null when no category has this id. */
    @Query("SELECT * FROM Category WHERE categoryId = :categoryId")
    abstract fun getById(categoryId: Int): CategoryEntity?

    /** Like the other DAOs' counts, the highest id in use (0 for an empty table). */
    @Query("SELECT categoryId FROM Category ORDER BY categoryId DESC LIMIT 1")
    abstract fun count(): Int
}
