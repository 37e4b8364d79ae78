/*
 * Has the same two-flag shape as PreReportData and is used for the sentenceComplete entry of
 * CounselingInfo.
 */
package com.peldator.trost2.domain.chatroom.data

import androidx.annotation.Keep

@Keep
data class SentenceCompleteData(
    val isFinished: Boolean,
    val isSubmitted: Boolean
)
