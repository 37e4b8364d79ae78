/*
 * Fetches one emotion scan report for a user id and scan id from the repository and relays the
 * callback outcome to useCaseCallback. A loaded EmotionReport becomes a success value wrapping it,
 * and the not-available case becomes an error with no payload. The nested Params and Value classes
 * are the request and response types this UseCase is parameterized with.
 */
package app.emotion5

import app.emotion2.EmotionReport
import app.emotion4.EmotionScanResultApi
import app.emotion4.EmotionScannerResultRepository
import scheduler.UseCase
import scheduler.UseCase.UseCaseRequestValues
import scheduler.UseCase.UseCaseResponseValue

class GetEmotionScanResultUseCase(
    internal var mRepository: EmotionScannerResultRepository
): UseCase<GetEmotionScanResultUseCase.GetEmotionScanResultParams, GetEmotionScanResultUseCase.GetEmotionScanResultValue>() {
    /**
     * Nothing is returned here, so the outcome reaches callers only through the repository
     * callback.
     */
    override fun executeUseCase(requestValues: GetEmotionScanResultParams) {
        val userId = requestValues.userId
        val scanId = requestValues.scanId
        mRepository.getEmotionScanResult(userId, scanId, object: EmotionScanResultApi.EmotionScanResultCallback{
            override fun onDataLoaded(emotionScanResult: EmotionReport) {
                useCaseCallback.onSuccess(GetEmotionScanResultValue(emotionScanResult))
            }

            // onError carries no reason, so callers cannot tell a missing scan from any other
            // failure on this path.
            override fun onDataNotAvail() {
                useCaseCallback.onError()
            }

        })
    }

    class GetEmotionScanResultParams(
        val userId: String,
        val scanId: Int
    ): UseCaseRequestValues

    class GetEmotionScanResultValue(
        val data: EmotionReport
    ): UseCaseResponseValue

}
