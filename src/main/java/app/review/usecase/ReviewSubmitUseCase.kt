/*
 * Submits a counseling review for a payment item. The model is converted with copyToPOJO and sent
 * through ReviewRepository, and the repository outcome is mapped onto the use case callback.
 */
package app.review.usecase

import app.feedback.CounselingReview
import review.ReviewRepository
import scheduler.UseCase

class ReviewSubmitUseCase(private val mRepository: ReviewRepository) :
    UseCase<ReviewSubmitUseCase.ReviewSubmitRequest, ReviewSubmitUseCase.ReviewSubmitResponse>() {
    override fun executeUseCase(requestValues: ReviewSubmitRequest) {
        val review = requestValues.counselingReview.copyToPOJO()
        val paymentItem = requestValues.paymentItem

        mRepository.submitReview(paymentItem, review, object : ReviewRepository.SubmitReviewCallback {
            override fun onDataNotAvailable() = useCaseCallback.onError()
            // A completed submission succeeds with an empty message.
            override fun onCompleteToSubmit() = useCaseCallback.onSuccess(ReviewSubmitResponse(""))

            // A refused submission is also reported as success, with its reason as the message;
            // callers tell the two apart by whether the message is empty.
            override fun onFailToSubmittedBecause(message: String) {
                useCaseCallback.onSuccess(ReviewSubmitResponse(message))
            }

        })
    }

    class ReviewSubmitRequest(
        val paymentItem: String,
        val counselingReview: CounselingReview
    ) : UseCase.UseCaseRequestValues

    class ReviewSubmitResponse(val message: String) : UseCase.UseCaseResponseValue
}
