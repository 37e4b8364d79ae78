/*
 * Defines asynchronous loading of counseling info for either side of a session, with each result
 * reported through LoadCallback rather than returned.
 */
package app.counseling8

import com.peldator.trost2.data.counseling.info.model.CounselingInfoDataResponse

interface CounselingInfoLoader {
    fun loadCounselingClientInfo(
        partnerId: String,
        userType: String,
        counselingNo: Int,
        callback: LoadCallback
    )

    fun loadCounselingPartnerInfo(
        clientId: String,
        userType: String,
        counselingNo: Int,
        callback: LoadCallback
    )
    
    interface LoadCallback {
        fun onDataLoaded(data: CounselingInfoDataResponse)
        // This takes no argument, so the cause of a missing result never reaches the caller.
        fun onDataNotAvailable()
    }
}
