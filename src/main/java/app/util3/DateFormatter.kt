/*
 * Turns a yyyy-MM-dd string into yyyy.MM.dd followed by the Korean weekday in parentheses, with
 * the weekday computed through Calendar in the device's default time zone.
 */
package app.util3

import java.util.Calendar

object DateFormatter {

    private val weekdays = arrayOf("일", "월", "화", "수", "목", "금", "토")

    @JvmStatic
    fun convert(date: String): String {
        if (date.isEmpty()) return date

        // The fixed offsets assume the yyyy-MM-dd layout; shorter or non-numeric input throws.
        val year = date.substring(0, 4).toInt()
        val month = date.substring(5, 7).toInt() - 1 // Calendar uses 0-based month
        val day = date.substring(8, 10).toInt()

        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        // DAY_OF_WEEK is 1 for Sunday, so Sunday maps to index 0.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // Replace "-" with "." and append " (요일)"
        val formattedDate = date.replace("-", ".")
        val dayOfWeekString = weekdays[dayOfWeek - 1] // Get the Korean weekday.

        return "$formattedDate ($dayOfWeekString)"
    }
}
