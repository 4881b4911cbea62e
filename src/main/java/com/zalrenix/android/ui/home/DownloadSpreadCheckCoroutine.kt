package com.zalrenix.android.ui.home

import com.zalrenix.android.history.bookmark.areSpreadsReady
import kotlin.jvm.internal.Ref

/**
 * Checks whether the spreads are available for the given language.
 *
 * @param needsDownload A reference to mutate and mark if a download is required.
 * @param language The language code to verify spread availability against.
 */
internal suspend fun checkSpreadsDownloaded(
    activity: HomeActivity,
    needsDownload: Ref.BooleanRef,
    language: String,
) {
  // A null spread list is still checked as an empty list, not skipped.
  val spreads = activity.homeViewModel.spreads.value ?: emptyList()
  // Not ready means a download is needed.
  needsDownload.element = !areSpreadsReady(activity, spreads, language)
}
