/*
 * Callbacks the review presenter drives: showing loaded data, the partner name and keywords,
 * reporting comment length, star mood and submit availability, flagging single validation errors,
 * opening the keyword page with a '/'-joined string, and reporting submit or communication
 * results.
 */
package com.peldator.trost2.domain.review

import app.base.BaseView

interface ReviewView : BaseView {
    fun showPartnerInfo(partnerName: String)
    fun onChangeReview(length: Int)
    fun onStarsWithSatisfied()
    fun onStarsWithDisappointed()
    fun onAvailSubmit()
    fun onNoAvailSubmit()
    fun onFailToSubmit()
    fun onOverRecommendPoints(reason: String)
    fun onEmptyRecommendPoints()
    fun showSavedReview(
        review: String,
        rating: Float,
        isRecommend: Boolean,
        recommendReason: List<String>,
        keywords: List<String>
    )
    fun showKeywords(keywords: List<String>)
    fun onSubmitReview(rating: Int)
    fun onEmptyReview()
    fun onErrorWithShortReview()
    fun onErrorWithLongReview()
    fun onErrorWithEmptyRating()
    fun onFailToCommunication()
    fun showSelectKeywordsPage(rawKeywords: String)
}
