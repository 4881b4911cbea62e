/*
 * Builds file paths under a storage root chosen on each call, and checks or reads downloaded card
 * and spread data there. The root is the external files dir when external storage is mounted, and
 * internal storage otherwise. Card files sit in Card_Data/Card_NN folders, named by ids
 * zero-padded to two digits, and the completeness checks walk the face count that DeckCatalog
 * reports. Non-English spread texts are read from Spreads/<language>/<spreadId>, split into "---"
 * sections, and fall back to the entity's built-in text when the folder is absent or any exception
 * occurs. Each path function recomputes the root, so no state is kept between calls.
 */
package com.zalrenix.android.history.bookmark

import android.content.Context
import android.os.Environment
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadInfo
import java.io.File

/**
 * Ids 998 and 999 count as complete without any file check. Every other card needs its folder, a
 * picture and a phrase file for each face, and the description, picture, symbol and title images.
 * For example, card 7, face 3 needs Card_07/en_c0703.webp and Card_07/en_t0703.txt.
 */
fun isCardComplete(context: Context, cardId: Int): Boolean {
    if (cardId == 998 || cardId == 999) {
        return true
    }

    val cardNumber = if (cardId < 10) "0$cardId" else "$cardId"
    val dataDirPath = getCardDataDir(context) + "Card_$cardNumber"
    if (!File(dataDirPath).exists()) {
        return false
    }

    val faceCount = DeckCatalog.getCardCount(cardId)
    // A face count of zero or less gives an empty range, so only the four fixed images are
    // checked.
    for (faceIndex in 1..faceCount) {
        val imageNumber = if (faceIndex < 10) "0$faceIndex" else "$faceIndex"
        val facePicturePath = dataDirPath + "/en_c$cardNumber$imageNumber.webp"
        val facePhrasePath = dataDirPath + "/en_t$cardNumber$imageNumber.txt"
        if (!File(facePicturePath).exists() || !File(facePhrasePath).exists()) {
            return false
        }
    }

    if (!File(getCardDescriptionImagePath(context, cardId)).exists()) {
        return false
    }
    if (!File(getCardPictureImagePath(context, cardId)).exists()) {
        return false
    }
    if (!File(getCardSymbolImagePath(context, cardId)).exists()) {
        return false
    }
    return File(getCardTitleImagePath(context, cardId)).exists()
}

/**
 * Stops at the first spread that is not ready, and returns true for an empty list.
 */
fun areSpreadsReady(context: Context, dataList: List<Spread>, language: String): Boolean {
    dataList.forEach { spread ->
        if (!isSpreadReady(context, spread, language)) {
            return false
        }
    }
    return true
}

fun getStorageRoot(context: Context): String {
    return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        // getExternalFilesDir can return null, and the !! would then throw instead of falling back
        // to internal storage.
        context.getExternalFilesDir(null)!!.path
    } else {
        context.getFilesDir().path
    }
}

fun getCardTitleImagePath(context: Context, cardId: Int): String {
    val cardNumber = if (cardId < 10) "0$cardId" else "$cardId"
    return getCardDataDir(context) + "Card_$cardNumber/en_c" + cardNumber + "t.webp"
}

/**
 * The card text comes from EncryptedCardStore, using the app's cipher, the deck id and the
 * position. It is split on "---" and trailing empty sections are dropped, while inner empty ones
 * are kept. For example, "a------b---" splits to ["a", "", "b", ""] and returns ["a", "", "b"].
 * Text with no non-empty section, such as "", returns an empty array.
 */
fun splitHistoryCardText(context: Context, history: HistoryCard): Array<String> {
    val deckDir: String = getCardDataDir(context)
    val bookmarkText = EncryptedCardStore.readText(
        deckDir,
        ZalrenixApplication.fromContext(context).cipher,
        history.deckId,
        history.position
    )
    // Each % is replaced by the text "&#37" before splitting.
    val rawMeaning = bookmarkText.replace("%", "&#37")
    val meaningList = rawMeaning.split("---")
    val lastNonEmptyIndex = meaningList.indexOfLast { it.isNotEmpty() }

    return if (lastNonEmptyIndex >= 0) {
        meaningList.subList(0, lastNonEmptyIndex + 1).toTypedArray()
    } else {
        emptyArray()
    }
}

