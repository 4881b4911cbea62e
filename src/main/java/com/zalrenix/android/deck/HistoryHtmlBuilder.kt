/*
 * Assembles a standalone HTML page for one reading history. The page has a header with date,
 * question, deck and spread names, then one block per drawn card with text read through
 * EncryptedCardStore, then the dated notes. buildHtml is the public entry; it calls
 * buildHeaderHtml, then buildCardHtml for each card in order, then buildNotesHtml, and joins their
 * strings. Question and note text is HTML-escaped before newlines become <br>.
 */
package com.zalrenix.android.deck

import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.base.entity.Comment
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.HistoryCard
import com.zalrenix.base.entity.SpreadInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher

object HistoryHtmlBuilder {

    /**
     * Reads one card's text with the given cipher, passing the card's deckId and position as the
     * card and advice numbers, and renders a title heading, a position heading and a comment
     * paragraph.
     */
    private fun buildCardHtml(
        card: HistoryCard,
        info: SpreadInfo,
        pathCardData: String,
        cipher: Cipher
    ): String {
        val content = EncryptedCardStore.readText(
            dataPathCardData = pathCardData,
            cipher = cipher,
            cardNumber = card.deckId,
            adviceNumber = card.position
        )

        // formatの指定文字「%」は文字参照に置換
        val data = "%".toRegex().replace(content, "&#37")
        // ハイフン3つでデータを分割（末尾の空要素は除く）
        val listSplitData = "---".toRegex().split(data, 0).dropLastWhile { it.isEmpty() }
        // Content is expected as position---comment; for "Past---Meaning\n" the position is Past
        // and the comment becomes Meaning<br>. With fewer than two parts the index throws, the
        // exception goes to Crashlytics and the missing fields stay empty.
        var cardPosition = ""
        var cardComment = ""
        try {
            cardPosition = listSplitData[0]
            cardComment = listSplitData[1]
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Turns the zero-based index into an ordinal; index 3 becomes 4th, and with iconName Past
        // index 0 yields the title ★ The 1st Card (Past).
        val iconIndex = when (info.iconIndex) {
            0 -> "1st"
            1 -> "2nd"
            2 -> "3rd"
            else -> "${info.iconIndex + 1}th"
        }

        val iconName = if (!info.iconName.isNullOrEmpty()) {
            String.format("(%s)", info.iconName)
        } else ""

        val title = String.format("★ The %s Card %s", iconIndex, iconName)

        val cardAdvice = String.format("<h3>%s</h3>", title)
        val positionData = String.format("<h3>%s</h3>", cardPosition.toHtmlLineBreaks())
        val commentData = String.format("<p>%s</p>", cardComment.toHtmlLineBreaks())
        return cardAdvice + positionData + commentData
    }

    @Suppress("SpellCheckingInspection")
    private fun buildHeaderHtml(
        dateTime: String,
        question: String?,
        title: String,
        spreadName: String?,
    ): String {
        val historyTitle = "Reading at $dateTime"

        return buildString {
            val historyHeading = String.format("<h2>%s</h2>", historyTitle)
            append(historyHeading)

            // The question block is skipped for null or empty text, while the deck and spread
            // sections are always emitted.
            if (!question.isNullOrEmpty()) {
                append("<br>")
                append("<h4>★ Contents of question ★</h4>")
                val historyQuestion = String.format("<p>%s</p>", question.escapeHtml().toHtmlLineBreaks())
                append(historyQuestion)
            }

            append("<br>").append("<h4>★ Deck Name ★</h4>")
            val historyDeckName = String.format("<p>%s</p>", title)
            append(historyDeckName)

            append("<br>").append("<h4>★ Spread Name ★</h4>")
            val historySpreadName = String.format("<p>%s</p>", spreadName)
            append(historySpreadName)
        }
    }

    private fun buildNotesHtml(
        data: List<Comment>
    ): String {
        // Each note time is formatted with the dd/MM/yyyy HH:mm pattern; an empty list produces an
        // empty string, so no Notes heading appears.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.JAPAN)
        return buildString {
            val firstComment = data.isNotEmpty()
            if (firstComment) {
                append("<h4>★ Notes ★</h4>")
                data.forEach {
                    val timeData = sdf.format(Date(it.time))
                    val timeHtml = String.format("<p align=\"right\">%s</p>", timeData)
                    append(timeHtml)

                    val summaryHtml = String.format("<p>%s</p>", it.summary.escapeHtml().toHtmlLineBreaks())
                    append(summaryHtml)
                }
            }
        }
    }

    /**
     * Applied after escapeHtml where both are used, so the <br> tags it inserts are not themselves
     * escaped.
     */
    private fun String.toHtmlLineBreaks(): String = this.replace("\n", "<br>")

    /**
     * Escapes character by character, so an ampersand produced by an earlier replacement is never
     * re-escaped; a<b & c becomes a&lt;b &amp; c.
     */
    private fun String.escapeHtml(): String = buildString {
        for (c in this@escapeHtml) {
            when (c) {
                '&' -> append("&amp;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                '"' -> append("&quot;")
                '\'' -> append("&#39;")
                else -> append(c)
            }
        }
    }

    /**
     * Produces the full page; pathCardData and cipher are handed unchanged to every card read, and
     * cards are rendered in cardDetails order, paired with icons by index.
     */
    @Suppress("DEPRECATION")
    fun buildHtml(
        history: History,
        icons: List<SpreadInfo>,
        cardDetails: List<HistoryCard>,
        comments: List<Comment>,
        pathCardData: String,
        cipher: Cipher
    ): String {
        return buildString {
            append("<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"ja\">")
            append("<head>")
            append("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\" />")
            append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0\" />")
            append("</head>")
            append("<body>")
            append("<div>")
            append("<font face=\"Meiryo,メイリオ,HiraKakuProN-W3,ヒラギノ角ゴ ProN,ＭＳ Ｐゴシック\">")

            // The deck title is looked up from history.deckId through DeckCatalog.
            val title = DeckCatalog.getDeckTitle(history.deckId)

            val headerHtml = buildHeaderHtml(
                dateTime = history.getDateTime(),
                question = history.question,
                title = title,
                spreadName = history.spread.name,
            )

            append(headerHtml)
            append("<br>")
            append("<br>")

            // Cards beyond the icon list get a synthetic SpreadInfo: with 3 icons, the card at i =
            // 3 is titled ★ The 4th Card (Additional Advice).
            cardDetails.forEachIndexed { i, card ->

                // アイコン数を超えたカードは追加のアドバイスとして扱う
                val iconData = if (i <= icons.size - 1) {
                    icons[i]
                } else {
                    SpreadInfo().apply {
                        iconName = "Additional Advice"
                        iconIndex = i
                    }
                }

                append(buildCardHtml(card, iconData, pathCardData, cipher))

                append("<br>")
            }

            append("<br>")
            // Notes come after all cards; with no comments only the surrounding line breaks are
            // added.
            append(buildNotesHtml(comments))
            append("<br>")
            append("<br>")
            append("</font>")
            append("</div>")
            append("</body>")
            append("</html>")
        }
    }
}
