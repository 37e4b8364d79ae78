/*
 * Immutable holder for one counseling record: start status and dates kept as strings, a
 * cancel-approval flag, a list of payment entries and two finished/submitted status records.
 */
package com.peldator.trost2.domain.chatroom.data

import androidx.annotation.Keep

@Keep
data class CounselingInfo(
    val isStartCounseling: String,
    val isCancelApproved: Boolean,
    val counselingType: String,
    val lastCounselingReservationDate: String,
    val finishedAt: String,
    val counselingPaymentData: List<CounselingPaymentData>,
    val sentenceComplete: SentenceCompleteData,
    val preReport: PreReportData
)