/**
 * Uses the same naming as the face pictures checked in isCardComplete: card 12 at position 5 gives
 * Card_12/en_c1205.webp.
 */
fun getCardFacePath(context: Context, cardId: Int, position: Int): String {
    val cardNumber = if (cardId < 10) "0$cardId" else "$cardId"
    val faceNumber = if (position < 10) "0$position" else "$position"
    return getCardDataDir(context) + "Card_" + cardNumber + "/en_c" + cardNumber + faceNumber + ".webp"
}

fun getCardDescriptionImagePath(context: Context, cardId: Int): String {
    val cardNumber = if (cardId < 10) "0$cardId" else "$cardId"
    return getCardDataDir(context) + "Card_$cardNumber/en_c" + cardNumber + "d.webp"
}

fun getCardSymbolImagePath(context: Context, cardId: Int): String {
    val cardNumber = if (cardId < 10) "0$cardId" else "$cardId"
    return getCardDataDir(context) + "Card_$cardNumber/en_c" + cardNumber + "s.webp"
}

fun getCardPictureImagePath(context: Context, cardId: Int): String {
    val cardNumber = if (cardId < 10) "0$cardId" else "$cardId"
    return getCardDataDir(context) + "Card_$cardNumber/en_c" + cardNumber + "p.webp"
}

fun getCardDataDir(context: Context): String {
    return getStorageRoot(context) + "/Card_Data/"
}

fun getGalaxyOraclesDir(context: Context): String {
    return getStorageRoot(context) + "/GalaxyOracles/"
}

fun getDeckDir(context: Context): String {
    return getStorageRoot(context) + "/Deck_StepV2"
}

/**
 * pathReadingSteps goes between "reading_steps" and the deck id, so "_x" with deck 4 gives
 * Deck_StepV2/reading_steps_x4.json.
 */
fun getReadingStepsPath(context: Context, deckId: Int, pathReadingSteps: String): String {
    return getDeckDir(context) + "/reading_steps" + pathReadingSteps + deckId + ".json"
}

fun getRemoteConfigDir(context: Context): String {
    return getStorageRoot(context) + "/RemoteConfig"
}

fun getRemoteConfigFilePath(context: Context): String {
    return getRemoteConfigDir(context) + "/remote_config.json"
}

fun getSpreadsDir(context: Context): String {
    return getStorageRoot(context) + "/Spreads"
}

// Localized spread texts are stored as sections separated by "---"; English,
// custom spreads and any read failure fall back to the built-in text.

fun readSpreadText(context: Context, spread: Spread, language: String): String {
    // The body comes from section 1 of s<spreadId>.txt, while readSpreadTitle reads section 0 of
    // the same file. A file without a second section throws IndexOutOfBoundsException, which the
    // catch turns into the built-in detail.
    return when {
        language.isEmpty() || language == "en" || spread.isCustom -> spread.detail.trimSurroundingNewlines()
        !File(getSpreadsDir(context)).exists() -> spread.detail.trimSurroundingNewlines()
        else -> {
            try {
                val spreadText = File(
                    getSpreadsDir(context) + "/" + language + "/" + spread.spreadId +
                        "/s" + spread.spreadId + ".txt"
                ).readText().split("---")
                spreadText[1].trimSurroundingNewlines()
            } catch (e: Exception) {
                spread.detail.trimSurroundingNewlines()
            }
        }
    }
}

fun readSpreadInfoName(context: Context, icon: SpreadInfo, language: String): String {
    return when {
        // Spread ids of 1000 or more always use the built-in name. Otherwise section iconIndex + 1
        // of n<spreadId>.txt is used, so section 0 is never read here; iconIndex 2 reads section
        // 3.
        language.isEmpty() || language == "en" || icon.spreadId >= 1000 -> icon.iconName.trimSurroundingNewlines()
        !File(getSpreadsDir(context)).exists() -> icon.iconName.trimSurroundingNewlines()
        else -> {
            try {
                val spreadText = File(
                    getSpreadsDir(context) + "/" + language + "/" + icon.spreadId +
                        "/n" + icon.spreadId + ".txt"
                ).readText().split("---")
                spreadText[icon.iconIndex + 1].trimSurroundingNewlines()
            } catch (e: Exception) {
                icon.iconName.trimSurroundingNewlines()
            }
        }
    }
}

