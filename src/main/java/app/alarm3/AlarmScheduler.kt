/*
 * Declares alarm scheduling for missions. Context-based methods schedule, sync or cancel alarm
 * times, while Activity-based methods add, edit or delete timers and then run a no-argument
 * callback.
 */
package app.alarm3

import android.app.Activity
import android.content.Context
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.common.worker.TimerUnits

interface AlarmScheduler {
    fun runAt(context: Context, missionId: Int, times: List<TimerUnit>?)
    fun syncAlarms(context: Context, times: List<String>)

    fun addAndStartTimer(context: Activity, times: TimerUnits, callback: () -> Unit)
    fun deleteTimers(context: Activity, missionId: Int, alarmId: Int, callback: () -> Unit)
    fun editAndStartTimer(context: Activity, times: TimerUnits, callback: () -> Unit)

    fun deleteTotalTimer(context: Activity, missionId: Int, callback: () -> Unit)

    fun cancel(context: Context)
}
