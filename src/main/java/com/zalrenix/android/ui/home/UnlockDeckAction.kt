package com.zalrenix.android.ui.home

/**
 * Marks the deck with the given id as unlocked in the repository.
 */
suspend fun UnlockDeckAction(model: HomeViewModel, deckId: Int): Unit {
    model.deckRepository.unlock(deckId)
}
