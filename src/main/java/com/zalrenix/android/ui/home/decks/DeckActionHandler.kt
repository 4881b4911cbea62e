/*
 * Routes a tap on a deck to the screen it should open and records usage just before opening. Two
 * deck ids take their own paths: 998 opens a randomly chosen ordinary deck, and 999 opens the
 * spread choice only when a special deck is downloaded. Every other deck opens once it is
 * downloaded. A deck that fails its check goes to openDeck instead.
 */
package com.zalrenix.android.ui.home.decks

import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.base.entity.Deck
import com.mystery.oracles.android.R
import java.util.Calendar
import java.util.Random

class DeckActionHandler(
    private val homeActivity: HomeActivity,
    private val homeViewModel: HomeViewModel
) : DeckAdapter.ItemClickListener {

    /**
     * Decks 998 and 999 need hasFullAccess, and other decks need downloaded. Otherwise openDeck
     * is called. Every successful open records usage with the same timestamp via onCountdownTick
     * and lastUsedDay.
     */
    override fun onItemClick(deck: Deck) {
        val deckId = deck.deckId
        val currentTime = Calendar.getInstance().timeInMillis
        when (deckId) {
            998 -> {
                if (deck.hasFullAccess) {
                    val decks = homeViewModel.getDecksExcludingSpecial()
                    if (decks.isEmpty()) {
                        homeActivity.showMessageDialog(R.string.decks_fragment_must_download_at_least_one_deck_to_use_random_deck)
                        return
                    }
                    // nextInt(size) yields 0 to size-1, so with 3 decks the index is 0, 1 or 2.
                    // Usage is still recorded under 998, not under the picked deck.
                    val randomIndex = Random().nextInt(decks.size)
                    val randomDeck = decks[randomIndex]
                    homeViewModel.onCountdownTick(deckId, currentTime)
                    deck.lastUsedDay = currentTime
                    homeActivity.openScreen(Screen.DECK_RANDOM, randomDeck)

                } else {
                    homeActivity.openDeck(deck, false)
                }
            }
            999 -> {
                if (deck.hasFullAccess) {
                    // A null decks value gives null here, which isNullOrEmpty treats like an empty
                    // list, so the user is sent to special settings.
                    val specialDecks = homeViewModel.decks.value?.filter { it.isSpecial && it.downloaded }
                    if (specialDecks.isNullOrEmpty()) {
                        homeActivity.openSpecialSettings()
                    } else {
                        homeViewModel.onCountdownTick(deckId, currentTime)
                        deck.lastUsedDay = currentTime
                        // Opens with deck 999 itself, not one of the special decks found above.
                        homeActivity.openScreen(Screen.CHOICE_SPREAD, deck)

                    }
                } else {
                    homeActivity.openDeck(deck, false)
                }
            }
            else -> {
                if (deck.downloaded) {
                    homeViewModel.onCountdownTick(deck.deckId, currentTime)
                    deck.lastUsedDay = currentTime
                    homeActivity.openScreen(Screen.CHOICE_SPREAD, deck)


                } else {
                    homeActivity.openDeck(deck, false)
                }
            }
        }
    }
}
