/*
 * Holds the in-progress state of a counseling review and drives a ReviewView through it.
 * initReviewData stores the payment item and loads any saved review through UseCaseHandler. The
 * edit calls (validateReview, selectRating, selectRecommendReasons, selectKeywords) then overwrite
 * the private fields and re-check whether submit should be offered. saveReview and submitReview
 * both build a CounselingReview from those same fields and send it with the stored paymentItem, so
 * initReviewData should run first. The submitted flag links submitReview and onStop: once a submit
 * passes its checks, leaving the screen no longer saves a draft.
 */
package com.peldator.trost2.domain.review

import app.feedback.CounselingReview
import scheduler.UseCase
import scheduler.UseCaseHandler
import app.session.UserDataStore
import app.review.usecase.ReviewLoadUseCase
import app.review.usecase.ReviewSaveUseCase
import app.review.usecase.ReviewSubmitUseCase

class ReviewPresenterImpl(val mUseCaseHandler: UseCaseHandler,
                          val setting: UserDataStore,
                          val mLoadReview: ReviewLoadUseCase,
                          val mSaveReview: ReviewSaveUseCase,
                          val mSubmitReview: ReviewSubmitUseCase,
                          val mView: ReviewView
) : ReviewPresenter {
    /**
     * Rating value that counts as no stars. It starts at 0 while the rating starts at 5, so a
     * fresh review is not rating-empty.
     */
    var STAR_EMPTY_COUNT: Float = 0f
        private set
    /**
     * Comment length bounds in characters. Fewer than 5 blocks submit; more than 1000 is rejected
     * only by hasSubmitErrors.
     */
    val REVIEW_MIN_LENGHT = 5
    val REVIEW_MAX_LENGHT = 1000
    private var comment : String = ""
    private var rating : Float = 5.0f
    private var recommend : Boolean = true
    private var recommendReasons : ArrayList<String> = arrayListOf()
    private var keywords : ArrayList<String> = arrayListOf()
    private var paymentItem : String = ""

    /**
     * Set once a submit passes validation; onStop reads it to skip saving a draft.
     */
    private var submitted : Boolean = false

    init {
        mView.setPresenter(this)
    }
    private fun isRatingEmpty() : Boolean {
        return rating == STAR_EMPTY_COUNT
    }

    private fun isCommentTooShort() : Boolean {
        return comment.length < REVIEW_MIN_LENGHT
    }

    private fun isCommentEmpty() : Boolean {
        return comment.isEmpty()
    }

    private fun isRecommendEmpty() : Boolean {
        return recommendReasons.isEmpty()
    }

    /**
     * At three reasons no more can be added, so toggling keeps at most three selected.
     */
    private fun isRecommendLimitReached() : Boolean {
        return recommendReasons.size>=3
    }

    private fun isCommentTooLong() : Boolean {
        return comment.length > REVIEW_MAX_LENGHT
    }

    /**
     * Deselection is checked before the limit. With three reasons chosen, tapping one of them
     * still removes it, while a fourth new one only triggers onOverRecommendPoints.
     */
    private fun toggleRecommendReason(value: String) {
        when {
            isReasonSelected(value) -> recommendReasons.remove(value)
            isRecommendLimitReached() -> mView.onOverRecommendPoints(value)
            else -> recommendReasons.add(value)
        }
    }

    private fun isReasonSelected(value: String) : Boolean {
        for (it in recommendReasons) {
            if (it == value)
                return true
        }

        return false

    }

    override fun initReviewData(paymentItem: String) {
        this.paymentItem = paymentItem
        mUseCaseHandler.execute(
            mLoadReview,
            ReviewLoadUseCase.ReviewLoadRequest(paymentItem),
            object : UseCase.UseCaseCallback<ReviewLoadUseCase.ReviewLoadResponse> {
                override fun onSuccess(response: ReviewLoadUseCase.ReviewLoadResponse) {
                    // Loaded values replace the in-memory state before the view is told, so a
                    // later save or submit sends the loaded review.
                    response.counselingReview.let {
                        comment = it.comment
                        rating = it.rating
                        recommend = it.recommendFlag
                        val reasons = it.recommendReasons
                        // Copied into an ArrayList because selectKeywords stores what it receives
                        // as an ArrayList.
                        keywords = ArrayList(it.keywords)

                        // Reuses the edit handler so the view gets the comment length and submit
                        // state for the loaded text.
                        validateReview(comment)
                        selectKeywords(keywords)
                        mView.showPartnerInfo(response.partnerName)
                        mView.showSavedReview(comment, rating, recommend, reasons!!, keywords)
                    }

                    updateSubmitAvailability()
                }

                override fun onError(message: String) {
                    if (message.isNotBlank())
                        mView.toast(message)

                    // Every load failure ends in onFailToCommunication; the message is toasted
                    // first only when it has non-blank text.
                    mView.onFailToCommunication()
                }
            })
    }

    /**
     * Saves the current draft whenever the screen stops, unless submitReview already passed its
     * checks.
     */
    override fun onStop() {
        if (submitted)
            return

        saveReview()
    }

    /**
     * Sends the current fields as a draft. A success with a non-empty message only toasts it.
     */
    override fun saveReview() {
        val review = CounselingReview(
            comment, rating, recommend, recommendReasons,
            keywords
        )

        mUseCaseHandler.execute(
            mSaveReview,
            ReviewSaveUseCase.ReviewSaveRequest(paymentItem, review),
            object : UseCase.UseCaseCallback<ReviewSaveUseCase.ReviewSaveResponse> {
                override fun onSuccess(response: ReviewSaveUseCase.ReviewSaveResponse) {
                    if (response.message.isNotEmpty())
                        mView.toast(response.message)
                }

                override fun onError(message: String) {
                    if (message.isNotBlank())
                        mView.toast(message)

                    mView.onFailToCommunication()
                }
            })
    }

    private fun updateSubmitAvailability() {
        // Submit is offered only when the comment has at least 5 characters, the rating differs
        // from STAR_EMPTY_COUNT and at least one reason is chosen. A comment over 1000 characters
        // does not disable it.
        val isReviewInvalid = isCommentTooShort()
            .or(isRatingEmpty())
            .or(isRecommendEmpty())

        when {
            isReviewInvalid -> mView.onNoAvailSubmit()
            else -> mView.onAvailSubmit()
        }
    }

    /**
     * Each check is separate, so one call can fire several callbacks. An empty comment triggers
     * both onEmptyReview and onErrorWithShortReview, since 0 is under 5.
     */
    override fun validateSubmitStatus() {
        when {
            isCommentEmpty() -> mView.onEmptyReview()
        }
        when {
            isCommentTooShort() -> mView.onErrorWithShortReview()
        }
        when {
            isRecommendEmpty() -> mView.onEmptyRecommendPoints()
        }
        when {
            isRatingEmpty() -> mView.onErrorWithEmptyRating()
        }
    }

    override fun selectRating(rating: Int) {
        // Ratings above 3 count as satisfied: 4 leads to onStarsWithSatisfied, 3 to
        // onStarsWithDisappointed.
        this.rating = rating.toFloat()
        when {
            this.rating > 3f -> mView.onStarsWithSatisfied()
            else -> mView.onStarsWithDisappointed()
        }

        updateSubmitAvailability()
    }

    override fun selectKeywords(keywords: List<String>) {
        this.keywords = keywords as ArrayList<String>
        // An empty list is stored, but nothing is shown to the view.
        if (this.keywords.isEmpty())
            return

        mView.showKeywords(this.keywords)
    }

    /**
     * Called on each text change: it stores the text, reports its length and refreshes submit
     * availability.
     */
    override fun validateReview(review: String) {
        comment = review
        mView.onChangeReview(review.length)
        updateSubmitAvailability()
    }

    /**
     * Runs every check without stopping early. Only the missing-reason case notifies the view; the
     * other failures block the submit without a callback.
     */
    private fun hasSubmitErrors(): Boolean {
        var hasError = false
        when {
            isCommentEmpty() -> hasError = true
        }
        when {
            isCommentTooShort() -> hasError = true
        }
        when {
            isCommentTooLong() -> hasError = true
        }
        when {
            isRatingEmpty() -> hasError = true
        }
        when {
            isRecommendEmpty() -> {
                mView.onEmptyRecommendPoints()
                hasError = true
            }
        }
        return hasError
    }

    override fun submitReview() {
        if (hasSubmitErrors())
            return

        comment.let {

            // Set before the request is sent, so onStop skips the draft save even while the submit
            // is still in flight.
            submitted = true

            val review = CounselingReview(
                comment, rating, recommend, recommendReasons,
                keywords
            )

            mUseCaseHandler.execute(
                mSubmitReview,
                ReviewSubmitUseCase.ReviewSubmitRequest(paymentItem, review),
                object : UseCase.UseCaseCallback<ReviewSubmitUseCase.ReviewSubmitResponse> {
                    override fun onSuccess(response: ReviewSubmitUseCase.ReviewSubmitResponse) {
                        when {
                            // A non-empty message is taken as the outcome and only toasted.
                            // Otherwise the view gets the rating doubled as an Int, e.g. 4.5
                            // becomes 9.
                            response.message.isNotEmpty() -> mView.toast(response.message)
                            else -> mView.onSubmitReview((review.rating * 2).toInt())
                        }
                    }

                    override fun onError(message: String) {
                        // Unlike load and save, the error message is not toasted here.
                        mView.onFailToCommunication()
                    }
                }
            )
        }
    }

    /**
     * Builds one '/'-separated string. ["a/b", "c"] gives "a.b/", then "a.b/c/", then the last
     * character is cut to give "a.b/c"; no keywords give an empty string.
     */
    override fun goToSelectKeywordsPage() {

        // Keywords are joined with '/', so any '/' inside a keyword becomes '.'
        var createKeywordsString = ""

        if (keywords.isNotEmpty()) {
            for (i in keywords.indices) {
                createKeywordsString += "${keywords[i].replace("/", ".")}/"
            }

            // Drops the trailing '/' left by the loop; the isNotEmpty guard keeps this from
            // running on an empty string.
            createKeywordsString = createKeywordsString.substring(0, createKeywordsString.length - 1)
        }

        mView.showSelectKeywordsPage(createKeywordsString)
    }

    override fun selectRecommend(isRecommend: Boolean) {
        recommend = isRecommend
    }

    /**
     * Each reason is toggled in turn, so passing an already selected one removes it. Availability
     * is refreshed once after all of them.
     */
    override fun selectRecommendReasons(vararg reasons: String) {
        reasons.forEach {
            toggleRecommendReason(it)
        }

        updateSubmitAvailability()
    }
}
