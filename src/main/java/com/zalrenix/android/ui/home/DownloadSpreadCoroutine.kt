package com.zalrenix.android.ui.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the spreads for the given language on [Dispatchers.IO] and
 * starts their download when they are not ready.
 *
 * @param needsDownload Whether spreads need to be downloaded.
 * @param language The language code used when checking spread availability.
 */
internal suspend fun downloadSpreadCoroutine(
    needsDownload: Ref.BooleanRef,
    activity: HomeActivity,
    language: String,
) {
  // The check writes its answer into needsDownload, which is read only after returning to the
  // caller's dispatcher.
  withContext(Dispatchers.IO) {
    checkSpreadsDownloaded(activity, needsDownload, language)
  }
  
  if (needsDownload.element) {
    // Spreads are requested with an empty deck list.
    activity.downloadDeckManager.downloadContentAndSpread(emptyList(), needsDownload.element, language)
  }
}
