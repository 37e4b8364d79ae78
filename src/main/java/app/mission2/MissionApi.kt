/*
 * Declares mission registration status lookup and mission posting, whose results arrive
 * asynchronously through the nested callbacks, with the status given as a DialogState.
 */
package app.mission2

import alarm.dialog.DialogState

interface MissionApi {
    fun getStatusMissionRegister(counselingNo: Int, callback: MissionStatusCallback)
    fun postMission(counselingNo: Int, title: String, content: String, callback: MissionPostCallback)
    
    interface MissionStatusCallback {
        fun onSuccess(state: DialogState)
        fun onDataNotAvail()
    }
    
    interface MissionPostCallback {
        fun onSuccess()
        fun onDataNotAvail()
    }
}
