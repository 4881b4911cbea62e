/*
 * Sorts decks, histories and spread infos in place with comparators, each built on a private
 * compare function. Deck order comes from a sort type in sortDecks, a caller's comparator, or a
 * category position. Most deck keys fall back to deckId, so equal keys still give a fixed order.
 * Histories run newest bookmark first, and spread infos by ascending iconIndex.
 */
package app.util

import com.zalrenix.base.entity.Deck
import com.zalrenix.base.entity.History
import com.zalrenix.base.entity.SpreadInfo

object SortUtils {

    private val spreadInfoComparator: Comparator<SpreadInfo> =
        Comparator { first, second -> compareSpreadInfo(first, second) }

    val deckByCountComparator: Comparator<Deck> =
        Comparator { first, second -> compareDeckByCount(first, second) }

    val deckByNComparator: Comparator<Deck> =
        Comparator { first, second -> compareDeckByN(first, second) }

    private val deckByStatusComparator: Comparator<Deck> =
        Comparator { first, second -> compareDeckByStatus(first, second) }

    private val deckByKComparator: Comparator<Deck> =
        Comparator { first, second -> compareDeckByK(first, second) }

    private val historyComparator: Comparator<History> =
        Comparator { first, second -> compareHistory(first, second) }

    /**
     * Unlocked decks, or those covered by the billing subscription, come first. Ties fall back to
     * ascending position, then ascending deckId.
     */
    private fun compareDeckByStatus(first: Deck, second: Deck): Int {
        val firstStatus = if (first.isUnlock || first.isBillingSubscription) 1 else 0
        val secondStatus = if (second.isUnlock || second.isBillingSubscription) 1 else 0
        // Comparing second against first reverses the order, so status 1 sorts ahead of 0.
        var result = secondStatus.compareTo(firstStatus)
        if (result == 0) {
            result = first.position - second.position
        }
        if (result == 0) {
            result = first.deckId - second.deckId
        }
        return result
    }

    private fun compareDeckByCount(first: Deck, second: Deck): Int {
        // Higher position comes first, and equal positions put the larger deckId first. For
        // example, positions 5 and 3 place the position-5 deck first.
        return if (first.position > second.position) {
            -1
        } else if (first.position < second.position) {
            1
        } else {
            second.deckId - first.deckId
        }
    }

    private fun compareDeckByN(first: Deck, second: Deck): Int {
        // Same descending rule as the count order, but on positionMyDeck.
        return if (first.positionMyDeck > second.positionMyDeck) {
            -1
        } else if (first.positionMyDeck < second.positionMyDeck) {
            1
        } else {
            second.deckId - first.deckId
        }
    }

    private fun compareHistory(first: History, second: History): Int {
        // Arguments are swapped, so the latest bookmarkTime sorts first.
        return second.bookmarkTime.compareTo(first.bookmarkTime)
    }

    private fun compareSpreadInfo(first: SpreadInfo, second: SpreadInfo): Int {
        // Ascending iconIndex, so index 0 comes before 1.
        return first.iconIndex - second.iconIndex
    }

    private fun compareDeckByK(first: Deck, second: Deck): Int {
        // Smallest lastUsedDay first, then ascending position, then ascending deckId.
        var result = first.lastUsedDay.compareTo(second.lastUsedDay)
        if (result == 0) {
            result = first.position - second.position
        }
        if (result == 0) {
            result = first.deckId - second.deckId
        }
        return result
    }

    private fun compareDeckByIndex(position: Int, first: Deck, second: Deck): Int {
        // A deck with no entry for this category position counts as 0, so it sorts after any deck
        // with a positive value.
        var firstPosition = first.categoryPositionMap2[position] ?: 0
        var secondPosition = second.categoryPositionMap2[position] ?: 0
        return if (firstPosition > secondPosition) {
            -1
        } else if (firstPosition < secondPosition) {
            1
        } else {
            second.deckId - first.deckId
        }
    }

    fun sortDecks(deckList: MutableList<Deck>, type: Int) {
        // Any type other than 0, 1 or 2 leaves the list unchanged.
        when (type) {
            0 -> deckList.sortWith(deckByCountComparator)
            1 -> deckList.sortWith(deckByKComparator)
            2 -> deckList.sortWith(deckByStatusComparator)
        }
    }

    fun sortDecksWith(
        deckList: MutableList<Deck>,
        sort: Comparator<Deck>
    ) {
        deckList.sortWith(sort)
    }

    fun sortDecksByIndex(
        position: Int,
        deckList: MutableList<Deck>
    ) {
        // A new comparator is built on each call because it captures the category position.
        deckList.sortWith(Comparator { first, second ->
            compareDeckByIndex(
                position,
                first,
                second
            )
        })
    }

    fun sortHistories(historyList: MutableList<History>) {
        historyList.sortWith(historyComparator)
    }

    /**
     * Sorts the given list in place and returns that same list object.
     */
    fun sortSpreadInfos(spreadList: MutableList<SpreadInfo>): List<SpreadInfo> {
        spreadList.sortWith(spreadInfoComparator)

        return spreadList
    }

}
