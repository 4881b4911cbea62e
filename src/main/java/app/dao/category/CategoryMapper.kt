/*
 * Converts between the stored CategoryEntity row and the Category model in both directions,
 * copying the same five fields.
 */
@file:JvmName("CategoryMapper")

package app.dao.category

import com.zalrenix.base.entity.Category
import com.zalrenix.base.entity.CategoryEntity

/**
 * Copies the five stored columns. The decks and cachePositionCard of a Category are not stored.
 */
fun CategoryEntity.toCategory(): Category {
    val category = Category()
    category.categoryId = categoryId
    category.isDefault = isDefault
    category.name = name
    category.additionalName = additionalName
    category.position = position
    return category
}

/**
 * Any Category field outside the five columns is dropped. Calling toCategory on the result gives
 * those fields whatever Category() sets.
 */
fun Category.toCategoryRecord(): CategoryEntity =
    CategoryEntity(categoryId, isDefault, name, additionalName, position)
