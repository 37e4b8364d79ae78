/*
 * Sends a chosen counseling time to the remote submitter. Only after the remote reports success
 * does it send the same data to the local submitter, and it ignores the local result. A remote
 * failure goes straight to the caller's onDataNotAvail, and nothing is stored locally.
 */
package app.repository2

import app.counseling.schedule.ScheduleSubmitter
import counseling.schedule.SelectCounselingTimeData

class SelectTimeRepository(
    private val remoteSource: ScheduleSubmitter,
    private val localSource: ScheduleSubmitter
) : ScheduleSubmitter {

    override fun submitSelectTime(model: SelectCounselingTimeData, callback: ScheduleSubmitter.ScheduleCallback) {
        remoteSource.submitSelectTime(model, object : ScheduleSubmitter.ScheduleCallback {

            override fun onSuccess() {
                // The local write starts before the caller is told about success, so code run from
                // onSuccess can rely on the write having been issued.
                saveLocally(model)
                callback.onSuccess()
            }

            override fun onDataNotAvail(message: String) {
                callback.onDataNotAvail(message)
            }
        })
    }

    private fun saveLocally(model: SelectCounselingTimeData) {
        // NoOpCallback drops both outcomes, so a failed local save never reaches the caller.
        localSource.submitSelectTime(model, NoOpCallback())
    }

    private class NoOpCallback : ScheduleSubmitter.ScheduleCallback {
        override fun onSuccess() {}
        override fun onDataNotAvail(message: String) {}
    }

    companion object {
        private var instance: SelectTimeRepository? = null

        /**
         * The first call's sources are kept, and any later call returns that instance and ignores
         * its arguments.
         */
        fun getInstance(remoteSource:ScheduleSubmitter, localSource:ScheduleSubmitter): SelectTimeRepository {
            if (instance == null) {
                instance = SelectTimeRepository(remoteSource, localSource)
            }
            return instance!!
        }
    }
}
