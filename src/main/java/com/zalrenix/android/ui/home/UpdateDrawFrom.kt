/*
 * Holds a deck id and DrawFrom value and, when invoked, forwards both to deckRepository.
 */
package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.DrawFrom

internal class UpdateDrawFrom(
    private val model: HomeViewModel,
    private val deckId: Int,
    private val drawFrom: DrawFrom
) {
    operator fun invoke() {
        model.deckRepository.updateDrawFrom(deckId, drawFrom)
    }
}
