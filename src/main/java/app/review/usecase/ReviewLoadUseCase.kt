/*
 * Loads a counseling review through ReviewRepository and passes the outcome to the use case
 * callback. Loaded data is turned into the CounselingReview model with copyToModel and returned
 * together with the partner name. When the repository reports no data, the callback gets onError.
 */
package app.review.usecase

import app.counseling10.CounselingReviewData2
import app.feedback.CounselingReview
import review.ReviewRepository
import scheduler.UseCase

class ReviewLoadUseCase(
    private val mRepository: ReviewRepository
) : UseCase<ReviewLoadUseCase.ReviewLoadRequest, ReviewLoadUseCase.ReviewLoadResponse>() {

    override fun executeUseCase(requestValues: ReviewLoadRequest) {
        mRepository.loadReview(object : ReviewRepository.LoadReviewCallback {
            override fun onDataLoaded(partnerName: String, reviewData: CounselingReviewData2) {
                val counselingReview = reviewData.copyToModel()
                useCaseCallback.onSuccess(ReviewLoadResponse(partnerName, counselingReview))
            }

            override fun onDataNotAvailable() {
                useCaseCallback.onError()
            }
        })
    }

    class ReviewLoadRequest(
        val paymentItem: String
    ) : UseCase.UseCaseRequestValues

    /**
     * Carries the partner name together with the converted review model.
     */
    class ReviewLoadResponse(
        val partnerName: String,
        val counselingReview: CounselingReview
    ) : UseCase.UseCaseResponseValue
}
