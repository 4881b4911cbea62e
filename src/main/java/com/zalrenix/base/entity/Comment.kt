/*
 * Holds a comment linked to a history entry by historyId, with an optional deck, card position and
 * history card id. It is sent through an Android Parcel. Each nullable Int is written as a
 * presence flag, 0 for null or 1 followed by the value. The Parcel constructor reads the fields
 * back in the same order.
 */
package com.zalrenix.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Comment(
    var commentId: Int = 0,
    var historyId: Int = 0,
    var summary: String = "",
    var time: String = "",
    var deckId: Int? = null,
    var cardPosition: Int? = null,
    var historyCardId: Int? = null,
) : Parcelable {
    /**
     * Each of the last three arguments reads the flag first and reads a value only when the flag
     * is nonzero. For example, deckId 5 is stored as 1 then 5, and a null is stored as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentId)
        parcel.writeInt(historyId)
        parcel.writeString(summary)
        parcel.writeString(time)

        // A plain int cannot hold null, so the flag tells the reader whether a value follows.
        // Skipping it would shift every later read.
        if (deckId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deckId!!)
        }

        if (cardPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardPosition!!)
        }

        if (historyCardId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(historyCardId!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = CommentCreator()

        class CommentCreator : Parcelable.Creator<Comment> {
            override fun createFromParcel(parcel: Parcel): Comment = Comment(parcel)
            override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
        }
    }
}
