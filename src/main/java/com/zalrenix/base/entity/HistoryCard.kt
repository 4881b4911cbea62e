/*
 * Holds one card entry of a saved history record and lets Android pass it between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share a fixed positional layout of twelve
 * values, with booleans stored as 1 or 0 ints. Adding, removing or reordering a property means
 * changing both methods the same way.
 */
package com.zalrenix.base.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryCard(
        var historyCardId:Int=0,
        var historyId :Int=-1,
        var position: Int=0,
        var isJumped: Boolean=false,
        var isReversed: Boolean=false,
        var isAdvice: Boolean=false,
        var deckId: Int =-1,
        var isSelected: Boolean=false,
        var commentTemp: String="",
        var cardName: String="",
        var isUnlock: Boolean = false,
        var positionInGallery:Int=0

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format, and the reader has no field names, so swapping two
     * lines shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(historyCardId)
        out.writeInt(historyId)
        out.writeInt(position)
        // The reader treats any nonzero int as true.
        out.writeInt(if (isJumped) 1 else 0)
        out.writeInt(if (isReversed) 1 else 0)
        out.writeInt(if (isAdvice) 1 else 0)
        out.writeInt(deckId)
        out.writeInt(if (isSelected) 1 else 0)
        // The reader asserts these strings with !!, so a parcel carrying null here throws
        // NullPointerException.
        out.writeString(commentTemp)
        out.writeString(cardName)
        out.writeInt(if (isUnlock) 1 else 0)
        out.writeInt(positionInGallery)
    }

    /**
     * The companion's name becomes the static CREATOR field that Android looks up when rebuilding
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<HistoryCard> {
        override fun createFromParcel(parcel: Parcel): HistoryCard {
            return HistoryCard(
                    historyCardId =parcel.readInt(),
                    historyId =parcel.readInt(),
                    position=parcel.readInt(),
                    isJumped =parcel.readInt()!=0,
                    isReversed =parcel.readInt()!=0,
                    isAdvice =parcel.readInt()!=0,
                    deckId =parcel.readInt(),
                    isSelected =parcel.readInt()!=0,
                    commentTemp =parcel.readString()!!,
                    cardName =parcel.readString()!!,
                    isUnlock=parcel.readInt()!=0,
                    positionInGallery=parcel.readInt()
            )
        }

        /**
         * The array starts all null, and its entries are filled in afterwards.
         */
        override fun newArray(size: Int): Array<HistoryCard?> {
            return arrayOfNulls(size)
        }
    }
}
