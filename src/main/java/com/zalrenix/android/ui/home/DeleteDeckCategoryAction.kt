/*
 * Removes the single link between one category and one deck.
 */
package com.zalrenix.android.ui.home

suspend fun DeleteDeckCategoryAction(model: HomeViewModel, categoryId: Int, deckId: Int): Unit {
    model.deckCategoryRepository.delete(categoryId, deckId)
}
