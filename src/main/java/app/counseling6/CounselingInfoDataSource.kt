/*
 * Fetches counseling info for one counseling number, by client id for a partner or by partner id
 * for a client, and reports the result or its absence to LoadCallback.
 */
package app.counseling6

import counseling.domain.CounselingInfoDomainModel as CounselingInfo

interface CounselingInfoDataSource {

    fun loadCounselingPartnerInfo(
        clientId: String,
        userType: String,
        counselingNo:Int,
        callback: LoadCallback
    )

    fun loadCounselingClientInfo(
        partnerId: String,
        userType: String,
        counselingNo:Int,
        callback: LoadCallback
    )

    interface LoadCallback {
        fun onDataLoaded(data: CounselingInfo)

        fun onDataNotAvailable()
    }
}
