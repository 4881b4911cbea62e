/*
 * Deletes a category by id, then removes the deck links stored under that category id.
 */
package com.zalrenix.android.ui.home

suspend fun DeleteCategoryAction(model: HomeViewModel, categoryId: Int): Unit {
    val category = model.categoryRepository.getById(categoryId)
    model.categoryRepository.delete(category)
    model.deckCategoryRepository.deleteByCategoryId(categoryId)
}
