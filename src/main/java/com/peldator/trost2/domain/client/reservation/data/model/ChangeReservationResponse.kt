/*
 * Holds the result flag, status code and message returned after a reservation change.
 */
package com.peldator.trost2.domain.client.reservation.data.model

import androidx.annotation.Keep

@Keep
data class ChangeReservationResponse (
    val result: Boolean,
    val status: Int,
    val message: String
)
