/*
 * Holds a counseling-info payload: flags, type and dates as raw strings, plus payment,
 * sentence-completion and pre-report sections.
 */
package com.peldator.trost2.data.counseling.info.model

import androidx.annotation.Keep

/**
 * Only counselingPaymentDataText is declared nullable.
 */
@Keep
data class CounselingInfoDataResponse(val isStartCounseling: String, val isCancelApproved: Boolean, val counselingType: String, val lastCounselingReservationDate: String, val finishedAt: String, val counselingPaymentData: List<CounselingPaymentResponse>, val sentenceComplete: SentenceCompleteDataResponse, val preReport: PreReportDataResponse, val counselingPaymentDataText: String?)
