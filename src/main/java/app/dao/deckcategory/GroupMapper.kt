/*
 * Converts deck-category links between DeckCategory2 and DeckCategory in both directions, each
 * function building a new instance and copying the same four same-named fields.
 */
@file:JvmName("GroupMapper")

package app.dao.deckcategory

import com.zalrenix.base.entity.DeckCategory
import com.zalrenix.base.entity.DeckCategory2

/**
 * Copies the four fields unchanged. Nulls are not defaulted in either direction.
 */
fun DeckCategory2.toGroup(): DeckCategory {
    val group = DeckCategory()
    group.deckCategoryId = deckCategoryId
    group.deckId = deckId
    group.categoryId = categoryId
    group.position = position
    return group
}

/**
 * Inverse of toGroup, so a round trip keeps the four copied values.
 */
fun DeckCategory.toGroupRecord(): DeckCategory2 {
    val group2 = DeckCategory2()
    group2.deckCategoryId = deckCategoryId
    group2.deckId = deckId
    group2.categoryId = categoryId
    group2.position = position
    return group2
}
