/*
 * Declares the review screen's actions: loading a saved review for a payment item, editing its
 * parts, checking it, saving a draft and submitting it.
 */
package com.peldator.trost2.domain.review

import app.base.BasePresenter

interface ReviewPresenter : BasePresenter {
    fun goToSelectKeywordsPage()
    fun initReviewData(paymentItem: String)
    fun selectKeywords(keywords: List<String>)
    fun selectRating(rating: Int)
    fun selectRecommend(isRecommend: Boolean)
    fun selectRecommendReasons(vararg reasons: String)
    fun saveReview()
    fun submitReview()
    fun validateReview(review: String)
    fun validateSubmitStatus()
}
