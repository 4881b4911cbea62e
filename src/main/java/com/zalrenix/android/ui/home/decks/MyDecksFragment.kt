/*
 * Shows the user's decks and keeps the empty-state layout in step with sign-out and subscription
 * changes. Observers registered after the view is created feed onEmptyStateChanged and
 * onDecksChanged, which replace the adapter's items and toggle the empty layout. onDeckLoaded adds
 * single unlocked decks as they arrive. Drag moves swap positionMyDeck values and persist them
 * through the view model. The observers are removed again in onDestroyView.
 */
package com.zalrenix.android.ui.home.decks

import android.os.Bundle
import android.view.View
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.android.ui.customViews.EmptyLayout
import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.Subscription
import app.util.SortUtils

class MyDecksFragment : SettingsFragmentBase() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Never reassigned in this class, so isSortEnabled is always false here.
     */
    private var reorderable = false

    private fun observeViewModel() {

        firebaseViewModel.signedOut.observe(viewLifecycleOwner) { isEmpty: Boolean? ->
            onEmptyStateChanged(isEmpty)
        }

        subscriptionViewModel.subscriptions.observe(viewLifecycleOwner) {
            onDecksChanged(it)
        }
    }

    /**
     * Reacts only to true, which clears the list and shows the empty layout; false or null leaves
     * the current items and layout alone.
     */
    private fun onEmptyStateChanged(isEmpty: Boolean?) {
        if (isEmpty == true) {
            deckAdapter.setItems(ArrayList())
            view!!.findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).visibility = View.VISIBLE
        }
    }

    private fun onDecksChanged(purchases: List<Subscription>) {
        // Reads the deck list once, treating a null value as no decks.
        val decks = homeViewModel.decks.value ?: ArrayList()
        if (!purchases.isEmpty()) {
            // Each purchase overwrites isBillingSubscription on every deck and resets the adapter,
            // so the state after the loop follows the last purchase. With purchases [active,
            // inactive], the decks end unflagged and only unlocked ones are shown.
            for (purchase in purchases) {
                for (deck in decks) {
                    deck.isBillingSubscription = PurchaseChecker.isActive(purchase)
                }
                if (PurchaseChecker.isActive(purchase)) {
                    deckAdapter.setItems(decks)
                    view!!.findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).visibility = View.GONE
                } else {
                    val displayDecks = decks.filter { it.isUnlock }
                    deckAdapter.setItems(displayDecks)
                    if (displayDecks.isEmpty()) {
                        view!!.findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).visibility =
                            View.VISIBLE
                    } else {
                        view!!.findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).visibility =
                            View.GONE
                    }
                }
            }
        } else {
            // With no purchases, only unlocked decks are listed, and the empty layout appears when
            // there are none.
            val displayDecks = decks.filter { it.isUnlock }
            deckAdapter.setItems(displayDecks)
            if (displayDecks.isEmpty()) {
                view!!.findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).visibility =
                    View.VISIBLE
            } else {
                view!!.findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).visibility = View.GONE
            }
        }
    }

    override val isSortEnabled: Boolean
        get() = reorderable

    override fun onDeckLoaded(
        deck: Deck
    ) {
        super.onDeckLoaded(deck)
        // Locked decks still get the base handling but are not inserted into this list.
        if (deck.isUnlock) {
            insertDeck(deck)
            view!!.findViewById<EmptyLayout>(ResourceIds.ivMyDeckEmpty).visibility = View.GONE
        }
    }

    override fun onDeckMoved(
        initialPosition: Int,
        finalPosition: Int
    ) {
        // Both indexes must be valid in the adapter's items. Only the two stored positionMyDeck
        // values swap: moving a deck at 2 onto one at 5 gives them 5 and 2, and decks in between
        // keep their values.
        val fromDeck = deckAdapter.items[initialPosition]
        val toDeck = deckAdapter.items[finalPosition]
        val savedPosition = fromDeck.positionMyDeck
        fromDeck.positionMyDeck = toDeck.positionMyDeck
        toDeck.positionMyDeck = savedPosition
        homeViewModel.updateDeckPositionMyDeck(fromDeck.deckId, fromDeck.positionMyDeck)
        homeViewModel.updateDeckPositionMyDeck(toDeck.deckId, toDeck.positionMyDeck)
    }

    override fun filterDecks(decks: List<Deck>): List<Deck> {
        val myDecks = decks.filter { it.isAccessible }

        // Every call records in preferences whether any accessible deck exists, as a side effect
        // of filtering.
        appPreferences.setHasMyDecks(myDecks.isNotEmpty())

        return myDecks
    }

    override val deckComparator: Comparator<Deck>
        get() = SortUtils.deckByNComparator

    override fun onDestroyView() {
        super.onDestroyView()
        firebaseViewModel.signedOut.removeObservers(
            viewLifecycleOwner
        )
        subscriptionViewModel.subscriptions
            .removeObservers(viewLifecycleOwner)
    }
}
