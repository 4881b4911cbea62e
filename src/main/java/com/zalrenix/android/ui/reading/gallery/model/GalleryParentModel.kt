/*
 * Carries a deck id, the list of history cards and a cached card position through an Android
 * Parcel. The fields are written and read back by hand in one fixed order: deck id, card count,
 * each card, then the cached position. Any new field must be added at the same place in both
 * writeToParcel and createFromParcel.
 */
package com.zalrenix.android.ui.reading.gallery.model

import android.os.Parcel
import android.os.Parcelable
import com.zalrenix.base.entity.HistoryCard

data class GalleryParentModel(
	val deckId: Int,
	val historyCards: List<HistoryCard>,
	var cachePositionCard: Int = -1
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(deckId)
		// The count goes first so the creator knows how many cards to read; an empty list writes 0
		// and reads back none.
		dest.writeInt(historyCards.size)
		for (card in historyCards) {
			dest.writeParcelable(card, flags)
		}
		dest.writeInt(cachePositionCard)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GalleryParentModel> = object : Parcelable.Creator<GalleryParentModel> {
			override fun createFromParcel(parcel: Parcel): GalleryParentModel {
				val deckId = parcel.readInt()
				val size = parcel.readInt()
				@Suppress("UNCHECKED_CAST")
				val historyCards =
					MutableList(
						size
					) { parcel.readParcelable<HistoryCard>(GalleryParentModel::class.java.classLoader) } as List<HistoryCard>
				val cachePositionCard = parcel.readInt()
				return GalleryParentModel(
					deckId,
					historyCards,
					cachePositionCard
				)
			}

			override fun newArray(size: Int): Array<GalleryParentModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
