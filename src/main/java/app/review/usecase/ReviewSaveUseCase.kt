/*
 * Saves a counseling review for a payment item. The model is converted with copyToPOJO and handed
 * to ReviewRepository, and each repository callback is mapped onto the use case callback.
 */
package app.review.usecase

import app.feedback.CounselingReview
import review.ReviewRepository
import scheduler.UseCase

class ReviewSaveUseCase(
    private val mRepository: ReviewRepository
) : UseCase<ReviewSaveUseCase.ReviewSaveRequest, ReviewSaveUseCase.ReviewSaveResponse>() {

    override fun executeUseCase(requestValues: ReviewSaveRequest) {
        val counselingReview = requestValues.counselingReview

        val pojoReview = counselingReview.copyToPOJO()

        mRepository.saveReview(requestValues.paymentItem, pojoReview, object : ReviewRepository.SaveReviewCallback {
            override fun onDataNotAvailable() = useCaseCallback.onError()

            // A completed save succeeds with an empty message.
            override fun onDataSaved() = useCaseCallback.onSuccess(ReviewSaveResponse(""))

            // A refusal with a reason also goes to onSuccess, carrying that reason as the message,
            // so only onDataNotAvailable reaches onError.
            override fun onFailToSavedBecause(message: String) {
                useCaseCallback.onSuccess(ReviewSaveResponse(message))
            }

        })
    }


    class ReviewSaveRequest(
        val paymentItem: String,
        val counselingReview: CounselingReview
    ) : UseCase.UseCaseRequestValues

    class ReviewSaveResponse(val message: String) : UseCase.UseCaseResponseValue
}
