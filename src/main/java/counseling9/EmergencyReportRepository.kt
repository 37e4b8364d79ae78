/*
 * Passes a counseling number and answer map straight to the remote API's submit call and returns
 * its nullable string result.
 */
package counseling9

import app.remote.RemoteApi

class EmergencyReportRepository(private val remote: RemoteApi) {

    suspend fun submit(counselingNo: Int, answers: Map<String, Any>): String? {
        return remote.submit(counselingNo, answers)
    }

    companion object {
        private var instance: EmergencyReportRepository? = null

        /**
         * The first call creates and keeps the shared repository, so any RemoteApi passed on later
         * calls is ignored.
         */
        fun getInstance(remote: RemoteApi) =
            instance ?: EmergencyReportRepository(remote).also { instance = it }
    }

}
