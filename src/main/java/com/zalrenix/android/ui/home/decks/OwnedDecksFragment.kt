/*
 * Lists all decks without filtering, sorted by deckByCountComparator, and lets the user reorder
 * them. A subscription observer marks every adapter item with whether any purchase is active. Drag
 * moves swap stored position values and persist them through the view model.
 */
package com.zalrenix.android.ui.home.decks

import android.os.Bundle
import android.view.View
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.Subscription
import app.util.SortUtils

class OwnedDecksFragment : ProfileFragmentBase() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDecks()
    }

    private val reorderable = true

    private fun observeDecks() {
        subscriptionViewModel.subscriptions.observe(viewLifecycleOwner) {
            onPurchasesChanged(purchases = it)
        }
    }

    /**
     * Becomes true if at least one purchase is active; an empty list leaves it false, which clears
     * the flag on every deck.
     */
    private fun onPurchasesChanged(purchases: List<Subscription>) {
        var purchasedDeck = false
        for (purchase in purchases) {
            if (PurchaseChecker.isActive(purchase)) {
                purchasedDeck = true
            }
        }
        for (deckItem in deckAdapter.items) {
            deckItem.isBillingSubscription = purchasedDeck
        }
        // The items were changed in place, so the whole list is redrawn to show the new flag.
        deckAdapter.notifyDataSetChanged()
    }

    override val isSortEnabled: Boolean
        get() = reorderable

    override fun onDeckMoved(
        initialPosition: Int,
        finalPosition: Int
    ) {
        // Swaps only the two decks' position values, so 1 and 4 become 4 and 1, and then saves
        // both.
        val fromDeck = deckAdapter.items[initialPosition]
        val toDeck = deckAdapter.items[finalPosition]
        val savedPosition = fromDeck.position
        fromDeck.position = toDeck.position
        toDeck.position = savedPosition
        homeViewModel.updateDeckPosition(fromDeck.deckId, fromDeck.position)
        homeViewModel.updateDeckPosition(toDeck.deckId, toDeck.position)
    }

    override fun filterDecks(decks: List<Deck>): List<Deck> {
        return decks
    }

    override val deckComparator: Comparator<Deck>
        get() = SortUtils.deckByCountComparator

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptionViewModel.subscriptions
            .removeObservers(viewLifecycleOwner)
    }
}
