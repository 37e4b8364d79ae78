/*
 * Mutable review form state: a nullable star rating, five nullable check flags, review text, and
 * non-null wish and finished flags.
 */
package com.peldator.trost2.domain.review

import androidx.annotation.Keep

@Keep
data class CounselingReviewData(
    var starRatingPoint: Int?,
    var checkBtn1: Boolean?,
    var checkBtn2: Boolean?,
    var checkBtn3: Boolean?,
    var checkBtn4: Boolean?,
    var checkBtn5: Boolean?,
    var reviewText: String,
    var wishBtn: Boolean,
    var isFinished: Boolean
)
