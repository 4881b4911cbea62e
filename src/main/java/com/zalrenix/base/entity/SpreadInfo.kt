/*
 * Describes one icon slot in a spread: its position, index, rotation, significator and reversed
 * flags, labels, and deck and spread ids. It is parcelled as eleven flat values with booleans
 * stored as ints. Spread embeds these records back to back, so this order must stay stable.
 */
package com.zalrenix.base.entity

import android.os.Parcel
import android.os.Parcelable

data class SpreadInfo(
    var iconId: Int = 0,
    var iconX: Int = 0,
    var iconY: Int = 0,
    var iconIndex: Int = 0,
    var isSignificator: Boolean = false,
    var iconTitle: String = "",
    var iconName: String = "",
    var rotate: Float = 0F,
    var deckId: Int = 0,
    var spreadId: Int = 0,
    var isReversed: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(iconId)
        out.writeInt(iconX)
        out.writeInt(iconY)
        out.writeInt(iconIndex)
        out.writeInt(if (isSignificator) 1 else 0)
        out.writeString(iconTitle)
        out.writeString(iconName)
        // rotate is the only Float here, so writeFloat must pair with the reader's readFloat at
        // the same position.
        out.writeFloat(rotate)
        out.writeInt(deckId)
        out.writeInt(spreadId)
        out.writeInt(if (isReversed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SpreadInfo> {
        override fun createFromParcel(parcel: Parcel): SpreadInfo {
            // The reads map onto the constructor positionally; for example, the fourth readInt
            // becomes iconIndex, so the read order must match both the parameter list and
            // writeToParcel.
            return SpreadInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * The array starts all null, and its entries are filled in afterwards.
         */
        override fun newArray(size: Int): Array<SpreadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
