package com.peldator.trost2.feature.counseling.chat.review.model

import androidx.annotation.Keep
import com.peldator.trost2.feature.counseling.chat.review.model.CounselingReviewData2

/**
 * Kept from shrinking; one second-step variant of CounselingReviewData2.
 */
@Keep
data class OtherSecondFragmentData(
    var feelRating: Int,
    var suggestionText: String
) : CounselingReviewData2
