/*
 * Describes a spread, with its names, details, unlock and suggestion flags, and a list of
 * SpreadInfo icon slots. Parcelling is nested: the scalar fields go first, then the icon count,
 * then each icon through SpreadInfo's own writeToParcel. createFromParcel mirrors that order and
 * calls SpreadInfo.createFromParcel once per counted icon. Changing either class's layout means
 * changing both sides together.
 */
package com.zalrenix.base.entity

import android.os.Parcel
import android.os.Parcelable

data class Spread(
    var spreadId: Int = 0,
    var name: String = "",
    var additionalName: String = "",
    var detail: String = "",
    var detailEn: String = "",
    var isUnlock: Boolean = false,
    var suggestedPosition: Int = 0,
    var isSuggestedDefault: Boolean = false,
    var icons: List<SpreadInfo> = arrayListOf()
) : Parcelable{

    // Spreads with an id of 1000 or more are user-defined
    val isCustom:Boolean
        get() {
            // For example, spreadId 1000 gives true and 999 gives false.
            return this.spreadId>=1000
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(spreadId)
        out.writeString(name)
        out.writeString(additionalName)
        out.writeString(detail)
        out.writeString(detailEn)
        out.writeInt(if (isUnlock) 1 else 0)
        out.writeInt(suggestedPosition)
        out.writeInt(if (isSuggestedDefault) 1 else 0)
        // Icons have no terminator, so this count tells the reader how many records follow; an
        // empty list writes 0 and nothing after it.
        out.writeInt(icons.size)
        // Each icon's fields are written inline, one after another, in the same parcel.
        icons.forEach { t->t.writeToParcel(out,flags) }
    }

    companion object CREATOR : Parcelable.Creator<Spread> {
        override fun createFromParcel(parcel: Parcel): Spread {
            val spreadId = parcel.readInt()
            val name = parcel.readString()!!
            val additionalName = parcel.readString()!!
            val detail = parcel.readString()!!
            val detailEn = parcel.readString()!!
            val isUnlock = parcel.readInt() != 0
            val suggestedPosition = parcel.readInt()
            val isSuggestedDefault = parcel.readInt() != 0
            // This count sets the list's initial capacity and the number of loop passes.
            val iconSize = parcel.readInt()
            val icons = ArrayList<SpreadInfo>(iconSize)
            for (i in 0 until iconSize) {
                // Each call reads exactly one icon's eleven values, so the parcel position
                // advances to the next icon.
                icons.add(SpreadInfo.createFromParcel(parcel))
            }
            // The arguments are positional, so they must stay in the constructor's parameter
            // order.
            return Spread(
                spreadId,
                name,
                additionalName,
                detail,
                detailEn,
                isUnlock,
                suggestedPosition,
                isSuggestedDefault,
                icons
            )
        }

        override fun newArray(size: Int): Array<Spread?> {
            return arrayOfNulls(size)
        }
    }
}
