/*
 * Keeps one review draft in the temp review fields of UserDataStore and answers each
 * ReviewRepository callback directly, before the method returns. saveReview writes the draft and
 * loadReview rebuilds it from the same fields. submitReview and submitOrganizedMind blank their
 * fields out.
 */
package review.repository

import app.counseling10.CounselingReviewData2
import app.session.UserDataStore
import review.ReviewRepository

/**
 * The review draft kept in the settings store until it is submitted. Nothing is pushed from here.
 */
class LocalReviewRepository private constructor(private val setting: UserDataStore) : ReviewRepository {

    companion object {
        private var instance: LocalReviewRepository? = null

        /**
         * Later calls return the first instance and ignore the store they pass in.
         */
        fun getInstance(setting: UserDataStore): LocalReviewRepository =
            instance ?: LocalReviewRepository(setting).also { instance = it }
    }

    override fun loadReview(callback: ReviewRepository.LoadReviewCallback) {
        val comment = setting.tempReviewGood
        // The comment decides whether a draft exists. With no comment, the other saved fields are
        // not read and only onDataNotAvailable is called.
        if (comment.isNullOrEmpty()) {
            callback.onDataNotAvailable()
            return
        }
        val review = CounselingReviewData2(
            comment,
            setting.tempReviewLevel,
            setting.tempReviewRecommendFlag ?: false,
            setting.tempReviewRecommends ?: "",
            setting.tempReviewKeyword ?: ""
        )
        // A missing partner name is reported as an empty string.
        callback.onDataLoaded(setting.partnerName ?: "", review)
    }

    /**
     * Nothing is pushed locally, so this always reports no data.
     */
    override fun readyToReviewPush(callback: ReviewRepository.ReviewPushCallback) = callback.onDataNotAvailable()

    override fun saveReview(paymentItem: String, counselingReview: CounselingReviewData2, callback: ReviewRepository.SaveReviewCallback) {
        counselingReview.run { setting.setSaveTempReview(comment, rating, recommendFlag, recommendReasons, keywords) }
        callback.onDataSaved()
    }

    override fun submitOrganizedMind(callback: ReviewRepository.SubmitReviewCallback) {
        // Resets the organized-mind draft to empty text and zero points, then reports the submit
        // as complete.
        setting.setTempReviewOrgranized("")
        setting.setTempOrganizedPoint(0)
        callback.onCompleteToSubmit()
    }

    /**
     * A submitted review needs no draft any more: the draft is emptied.
     */
    override fun submitReview(paymentItem: String, counselingReview: CounselingReviewData2?, callback: ReviewRepository.SubmitReviewCallback) {
        // Writes the same fields as saveReview, with blank texts, a zero rating and no
        // recommendation.
        setting.setSaveTempReview("", 0f, false, "", "")
        callback.onCompleteToSubmit()
    }
}
