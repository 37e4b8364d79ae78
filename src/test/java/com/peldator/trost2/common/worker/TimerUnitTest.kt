/*
 * Tests TimerUnit's string key format, its ordering and its building from picker input.
 * toSerialize writes a prefix, two numbers, a day number, a zero-padded time and the title after a
 * {!@#} separator, and toDeserialize reads the whole value back. Sorting puts Sunday first and
 * then orders by time. fromPicker drops day labels it does not recognise.
 */
package com.peldator.trost2.common.worker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reminder keys ReminderWorker and the alarm screens store and read back. */
class TimerUnitTest {

    @Test
    fun serializedReminderReadsBackWithItsTitle() {
        val unit = TimerUnit(8, 5, TimerUnit.DayWeek.Mon, 3, 7, "Walk")
        val raw = unit.toSerialize()
        // TimerUnit(8, 5, Mon, 3, 7, "Walk") gives 3_7, then 1 for Monday, then 08:05 with both
        // parts zero-padded, then the separator and the title.
        assertEquals("trost_mission_alarm_3_7_1_08:05{!@#}Walk", raw)
        assertEquals(unit, TimerUnit.toDeserialize(raw))

        val routine = TimerUnit(21, 30, TimerUnit.DayWeek.Sat, 4, 2, "Sleep", isRoutine = true)
        val back = TimerUnit.toDeserialize(routine.toSerialize())
        assertEquals(TimerUnit.DayWeek.Sat, back.dayWeek)
        assertEquals(21 to 30, back.hour to back.min)
        assertEquals("Sleep", back.title)
    }

    @Test
    fun dayListSplitsIntoOneKeyPerDay() {
        assertEquals(
            listOf("trost_mission_alarm_3_7_1_08:30", "trost_mission_alarm_3_7_3_08:30"),
            TimerUnit.splitTimerUnitSet("trost_mission_alarm_3_7_1,3_08:30")
        )
    }

    @Test
    fun remindersOrderBySundayFirstThenTime() {
        val sunLate = TimerUnit(23, 0, TimerUnit.DayWeek.Sun, 1, 1)
        val monEarly = TimerUnit(6, 0, TimerUnit.DayWeek.Mon, 1, 1)
        val monLater = TimerUnit(6, 30, TimerUnit.DayWeek.Mon, 1, 1)
        // Sunday at 23:00 sorts before Monday at 06:00, so the day compares before the hour.
        assertEquals(listOf(sunLate, monEarly, monLater), listOf(monLater, sunLate, monEarly).sorted())
        assertEquals(TimerUnit.DayWeek.Mon, TimerUnit.DayWeek.fromCalendar(java.util.Calendar.MONDAY))
        // The unknown label "x" yields no unit, leaving two units for three labels.
        assertTrue(TimerUnit.fromPicker(9, 0, listOf("월", "x", "금"), 5, 0).map { it.dayWeek } ==
            listOf(TimerUnit.DayWeek.Mon, TimerUnit.DayWeek.Fri))
    }

    @Test
    fun pickedDaysKeepTheAlarmTheyBelongTo() {
        assertEquals(listOf(7, 7), TimerUnit.fromPicker(9, 0, listOf("월", "금"), 5, 7).map { it.alarmId })
    }
}
