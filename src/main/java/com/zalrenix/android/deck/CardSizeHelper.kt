/*
 * Derives a card's size from a per-deck aspect ratio and resolves card image names through
 * readSpreadInfoName.
 */
package com.zalrenix.android.deck

import android.content.Context
import android.graphics.Point
import com.zalrenix.android.history.bookmark.readSpreadInfoName
import com.zalrenix.base.entity.SpreadInfo
import kotlin.math.roundToInt

object CardSizeHelper {
    // Callers reach the object as .instance.
    val instance get() = this


    fun getAspectRatio(deckId: Int): Double {
        return if (deckId == 515) 1.72769230769 else 1.42833333333
    }

    fun getCardSize(deckId: Int): Point {
        val aspectRatio = getAspectRatio(deckId)
        // Ratios above 1 fix the height at 38 and round the width: 38 / 1.42833 ≈ 26.6 gives
        // Point(27, 38), and deck 515 gives 38 / 1.72769 ≈ 22, so Point(22, 38).
        return if (aspectRatio > 1) Point(
            (38 / aspectRatio).roundToInt(),
            38
        ) else Point(
            28, (28 * aspectRatio).roundToInt()
        )
    }

    fun getCardImagePath(context: Context, item: SpreadInfo, languageCode: String): String {
        return readSpreadInfoName(context, item, languageCode)
    }
}
