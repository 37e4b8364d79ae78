/*
 * Builds an EmotionScanReview from the request's scan id, two integer ratings and free-text
 * opinion, then has the repository submit it under the user id. The repository's failure and
 * success callbacks map to useCaseCallback.onError and to onSuccess with an empty value, so
 * callers learn only whether the submission went through.
 */
package app.emotion5

import app.emotion4.EmotionScanResultApi
import app.emotion4.EmotionScannerResultRepository
import quavanix.EmotionScanReview
import scheduler.UseCase
import scheduler.UseCase.UseCaseRequestValues
import scheduler.UseCase.UseCaseResponseValue

class SendEmotionScanReviewUseCase(
    internal var mRepository: EmotionScannerResultRepository
): UseCase<SendEmotionScanReviewUseCase.SendEmotionScanReviewParams, SendEmotionScanReviewUseCase.SendEmotionScanReviewValue>() {

    override fun executeUseCase(requestValues: SendEmotionScanReviewParams) {
        val userId = requestValues.userId
        val scanId = requestValues.scanId
        // userId is not part of the review object; it goes to the repository as a separate
        // argument.
        val review = EmotionScanReview(
            scanId = scanId,
            analyticsRate = requestValues.analyticsRate,
            guideContentRate = requestValues.guideContentRate,
            opinion = requestValues.opinion
        )
        mRepository.sendEmotionScanResultReview(userId, review, object: EmotionScanResultApi.ReviewResultCallback{

            override fun onFailure() {
                useCaseCallback.onError()
            }

            override fun onSuccess() {
                useCaseCallback.onSuccess(SendEmotionScanReviewValue())
            }
        })
    }


    class SendEmotionScanReviewParams(
        val userId: String,
        val scanId: Int,
        val analyticsRate: Int,
        val guideContentRate: Int,
        val opinion: String,
    ): UseCaseRequestValues

    /**
     * Holds no data; reaching onSuccess with it is the whole signal.
     */
    class SendEmotionScanReviewValue(
    ): UseCaseResponseValue

}
