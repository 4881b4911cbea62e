/*
 * Remote holiday data paired with a check against today's date.
 */
package com.zalrenix.base.model.remoteConfig

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class Holiday(
    @SerializedName("current_holiday_date")
    val currentHolidayDate: List<Int>,

    @SerializedName("current_holiday_name")
    val currentHolidayName: String
) {
    fun isCurrentHoliday(): Boolean {
         // Only the day of the month in the device's default time zone is compared, so a listed 25
         // matches the 25th of every month.
         return this.currentHolidayDate.contains(Calendar.getInstance().get(Calendar.DATE))
    }
}