fun readSpreadInfoDescription(context: Context, icon: SpreadInfo, language: String): String {
    return when {
        // Follows the same section rule as readSpreadInfoName, but reads t<spreadId>.txt and falls
        // back to iconTitle.
        language.isEmpty() || language == "en" || icon.spreadId >= 1000 -> icon.iconTitle.trimSurroundingNewlines()
        !File(getSpreadsDir(context)).exists() -> icon.iconTitle.trimSurroundingNewlines()
        else -> {
            try {
                val spreadText = File(
                    getSpreadsDir(context) + "/" + language + "/" + icon.spreadId +
                        "/t" + icon.spreadId + ".txt"
                ).readText().split("---")
                spreadText[icon.iconIndex + 1].trimSurroundingNewlines()
            } catch (e: Exception) {
                icon.iconTitle.trimSurroundingNewlines()
            }
        }
    }
}

fun readSpreadTitle(context: Context, spread: Spread, language: String): String {
    return when {
        language.isEmpty() || language == "en" || spread.isCustom -> spread.name.trimSurroundingNewlines()
        !File(getSpreadsDir(context)).exists() -> spread.name.trimSurroundingNewlines()
        else -> {
            try {
                val spreadText = File(
                    getSpreadsDir(context) + "/" + language + "/" + spread.spreadId +
                        "/s" + spread.spreadId + ".txt"
                ).readText().split("---")
                // Section 0 always exists after split, even for an empty file, so the fallback
                // here needs a missing file or a read error.
                spreadText[0].trimSurroundingNewlines()
            } catch (e: Exception) {
                spread.name.trimSurroundingNewlines()
            }
        }
    }
}

/** Strips leading and then trailing line breaks. */
private fun String.trimSurroundingNewlines(): String =
    removePrefix("\r\n").removePrefix("\r").removePrefix("\n").removePrefix("\n")
        .removeSuffix("\r\n").removeSuffix("\r").removeSuffix("\n").removeSuffix("\n")

/**
 * English is always available. Other languages need only the per-face phrase files
 * t<card><face>.txt inside the language subfolder, and no images are checked there.
 */
fun isCardLanguageAvailable(context: Context, cardId: Int, language: String): Boolean {
    if (language == "en") return true
    if (cardId == 998 || cardId == 999) return true

    val cardNumber = if (cardId < 10) "0$cardId" else "$cardId"
    val cardPath = getCardDataDir(context) + "Card_$cardNumber"
    if (!File(cardPath).exists()) return false

    val languagePath = "$cardPath/$language"
    if (!File(languagePath).exists()) return false

    val faceCount = DeckCatalog.getCardCount(cardId)
    for (i in 1..faceCount) {
        val faceNumber = if (i < 10) "0$i" else "$i"
        val facePhrasePath = "$cardPath/$language/t$cardNumber$faceNumber.txt"
        if (!File(facePhrasePath).exists()) return false
    }
    return true
}

/**
 * A match needs both deckId and position to be equal; an empty list gives false.
 */
fun containsHistoryCard(list: List<HistoryCard>, deckId: Int, position: Int): Boolean {
    return list.any {
        it.position == position && it.deckId == deckId
    }
}

/**
 * For a non-English, non-custom spread, readiness depends only on the language folder holding at
 * least three entries of any kind. It does not check which spread those entries belong to.
 */
fun isSpreadReady(context: Context, spread: Spread, language: String): Boolean {
    if (language == "en") return true
    if (spread.isCustom) return true

    val spreadDir = getSpreadsDir(context)
    if (!File(spreadDir).exists()) return false

    val languageDir = "$spreadDir/$language"
    val languageDirFile = File(languageDir)
    if (!languageDirFile.exists()) return false

    val spreadFiles = languageDirFile.listFiles()
    // listFiles returns null when the path is not a directory or cannot be read, and that case
    // counts as not ready.
    return spreadFiles != null && spreadFiles.size >= 3
}
