/*
 * Calls ensureCardDirectory for the fragment's deck id, then records that deck as not downloaded;
 * deck must be non-null or the !! throws.
 */
package com.zalrenix.android.ui.reading.deckInfo

import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.history.bookmark.getCardDataDir

fun DeckInfoFragment.deleteDeckCoroutine() {
    val applicationContext = requireContext().applicationContext
    val cardDataDir = getCardDataDir(applicationContext)

    EncryptedCardStore.ensureCardDirectory(dataPathCardData = cardDataDir, cardNumberString = this.deck!!.deckId)

    homeViewModel.updateDeckDownloaded(deckId = this.deck!!.deckId, isDownloaded = false)
}
