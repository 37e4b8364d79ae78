/*
 * Holds two independent flags, finished and submitted, for the preReport entry of CounselingInfo.
 */
package com.peldator.trost2.domain.chatroom.data

import androidx.annotation.Keep

@Keep
data class PreReportData(
    val isFinished: Boolean,
    val isSubmitted: Boolean
)
