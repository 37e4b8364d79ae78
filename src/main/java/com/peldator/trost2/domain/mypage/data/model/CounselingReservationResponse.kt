/*
 * An envelope for a list of reservations. Its status is an Int, and it carries no message.
 */
package com.peldator.trost2.domain.mypage.data.model

import androidx.annotation.Keep

import com.peldator.trost2.domain.mypage.data.CounselingReservation

@Keep
data class CounselingReservationResponse(
    val result: Boolean,
    val status: Int,
    val data: List<CounselingReservation>
)
