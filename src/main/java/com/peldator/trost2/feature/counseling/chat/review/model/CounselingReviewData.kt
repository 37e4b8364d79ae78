/*
 * Stores one counseling review's answers: optional rating and five checkboxes, review text, wish
 * and finished flags.
 */
package com.peldator.trost2.feature.counseling.chat.review.model

import androidx.annotation.Keep

@Keep
data class  CounselingReviewData(
    var starRatingPoint: Int?,
    var checkBtn1: Boolean?,
    var checkBtn2: Boolean?,
    var checkBtn3: Boolean?,
    var checkBtn4: Boolean?,
    var checkBtn5: Boolean?,
    var reviewText: String,
    var wishBtn: Boolean,
    var isFinished: Boolean,
    val counselingReason: String = ""
)
