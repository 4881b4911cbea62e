/*
 * Loads all categories and gives each one the decks linked to it, sorted within that category. The
 * decks come from model.decks, which must already be loaded, or the !! throws.
 */
package com.zalrenix.android.ui.home

import app.util.SortUtils
import com.zalrenix.base.entity.Category
import com.zalrenix.base.entity.Deck

suspend fun LoadCategoriesDeferred(model: HomeViewModel): List<Category> {
    val categories = model.categoryRepository.getAll()

    val decks = model.decks.value!!

    for (category in categories) {
        val deckCategories = model.deckCategoryRepository.getByCategoryId(category.categoryId)
        val categoryDecksTemp = arrayListOf<Deck>()
        for (deckCategory in deckCategories) {
            val deck = decks.find { it.deckId == deckCategory.deckId }
            // Links to decks that are not in the loaded list are skipped.
            if (deck != null) {
                // Keyed by category id because the same deck object is shared by every category
                // that links to it.
                deck.categoryPositionMap2.put(category.categoryId, deckCategory.position)
                categoryDecksTemp.add(deck)
            }
        }
        SortUtils.sortDecksByIndex(category.categoryId, categoryDecksTemp)
        category.decks = categoryDecksTemp
    }

    return categories
}
