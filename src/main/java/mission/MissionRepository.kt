/*
 * Adapts mission registration to MissionApi by calling the MissionRemoteDataSource type's own
 * functions and relaying each result unchanged to the caller's callback. getStatusMissionRegister
 * hands back a DialogState, while postMission reports only success or no data. getInstance keeps
 * one shared object.
 */
package mission

import app.mission2.MissionApi
import app.mission2.MissionRepository as MissionRemoteDataSource
import alarm.dialog.DialogState

class MissionRepository(private val remote: MissionRemoteDataSource) : MissionApi {

    override fun getStatusMissionRegister(
        counselingNo: Int,
        callback: MissionApi.MissionStatusCallback
    ) {
        MissionRemoteDataSource.getStatusMissionRegister(counselingNo, object : MissionApi.MissionStatusCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(status: DialogState) {
                callback.onSuccess(status)
            }

        })
    }

    override fun postMission(
        counselingNo: Int,
        title: String,
        content: String,
        callback: MissionApi.MissionPostCallback
    ) {
        // Title and content are sent as given, with no length or empty checks here.
        MissionRemoteDataSource.postMission(counselingNo,title, content, object : MissionApi.MissionPostCallback {

            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess() {
                callback.onSuccess()
            }

        })
    }

    companion object {
        private var instance: MissionRepository? = null

        /**
         * Builds the instance on the first call only; later calls return it and ignore their
         * remote argument.
         */
        fun getInstance(remote: MissionRemoteDataSource): MissionRepository {
            return if (instance == null) {
                instance = MissionRepository(remote)
                instance as MissionRepository
            } else {
                instance as MissionRepository
            }
        }
    }
}
