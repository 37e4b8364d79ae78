/*
 * Wraps a list of counseling reservations with a success flag and a numeric status.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

@Keep
data class CounselingReservationResponse(
    val result: Boolean,
    val status: Int,
    val data: List<CounselingReservation>
)
