/*
 * Adapts mission alarm operations to MissionAlarmApi by calling the matching functions on the
 * MissionAlarmRemoteDataSource type itself and relaying each outcome. Each wrapper callback passes
 * onSuccess, with its AlarmState where the call has one, or onDataNotAvail straight to the
 * caller's callback and adds no work of its own. The remote property is stored but is not read by
 * these calls. Instances come from getInstance, which keeps one shared object.
 */
package mission

import app.mission2.MissionAlarmApi
import app.mission2.MissionAlarmRepository as MissionAlarmRemoteDataSource
import alarm.dialog.AlarmState

class MissionAlarmRepository(val remote: MissionAlarmRemoteDataSource) : MissionAlarmApi {

    override fun deleteAllMissionAlarm(missionId: Int, callback: MissionAlarmApi.AlarmActionCallback) {
    }

    override fun deleteMissionAlarm(
        counselingNo: Int,
        alarmId: Int,
        callback: MissionAlarmApi.AlarmActionCallback
    ) {
        MissionAlarmRemoteDataSource.deleteMissionAlarm(counselingNo, alarmId, object : MissionAlarmApi.AlarmActionCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess() {
                callback.onSuccess()
            }
        })
    }

    override fun editMissionAlarm(
        counselingNo: Int,
        missionId: Int,
        alarmId: Int,
        weeks: String,
        time: String,
        callback: MissionAlarmApi.AlarmStatusCallback
    ) {
        // Weeks and time are passed through as given, with no checks here, and the AlarmState from
        // the remote call reaches the caller unchanged.
        MissionAlarmRemoteDataSource.editMissionAlarm(counselingNo, missionId, alarmId, weeks, time, object : MissionAlarmApi.AlarmStatusCallback {

            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(status: AlarmState) {
                callback.onSuccess(status)
            }

        })
    }

    /**
     * Reports entry for the given notification id; success carries no value here, unlike the post
     * and edit calls.
     */
    override fun postEnterWithMission(notificationId: String, callback: MissionAlarmApi.EnterMissionCallback) {
        MissionAlarmRemoteDataSource.postEnterWithMission(notificationId, object : MissionAlarmApi.EnterMissionCallback {

            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess() {
                callback.onSuccess()
            }

        })
    }

    override fun postMissionAlarm(
        counselingNo: Int,
        missionId: Int,
        weeks: String,
        time: String,
        callback: MissionAlarmApi.AlarmStatusCallback
    ) {
        // Posts a new alarm for a mission in one counseling session; unlike editMissionAlarm it
        // takes no alarmId.
        MissionAlarmRemoteDataSource.postMissionAlarm(counselingNo, missionId, weeks, time,object : MissionAlarmApi.AlarmStatusCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(status: AlarmState) {
                callback.onSuccess(status)
            }

        })
    }

    companion object {
        private var instance: MissionAlarmRepository? = null

        /**
         * Creates the instance on the first call only. Later calls return that same object and
         * ignore the remote they pass, so the first caller's remote is the one that is kept.
         */
        fun getInstance(remote: MissionAlarmRemoteDataSource): MissionAlarmRepository {
            return if (instance == null) {
                instance = MissionAlarmRepository(remote)
                instance as MissionAlarmRepository
            } else {
                instance as MissionAlarmRepository
            }
        }
    }
}
