package com.zalrenix.android.ui.home

import com.zalrenix.android.history.bookmark.isCardLanguageAvailable
import com.zalrenix.base.entity.Deck
import kotlin.jvm.internal.Ref

/**
 * Keeps the downloaded decks for which the requested language is not yet available.
 *
 * @param decks Receives the filtered list of decks to download, or an empty list.
 * @param language The language code to check.
 */
internal suspend fun filterDownloadableDecks(
    activity: HomeActivity,
    decks: Ref.ObjectRef<List<Deck>>,
    language: String,
) {
  // A null deck list yields an empty result. For example, three decks, two downloaded and one
  // lacking the language, leave one deck.
  decks.element = activity.homeViewModel.decks.value?.filter { deck ->
    deck.downloaded && !isCardLanguageAvailable(activity, deck.deckId, language)
  } ?: emptyList()
}
