/*
 * Holds a saved reading: its deck, its nested Spread, the question asked, a bookmark code and the
 * unlock state. It is sent through an Android Parcel. datetimeJson packs a date-time string and a
 * bookmark time into one text joined by "---". getDateTime and the bookmarkTime getter split that
 * text, and the setter rebuilds it through buildDatetimeJson.
 */
package com.zalrenix.base.entity

import android.os.Parcel
import android.os.Parcelable

data class History(
    var historyId: Int? = 0,
    var deckId: Int = -1,
    val deckName: String = "",
    var spreadId: Int = -1,
    var spread: Spread = Spread(),
    var question: String = "",
    var datetimeJson: String = "",
    var bookmark: Int = 0,
    var isUnlock: Boolean = false,
    var commentTemp: String = ""
) : Parcelable {

    /**
     * Gives the int codes 0, 1 and 2 that the bookmark field stores.
     */
    enum class BookmarkState(private val value: Int) {
        STATE_BOOKMARK_OFF(0),
        STATE_BOOKMARK_ON(1),
        STATE_BOOKMARK_ARCHIVED(2);

        fun getValue(): Int = value
    }

    /**
     * Reads historyId through a presence flag (0 means null). The nested Spread is read in place
     * by its own CREATOR, so the bytes must match what spread.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        Spread.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    /**
     * Returns the text before the first "---". For "abc---123" that is "abc". Without a separator
     * it returns the whole string.
     */
    fun getDateTime(): String {
        return if (datetimeJson.contains("---")) {
            datetimeJson.split("---")[0]
        } else {
            datetimeJson
        }
    }

    /**
     * The getter parses the text after the first "---" as a Long, so "abc---123" gives 123. It
     * returns 0 when there is no separator and throws NumberFormatException if that part is not a
     * number.
     */
    var bookmarkTime: Long
        get() = if (datetimeJson.contains("---")) {
            val parts = datetimeJson.split("---")
            parts[1].toLong()
        } else {
            0
        }
        set(time) {
            // Keeps the date-time part and replaces only the bookmark time. Setting 50 on "abc"
            // gives "abc---50".
            datetimeJson = buildDatetimeJson(getDateTime(), time)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (historyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(historyId!!)
        }
        parcel.writeInt(deckId)
        parcel.writeString(deckName)
        parcel.writeInt(spreadId)
        // The Spread is written inline, so its layout sits between spreadId and question.
        spread.writeToParcel(parcel, flags)
        parcel.writeString(question)
        parcel.writeString(datetimeJson)
        parcel.writeInt(bookmark)
        parcel.writeInt(if (isUnlock) 1 else 0)
        parcel.writeString(commentTemp)
    }

    override fun describeContents(): Int = 0

    companion object HistoryCompanion {
        @JvmField
        val CREATOR = HistoryCreator()

        class HistoryCreator : Parcelable.Creator<History> {
            override fun createFromParcel(parcel: Parcel): History = History(parcel)
            override fun newArray(size: Int): Array<History?> = arrayOfNulls(size)
        }

        /**
         * Joins the two values with "---". For example, "abc" and 123 give "abc---123", which the
         * getters split back apart.
         */
        fun buildDatetimeJson(dateTime: String, bookmarkTime: Long): String {
            return "${dateTime}---${bookmarkTime}"
        }
    }
}
