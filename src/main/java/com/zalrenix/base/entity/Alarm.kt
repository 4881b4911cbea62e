/*
 * Holds one alarm's settings: its time, its weekday flags, a deck and spread id and its on/off
 * flags. It passes between Android components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, with each Boolean as 1 or 0. The Parcel constructor reads them back in that same
 * order, and CREATOR calls that constructor. isAllDays and isNoDays are derived from the seven
 * weekday flags, and createDefault builds a preset alarm that repeats every day.
 */
package com.zalrenix.base.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.UUID

/**
 * When no timeset is passed, the default is computed anew for each instance: 07:00:00.000 of the
 * current day in the device's default time zone. That moment may already be in the past.
 */
data class Alarm(
    var alarmId: Int = 1,
    var name: String = "",
    val isAbleDelete: Boolean = true,
    var isEnable: Boolean = true,
    var timeset: Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 7)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis,
    var isSunday: Boolean = false,
    var isMonday: Boolean = false,
    var isTuesday: Boolean = false,
    var isWednesday: Boolean = false,
    var isThursday: Boolean = false,
    var isFriday: Boolean = false,
    var isSaturday: Boolean = false,
    val deckId: Int = -1,
    val spreadId: Int = -1,
    val isAutomateDraw: Boolean = false,
    var uuid: UUID? = null
) : Parcelable {

    // Reads the fields in exactly the order writeToParcel writes them, so any field added or moved
    // must change both places. Any nonzero int becomes true. The uuid may come back null, because
    // null is written when it is unset.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readSerializable() as UUID?
    )

    // True only when all seven flags are set.
    val isAllDays: Boolean
        get() = isSunday && isMonday && isTuesday && isWednesday &&
                isThursday && isFriday && isSaturday

    // True only when no flag is set. With only isMonday set, both this and isAllDays are false.
    val isNoDays: Boolean
        get() = !isSunday && !isMonday && !isTuesday && !isWednesday &&
                !isThursday && !isFriday && !isSaturday

    // This write order is the Parcel layout, and the Parcel constructor depends on it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(alarmId)
        parcel.writeString(name)
        parcel.writeInt(if (isAbleDelete) 1 else 0)
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeLong(timeset)
        parcel.writeInt(if (isSunday) 1 else 0)
        parcel.writeInt(if (isMonday) 1 else 0)
        parcel.writeInt(if (isTuesday) 1 else 0)
        parcel.writeInt(if (isWednesday) 1 else 0)
        parcel.writeInt(if (isThursday) 1 else 0)
        parcel.writeInt(if (isFriday) 1 else 0)
        parcel.writeInt(if (isSaturday) 1 else 0)
        parcel.writeInt(deckId)
        parcel.writeInt(spreadId)
        parcel.writeInt(if (isAutomateDraw) 1 else 0)
        parcel.writeSerializable(uuid)
    }

    override fun describeContents(): Int = 0

    // The Android Parcelable mechanism looks up the static field CREATOR, and @JvmField exposes it
    // as a plain static field.
    companion object AlarmCompanion {
        @JvmField
        val CREATOR = AlarmCreator()

        class AlarmCreator : Parcelable.Creator<Alarm> {
            override fun createFromParcel(parcel: Parcel): Alarm = Alarm(parcel)
            override fun newArray(size: Int): Array<Alarm?> = arrayOfNulls(size)
        }

        /**
         * Builds an alarm for 07:00 today that repeats on all seven days. It is enabled, cannot be
         * deleted, has alarmId 0 and has automatic drawing switched on.
         */
        fun createDefault(alarmName: String): Alarm {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 7)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            return Alarm(
                alarmId = 0,
                name = alarmName,
                isAbleDelete = false,
                isEnable = true,
                timeset = calendar.timeInMillis,
                isSunday = true,
                isMonday = true,
                isTuesday = true,
                isWednesday = true,
                isThursday = true,
                isFriday = true,
                isSaturday = true,
                deckId = 998,
                spreadId = 1,
                isAutomateDraw = true,
                uuid = null
            )
        }
    }
}
