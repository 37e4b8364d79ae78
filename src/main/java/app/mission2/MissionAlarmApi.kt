/*
 * Declares the mission alarm operations: creating, editing and deleting alarms and reporting entry
 * through a notification. Each operation answers asynchronously through one of the nested callback
 * interfaces instead of a return value.
 */
package app.mission2

import alarm.dialog.AlarmState

interface MissionAlarmApi {

    fun postMissionAlarm(
        counselingNo: Int,
        missionId: Int,
        weeks: String,
        time: String,
        callback: AlarmStatusCallback
    )

    fun editMissionAlarm(
        counselingNo: Int,
        missionId: Int,
        alarmId: Int,
        weeks: String,
        time: String,
        callback: AlarmStatusCallback
    )

    fun deleteMissionAlarm(
        counselingNo: Int,
        alarmId: Int,
        callback: AlarmActionCallback
    )

    fun deleteAllMissionAlarm(
        missionId: Int,
        callback: AlarmActionCallback
    )

    fun postEnterWithMission(
        notificationId: String,
        callback: EnterMissionCallback
    )

    interface AlarmStatusCallback {
        // Receives the AlarmState that the implementation builds from the server reply;
        // onDataNotAvail means no usable result came back.
        fun onSuccess(status: AlarmState)
        fun onDataNotAvail()
    }

    interface AlarmActionCallback {
        fun onSuccess()
        fun onDataNotAvail()
    }

    interface EnterMissionCallback {
        fun onSuccess()
        fun onDataNotAvail()
    }
}
