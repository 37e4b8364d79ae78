/*
 * Holds one self-care review: a mutable star rating, five nullable check flags, two texts and a
 * finished flag, plus fixed package, solution, season, review and payment IDs.
 */
package com.peldator.trost2.feature.counseling.chat.review.model

import androidx.annotation.Keep

/**
 * Stops code shrinkers from removing or renaming these fields.
 */
@Keep
data class SelfcareReviewData (
    var starRatingPoint: Int,
    var checkBtn1: Boolean?,
    var checkBtn2: Boolean?,
    var checkBtn3: Boolean?,
    var checkBtn4: Boolean?,
    var checkBtn5: Boolean?,
    var content: String,
    var hopeSubjectContent: String,
    val packageID: Int,
    val solutionID: String,
    val seasonID: Int,
    val reviewID: Int,
    val paymentID: Int,
    var isFinished: Boolean
)
