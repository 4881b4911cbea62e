package com.zalrenix.android.ui.home

import com.zalrenix.base.entity.Deck
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Body of the coroutine that downloads the decks still missing the given language.
 * The decks are filtered on [Dispatchers.IO] and then handed to the download manager.
 *
 * @param decks Holds the decks that still need the language.
 * @param activity A reference to the HomeActivity for context and ViewModel access.
 * @param language The language code required for downloading deck content.
 */
internal suspend fun downloadContentDeckCoroutine(
    decks: Ref.ObjectRef<List<Deck>>,
    activity: HomeActivity,
    language: String,
) {
  // Filtering runs on IO and hands its result back through the shared ref, which is read below on
  // the caller's dispatcher.
  withContext(Dispatchers.IO) {
    filterDownloadableDecks(activity, decks, language)
  }
  
  // An empty list starts no download. The false flag here contrasts with the spread path, which
  // passes true.
  if (decks.element.isNotEmpty()) {
    activity.downloadDeckManager.downloadContentAndSpread(decks.element, false, language)
  }
}
