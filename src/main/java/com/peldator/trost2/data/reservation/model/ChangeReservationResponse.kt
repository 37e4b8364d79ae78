/*
 * Carries the outcome of a reservation change as a success flag, an integer status code and
 * message text.
 */
package com.peldator.trost2.data.reservation.model

import androidx.annotation.Keep

@Keep
data class ChangeReservationResponse(
    val result      : Boolean,
    val status      : Int,
    val message     : String,
)
