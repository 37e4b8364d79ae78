/*
 * Turns a request into one lookup of counseling info and passes the outcome to the use case
 * callback. The userStatus string picks the path: "client" goes to loadCounselingClientInfo and
 * "partner" goes to loadCounselingPartnerInfo. Both paths wrap a loaded model in ResponseValue for
 * onSuccess and turn a miss into onError. The data source comes in through the constructor, while
 * useCaseCallback comes from the UseCase base class.
 */
package app.counseling6

import counseling.domain.CounselingInfoDomainModel as CounselingInfo
import scheduler.UseCase

class LoadCounselingInfoUseCase(
    private val mRepository: CounselingInfoDataSource
) : UseCase<LoadCounselingInfoUseCase.RequestValues, LoadCounselingInfoUseCase.ResponseValue>() {


    override fun executeUseCase(requestValues: RequestValues) {
        val counselingNo = requestValues.counselingNo
        val participantId = requestValues.participantId
        val userType = requestValues.userType
        val userStatus = requestValues.userStatus

        // Matching is exact, so any other userStatus, such as "Client" or an empty string, matches
        // neither branch; then no data source call is made and no callback fires.
        if (userStatus == "client") {
            mRepository.loadCounselingClientInfo(participantId, userType, counselingNo,
                object : CounselingInfoDataSource.LoadCallback {

                    override fun onDataLoaded(data: CounselingInfo) {
                        useCaseCallback.onSuccess(ResponseValue(data))
                    }

                    override fun onDataNotAvailable() {
                        useCaseCallback.onError()
                    }
                })

        } else if (userStatus == "partner") {
            mRepository.loadCounselingPartnerInfo(participantId, userType, counselingNo,
                object : CounselingInfoDataSource.LoadCallback {

                    override fun onDataLoaded(data: CounselingInfo) {
                        useCaseCallback.onSuccess(ResponseValue(data))
                    }

                    override fun onDataNotAvailable() {
                        useCaseCallback.onError()
                    }
                })

        }
    }


    data class RequestValues(
        val participantId: String,
        val userStatus: String,
        val userType: String,
        val counselingNo:Int
    ) : UseCase.UseCaseRequestValues

    data class ResponseValue(val data: CounselingInfo) : UseCase.UseCaseResponseValue

}
