package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.DeckCategory
import kotlinx.coroutines.s0
import kotlinx.coroutines.withContext

/**
 * Runs the insert inside withContext(s0.b()); the caller suspends until it finishes.
 */
suspend fun CreateDeckCategory(deckCategory: DeckCategory, model: HomeViewModel): Unit = withContext(s0.b()) {
    CreateDeckCategoryAction(deckCategory, model)
}
