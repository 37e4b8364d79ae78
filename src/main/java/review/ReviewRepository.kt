/*
 * Declares the review operations: load, push readiness, save, submit and organized-mind
 * submission. Each reports its outcome through a nested callback interface instead of a return
 * value, so implementations can be chained by wrapping callbacks.
 */
package review

import app.counseling10.CounselingReviewData2

interface ReviewRepository {

    fun loadReview(callback: LoadReviewCallback)

    interface LoadReviewCallback {

        fun onDataLoaded(partnerName:String, reviewData: CounselingReviewData2)

        fun onDataNotAvailable()

    }

    fun readyToReviewPush(callback: ReviewPushCallback)

    interface ReviewPushCallback {

        fun onCompleteToPush()

        fun onDataNotAvailable()

    }

    fun saveReview(paymentItem: String, counselingReview: CounselingReviewData2, callback: SaveReviewCallback)

    /**
     * Separates a failure that carries a message from the case where no data is available.
     */
    interface SaveReviewCallback {

        fun onDataSaved()

        fun onFailToSavedBecause(message: String)

        fun onDataNotAvailable()

    }

    /**
     * Reuses SubmitReviewCallback, so its outcome arrives through the same three methods as
     * submitReview.
     */
    fun submitOrganizedMind(callback: SubmitReviewCallback)

    /**
     * counselingReview is nullable here, unlike in saveReview, so a submission can carry no review
     * content.
     */
    fun submitReview(paymentItem: String, counselingReview: CounselingReviewData2?, callback: SubmitReviewCallback)

    interface SubmitReviewCallback {

        fun onCompleteToSubmit()

        fun onFailToSubmittedBecause(message: String)

        fun onDataNotAvailable()

    }

}
