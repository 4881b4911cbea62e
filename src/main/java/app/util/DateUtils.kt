/*
 * Date helpers that format the current time, times from now, or a given time as strings, and test
 * whether a "dd/MM/yyyy" date has expired. Each call builds its own SimpleDateFormat in the locale
 * parsed from the language code.
 */
package app.util

import app.locale.LocaleManager.parseLocale
import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {

    fun isExpired(expiredTime: String, languageCode: String): Boolean {
        var isExpiredDate = false
        try {
            // Empty input and any parse failure both give false, so a date that cannot be read
            // never counts as expired.
            if (expiredTime.isEmpty()) return false
            val df = SimpleDateFormat("dd/MM/yyyy", parseLocale(languageCode))
            val expireDate = df.parse(expiredTime)
            if (expireDate != null) {
                // The parsed date is midnight at the start of that day, so adding one day in
                // milliseconds keeps it unexpired through the whole named day.
                if( expireDate.time + (1000 * 60 * 60 * 24) < Calendar.getInstance().timeInMillis) isExpiredDate = true
            }
        }catch (e: Exception){
        }

        return isExpiredDate
    }

    fun getFutureDate(days: Int, languageCode: String): String{
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        // A negative count gives a past date. The Long literal keeps the product from overflowing
        // Int for large counts.
        currentTime.time += (days * 86400000L) //add the given number of days to the date

        val df = SimpleDateFormat("dd/MM/yyyy", parseLocale(languageCode))
        return df.format(currentTime)
    }

    fun formatTime(time: Long, format: String, languageCode: String): String{
        val df = SimpleDateFormat(format, parseLocale(languageCode))
        // The millisecond value is formatted as an epoch time in the caller's pattern.
        return df.format(time)
    }

    fun getCurrentDate(languageCode: String): String{
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time

        val df = SimpleDateFormat("dd/MM/yyyy", parseLocale(languageCode))
        return df.format(currentTime)
    }

    fun getCurrentDateTime(languageCode: String): String{
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time

        val df = SimpleDateFormat("dd MMM yyyy, HH:mm", parseLocale(languageCode))
        return df.format(currentTime)
    }
}
