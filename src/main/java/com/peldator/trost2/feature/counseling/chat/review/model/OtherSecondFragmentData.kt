package com.peldator.trost2.feature.counseling.chat.review.model

import androidx.annotation.Keep
import com.peldator.trost2.feature.counseling.chat.review.model.CounselingSurveyData

/**
 * Kept from shrinking; one second-step variant of CounselingSurveyData.
 */
@Keep
data class OtherSecondFragmentData(
    var feelRating: Int,
    var suggestionText: String
) : CounselingSurveyData
