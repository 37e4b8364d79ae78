package app.reservation

import app.reservation.request.ChangeReservationRequest
import com.peldator.trost2.data.reservation.model.ChangeReservationResponse

/** Sends a client's request to move a text counseling to other times. */
interface ReservationService {
    fun changeTextReservation(request: ChangeReservationRequest, callback: ChangeCallback)

    /** The server's answer to one change request: its message, or why none came. */
    interface ChangeCallback {
        fun onSuccess(response: ChangeReservationResponse)
        fun onDataNotAvail(message: String)
    }
}
