package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.DeckCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the insert inside withContext(Dispatchers.IO); the caller suspends until it finishes.
 */
suspend fun CreateDeckCategory(deckCategory: DeckCategory, model: HomeViewModel): Unit = withContext(Dispatchers.IO) {
    CreateDeckCategoryAction(deckCategory, model)
}
