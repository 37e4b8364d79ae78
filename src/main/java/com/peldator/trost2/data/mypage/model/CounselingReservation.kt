/*
 * Holds one counseling reservation: its status, payment details, partner, date and time range kept
 * as plain strings, and the nested payment data.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

/**
 * All fields are var, so holders can change them after creation.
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
    var counselingPaymentData: CounselingPaymentData
)
