/*
 * Inserts a deck category and writes the returned row id back onto it.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.DeckCategory

suspend fun CreateDeckCategoryAction(deckCategory: DeckCategory, model: HomeViewModel): Unit {
    deckCategory.deckCategoryId = model.deckCategoryRepository.insert(deckCategory).toInt()
}
