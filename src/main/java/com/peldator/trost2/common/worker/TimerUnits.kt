/*
 * Groups the weekly TimerUnits of one mission and alarm and keeps them in the order they will next
 * fire, relative to a given Calendar time. Construction always runs rotateToNext, so first() is
 * the upcoming slot and last() is the slot furthest away. The companion parses the comma-joined
 * day form into one unit per day. toSerialize writes the group back in that form, with the title
 * after DEL_DATA.
 */
package com.peldator.trost2.common.worker

import java.util.Calendar

@Suppress("MemberVisibilityCanBePrivate")
class TimerUnits private constructor(
    var missionId: Int,
    var alarmId: Int,
    timeUnits: List<TimerUnit>,
    private val current: Calendar
) {
    /**
     * Replaced as a whole by rotateToNext; outside code can read it but not assign it.
     */
    var timeUnits: List<TimerUnit> = timeUnits
        private set

    /**
     * Set only by toDeserialize and the titled from overload, and never copied into the individual
     * units.
     */
    private var title: String = ""

    /**
     * Runs after timeUnits and title are initialised, so the rotation sees the list passed to the
     * constructor.
     */
    init {
        rotateToNext(current)
    }

    // Sorts the units and rotates the list so that it starts at the next unit after the current time
    private fun rotateToNext(current: Calendar) {
        // Copies the list into a new mutable one before sorting, so the caller's list keeps its
        // own order.
        timeUnits = mutableListOf<TimerUnit>()
            .apply {
                addAll(timeUnits)
                sort() // sorting
            }

        // The current moment as a unit with the same ids; comparison uses only its day, hour and
        // minute.
        val nowTimerUnit = TimerUnit(
            hour = current.get(Calendar.HOUR_OF_DAY),
            min = current.get(Calendar.MINUTE),
            dayWeek = TimerUnit.DayWeek.fromCalendar(current.get(Calendar.DAY_OF_WEEK)),
            missionId = missionId,
            alarmId = alarmId
        )

        // Picks the first unit strictly after now, so a unit at the current minute counts as
        // passed, and wraps to the earliest unit if none remain this week. An empty list makes
        // first() throw, so the group needs at least one unit.
        val nearTime = timeUnits.find { nowTimerUnit < it } ?: timeUnits.first()
        val nearTimeIndex = timeUnits.indexOf(nearTime)

        if (nearTimeIndex == -1)
            return

        // Example: with sorted Mon, Wed, Fri at 08:00 and now Thu 10:00, Fri has index 2, so the
        // result is Fri, Mon, Wed.
        val backward = timeUnits.subList(0, nearTimeIndex)
        val forward = timeUnits.subList(nearTimeIndex, timeUnits.size)
        val rotatedList = mutableListOf<TimerUnit>()
        rotatedList.addAll(forward)
        rotatedList.addAll(backward)

        timeUnits = rotatedList.toList()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        /**
         * For example, 7 becomes "07" and 12 stays "12".
         */
        private fun padTwoDigits(value: Int): String {
            val str = value.toString()
            return if (str.length == 1) "0$str" else str
        }

        fun of(
            missionId: Int,
            alarmId: Int,
            list: List<TimerUnit>,
            current: Calendar
        ) = TimerUnits(missionId, alarmId, list, current)

        /**
         * Requires DEL_DATA in raw; otherwise data[1] throws.
         */
        fun toDeserialize(raw: String, calendar: Calendar): TimerUnits {
            val data = raw.split(TimerUnit.DEL_DATA)
            val targetStr = data[0]
            val title = data[1]
            val instance = from(targetStr, calendar)
            instance.title = title
            return instance
        }

        fun from(serverFormat: String, current: Calendar): TimerUnits {
            // Only the mission prefix is searched for, and the 20 skipped characters are its
            // length.
            val firstSet = serverFormat.substring(serverFormat.indexOf("trost_mission_alarm_") + 20)
            val data = firstSet.split("_")

            val time = data.last().split(":").map { it.toInt() }
            val hour = time[0]
            val min = time[1]
            val missionId = data[0].toInt()
            val alarmId = data[1].toInt()
            // For "trost_mission_alarm_5_7_1,3,5_08:00" this yields Mon, Wed and Fri, each at
            // 08:00.
            val week = data[2].split(",").map { TimerUnit.DayWeek.fromServer(it.toInt()) }

            return TimerUnits.of(missionId,
                alarmId,
                week.map { TimerUnit(hour, min, it, missionId, alarmId) },
                current
            )
        }

        fun from(title: String, serverFormat: String, current: Calendar): TimerUnits {
            val units = from(serverFormat, current)
            units.title = title
            return units
        }
    }

    fun first(): TimerUnit {
        return timeUnits.first()
    }

    fun last(): TimerUnit {
        return timeUnits.last()
    }

    /**
     * Days are joined in rotated order, so Fri, Mon, Wed gives "5,1,3". The time of the first unit
     * is written for every day, and the output always uses the mission prefix.
     */
    fun toSerialize(): String {
        val days = timeUnits
            .map { it.dayWeek.forServer() }
            .joinToString(separator = ",")

        val first = timeUnits.first()

        val hourStr = padTwoDigits(first.hour)
        val minStr = padTwoDigits(first.min)
        return "trost_mission_alarm_" +
                "${missionId}_${alarmId}_${days}_${hourStr}:${minStr}" +
                TimerUnit.DEL_DATA + title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TimerUnits

        if (missionId != other.missionId) return false
        if (alarmId != other.alarmId) return false
        if (timeUnits != other.timeUnits) return false
        // Equality also compares the Calendar and the rotated order. hashCode leaves current out,
        // which still gives equal objects equal hashes.
        if (current != other.current) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = missionId
        result = 31 * result + alarmId
        result = 31 * result + timeUnits.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
