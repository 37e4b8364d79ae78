/*
 * Answers from the review survey's second step, usable wherever CounselingSurveyData is expected.
 */
package com.peldator.trost2.feature.counseling.chat.review.model

import androidx.annotation.Keep
import com.peldator.trost2.feature.counseling.chat.review.model.CounselingSurveyData

@Keep
data class ReviewSecondFragmentData(
    var feelRating: Int,
    var feedbackForSystem: String,
    var feedbackForPartner: String,
    var feedbackForTrost: String,
) : CounselingSurveyData
