/*
 * Holds one subscription flag and, when invoked, hands it unchanged to the model's deckRepository.
 */
package com.zalrenix.android.ui.home

internal class UpdateAllDeckBillingSubscription(
    private val model: HomeViewModel,
    private val isBillingSubscription: Boolean
) {
    operator fun invoke() {
        model.deckRepository.updateAllDeckIsBillingSubscription(isBillingSubscription)
    }
}
