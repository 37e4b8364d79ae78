/*
 * Stores a Seoul wall-clock minute as separate fields and converts to and from Date through a
 * Calendar fixed to Asia/Seoul. addHour goes through toDate and back, so Calendar's rolling
 * handles day, month and year changes.
 */
package app.client

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// month is zero-based, as used by Calendar.MONTH
data class CounselingTimeDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val min: Int,
) {
    companion object {
        /**
         * Reads the Date as Seoul local time; seconds and milliseconds are dropped.
         */
        fun of(date: Date): CounselingTimeDate {
            val zone = TimeZone.getTimeZone("Asia/Seoul")
            val calendar = Calendar.getInstance(zone)
            calendar.time = date
            return CounselingTimeDate(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH),
                day = calendar.get(Calendar.DAY_OF_MONTH),
                hour = calendar.get(Calendar.HOUR_OF_DAY),
                min = calendar.get(Calendar.MINUTE),
            )
        }
    }

    /**
     * Adding 2 to hour 23 yields hour 1 of the next day; a negative value moves the time back.
     */
    fun addHour(hour: Int): CounselingTimeDate {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA)
        calendar.time = this.toDate()
        calendar.add(Calendar.HOUR, hour)
        return CounselingTimeDate(
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH),
            day = calendar.get(Calendar.DAY_OF_MONTH),
            hour = calendar.get(Calendar.HOUR_OF_DAY),
            min = calendar.get(Calendar.MINUTE)
        )
    }

    /**
     * The Calendar starts at the current instant and only minute and coarser fields are set, so
     * seconds and milliseconds come from the moment of the call.
     */
    fun toDate(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        return calendar.time
    }
}
