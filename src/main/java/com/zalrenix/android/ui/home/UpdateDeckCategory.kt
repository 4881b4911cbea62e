/*
 * Stores deck id, category id and position, and forwards all three, in that order, to
 * deckCategoryRepository.
 */
package com.zalrenix.android.ui.home

internal class UpdateDeckCategory(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val categoryId: Int,
    private val position: Int
) {
    operator fun invoke() {
        model.deckCategoryRepository.updateDeckCategory(deckId, categoryId, position)
    }
}
