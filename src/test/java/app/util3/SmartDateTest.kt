/*
 * Tests SmartDate on both input forms, a 24-hour "HH:mm:ss" string and a 12-hour "AM/PM hh:mm"
 * string. Both must resolve to the same instant, and the formatted getters and the
 * after/before/notAfter comparisons must work across millis, strings and other SmartDate values.
 */
package app.util3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartDateTest {

    @Test
    fun parsesBothServerFormatsInSeoulTime() {
        val twentyFour = SmartDate("2024-03-05 14:30:00")
        val twelve = SmartDate("2024-03-05 PM 02:30")

        // 14:30:00 and PM 02:30 are the same minute, so both parse to equal millis.
        assertEquals(twentyFour.toMillis, twelve.toMillis)
        assertEquals("2024-03-05 PM 02:30", twentyFour.to12)
        assertEquals("PM 02:30", twentyFour.withoutDate)
        assertEquals("2024.03.05", twelve.withoutTime)
    }

    @Test
    fun comparesWithOtherTimeTypes() {
        val date = SmartDate("2024-03-05 14:30:00")

        // A Long argument is read as epoch millis, so one millisecond earlier counts as before
        // this date.
        assertTrue(date.after(date.toMillis - 1))
        assertTrue(date.notAfter("2024-03-05 14:30:00"))
        // Adding DAY_MILLIS to the millis gives a SmartDate exactly one day later.
        assertTrue(date.before(SmartDate(date.toMillis + SmartDate.DAY_MILLIS)))
    }
}
