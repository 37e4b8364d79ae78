/*
 * Holds one counseling reservation's status, payment, partner, date and time fields, with its
 * payment details nested.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

/**
 * Every property is var, so instances can be changed after construction.
 */
@Keep
data class CounselingReservation(
    var reservationStatus: String,
    var paymentNo: Int,
    var partnerName: String,
    var counselingNo: Int,
    var paymentType: String,
    var paymentTypeItem: String,
    var reservationDate: String,
    var reservationDateTimeFrom: String,
    var reservationDateTimeTo: String,
    var reservationTime: String,
    var counselingPaymentData: CounselingPaymentData,
)
