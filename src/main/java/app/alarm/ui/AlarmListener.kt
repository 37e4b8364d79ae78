/*
 * Reports a chosen alarm time, or timer units to delete, keyed by mission and alarm ids.
 */
package app.alarm.ui

import com.peldator.trost2.common.worker.TimerUnit

interface AlarmListener {
    fun onTimeSelect(missionId: Int, alarmId: Int, title: String, dayweek: String, time: String)
    fun onTimeDelete(missionId: Int, alarmId: Int, targets: List<TimerUnit>)
}
