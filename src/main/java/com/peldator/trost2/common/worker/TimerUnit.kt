/*
 * Represents one weekly alarm slot (a day of the week, an hour and a minute, tied to a mission id
 * and an alarm id) and converts it to and from a prefixed, underscore-separated string. The string
 * holds a prefix, the mission id, the alarm id, a day number and HH:MM, and may end with DEL_DATA
 * followed by a title. toSerialize writes this form, and from and toDeserialize read it back.
 * DayWeek maps between Korean day names, server numbers and Calendar numbers, and compareTo orders
 * units by their position in the week so they can be sorted.
 */
package com.peldator.trost2.common.worker

import alarm.dialog.MissionTimer
import java.io.Serializable

/**
 * Equality and hashing use the time, day, ids and title but ignore isRoutine, while ordering uses
 * only day, hour and minute, so two units from different missions at the same time compare as 0.
 */
data class TimerUnit(
    val hour: Int,
    val min: Int,
    val dayWeek: DayWeek,
    val missionId: Int,
    val alarmId: Int,
    var title: String? = "",
    var isRoutine: Boolean = false
) : Comparable<TimerUnit>, Serializable {

    fun beautifyString(): String {
        return "[$title] ${dayWeek.ko}요일 ${hour}시 ${min}분, isRoutine=$isRoutine"
    }

    /**
     * Declaration order fixes the numbering: Sun has ordinal 0 and Sat has 6, and both the server
     * number and the enum ordering in compareTo rely on it.
     */
    enum class DayWeek(val ko: String) {
        Sun("일"), Mon("월"), Tue("화"), Wen("수"), Thur("목"), Fri("금"), Sat("토");

        fun forServer(): Int = ordinal

        /**
         * One-based like Calendar.DAY_OF_WEEK, where Sunday is 1.
         */
        val index: Int
            get() = this.ordinal + 1

        @Suppress("unused")
        companion object {
            /**
             * Returns null for a name that is not in the table.
             */
            fun fromKo(ko: String) = values().find { ko == it.ko }
            fun fromServer(index: Int) =
                values().find { it.ordinal == index } ?: throw IllegalStateException("can not find item. current index is $index")

            /**
             * Calendar numbers start at 1 for Sunday, so subtracting one gives the server number;
             * for example, Calendar value 4 becomes 3, which is Wen.
             */
            fun fromCalendar(index: Int) = fromServer(index - 1)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val DEL_DATA = "{!@#}"
        const val DEL_SERVER_DATA = "-"

        fun fromPicker(
            hour: Int,
            min: Int,
            dayOfWeek: List<String>,
            missionId: Int,
            alarmId: Int
        ): List<TimerUnit> {
            // Day names that fromKo cannot match are dropped, so the result can be shorter than
            // the input, or empty.
            return dayOfWeek
                .mapNotNull { DayWeek.fromKo(it) }
                .map { TimerUnit(hour, min, it, missionId, alarmId) }
                .toList()
        }

        /**
         * Throws if the timer's day name is not a known Korean day.
         */
        fun fromMissionTimer(timer: MissionTimer): TimerUnit {
            return TimerUnit(
                hour = timer.hour,
                min = timer.min,
                dayWeek = DayWeek.fromKo(timer.dayOfWeek)!!,
                missionId = timer.missionId,
                alarmId = timer.alarmId,
                title = timer.title,
                isRoutine = timer.isRoutine
            )
        }

        /**
         * For example, "trost_mission_alarm_5_7_0,3_08:30" gives "trost_mission_alarm_5_7_0_08:30"
         * and "trost_mission_alarm_5_7_3_08:30"; the output always uses the mission prefix.
         */
        fun splitTimerUnitSet(raw: String): List<String> {
            // Skipping 20 characters drops the prefix, which is exactly 20 characters long.
            val data = raw.substring(20).split("_")
            val week = data[2].split(",")
            return week.map { "trost_mission_alarm_" + data[0] + "_" + data[1] + "_" + it + "_" + data[3] }
                .toList()
        }

        fun from(raw: String): TimerUnit {
            // Without DEL_DATA the whole string is the target and the title is empty.
            val splitRaw = when {
                raw.contains(DEL_DATA) -> raw.split(DEL_DATA)
                else -> listOf(raw, "")
            }

            val targetStr = splitRaw[0]
            val title = splitRaw[1]

            // The mission prefix is tried first, and the routine prefix is the fallback; both are
            // 20 characters long, so one offset serves either.
            val start = targetStr.indexOf("trost_mission_alarm_")
                .takeIf { it >= 0 }
                ?: targetStr.indexOf("trost_routine_alarm_")

            // For "trost_routine_alarm_5_7_2_09:05" the fields are 5, 7, 2 and "09:05", giving
            // mission 5, alarm 7, Tue, 9:05, and isRoutine is true because the routine prefix sits
            // at start.
            val data = targetStr.substring(start + 20).split("_")
            val time = data.last().split(":").map { it.toInt() }
            return TimerUnit(
                time[0],
                time[1],
                DayWeek.fromServer(data[2].toInt()),
                data[0].toInt(),
                data[1].toInt(),
                title,
                targetStr.startsWith("trost_routine_alarm_", start)
            )
        }

        /**
         * Unlike from, this requires DEL_DATA to be present; a string without it makes data[1]
         * throw IndexOutOfBoundsException.
         */
        fun toDeserialize(raw: String): TimerUnit {
            val data = raw.split(DEL_DATA)
            val targetStr: String = data[0]
            val title: String = data[1]
            val timerUnit = from(targetStr)
            timerUnit.title = title
            return timerUnit
        }
    }

    override fun toString(): String {
        return "TimerUnit(hour=$hour, min=$min, dayWeek=$dayWeek, missionId=$missionId, alarmId=$alarmId, title='$title')"
    }

    override fun compareTo(other: TimerUnit): Int {
        val myDay = dayWeek
        val otherDay = other.dayWeek
        // Enum comparison follows ordinal, so Sunday sorts first and Saturday last, and hour and
        // then minute break ties.
        return compareValue(myDay, otherDay)
            .takeIf { it != 0 }
            ?: compareValue(hour, other.hour)
                .takeIf { it != 0 }
            ?: compareValue(min, other.min)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TimerUnit

        if (hour != other.hour) return false
        if (min != other.min) return false
        if (dayWeek != other.dayWeek) return false
        if (missionId != other.missionId) return false
        if (alarmId != other.alarmId) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hour
        result = 31 * result + min
        result = 31 * result + dayWeek.hashCode()
        result = 31 * result + missionId
        result = 31 * result + alarmId
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    fun toSerialize(): String {
        // Pads to two digits, e.g. hour 8 and min 5 give 08:05, which from turns back into numbers
        // with toInt.
        val hourStr = if (hour > 9) hour.toString() else "0$hour"
        val minStr = if (min > 9) min.toString() else "0$min"

        // The prefix chosen here is what from checks to restore isRoutine, so the routine flag
        // survives a round trip.
        return if (isRoutine) {
            "trost_routine_alarm_${missionId}_${alarmId}_${dayWeek.forServer()}_${hourStr}:${minStr}${DEL_DATA}${title}"
        } else {
            "trost_mission_alarm_${missionId}_${alarmId}_${dayWeek.forServer()}_${hourStr}:${minStr}${DEL_DATA}${title}"
        }

    }

    private fun <T : Comparable<T>> compareValue(target: T, compared: T): Int {
        if (target < compared) return -1
        if (target > compared) return 1
        return 0
    }
}
