package calendar

/**
 * One cell of a month grid: its "yyyy-MM-dd" date and Calendar.DAY_OF_WEEK (0 for a padding cell),
 * with the marks the calendars draw: real (a held counseling), non_real (a reserved one), current
 * (in the shown month) and today.
 */
class CalendarDay @JvmOverloads constructor(
    @JvmField var date: String = "",
    @JvmField var week: Int = 0,
    @JvmField var real: Boolean = false,
    @JvmField var non_real: Boolean = false,
    @JvmField var current: Boolean = false,
) {
    @JvmField var today: Boolean = false

    /** The day the user picked in a calendar sheet. */
    @JvmField var clicked: Boolean = false

    /** The day of the month, read from the date; 0 for a padding cell. */
    @JvmField val day: Int = date.substringAfterLast('-').toIntOrNull() ?: 0
}
