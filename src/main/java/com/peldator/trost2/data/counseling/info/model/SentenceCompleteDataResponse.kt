/*
 * Carries finished and submitted flags for sentence completion, the same shape as the pre-report
 * response.
 */
package com.peldator.trost2.data.counseling.info.model

import androidx.annotation.Keep

@Keep
data class SentenceCompleteDataResponse(
    val isFinished: Boolean,
    val isSubmitted: Boolean
)
