/*
 * Forwards reservation change requests to a `ReservationServiceImpl`. The caller's callback is
 * wrapped in an adapter that passes both outcomes through unchanged. A single repository is shared
 * through `getInstance`.
 */
package app.reservation2

import app.reservation.ReservationService
import app.reservation.ReservationServiceImpl
import app.reservation.request.ChangeReservationRequest
import com.peldator.trost2.data.reservation.model.ChangeReservationResponse

class ReservationRepository(private val remote: ReservationServiceImpl) {
    /**
     * Relays `onDataNotAvail` and `onSuccess` to the wrapped callback with the same arguments.
     */
    class ReservationCallbackAdapter(private val callback: ReservationService.ChangeCallback) : ReservationService.ChangeCallback {
        override fun onDataNotAvail(message: String) {
            callback.onDataNotAvail(message)
        }

        override fun onSuccess(response: ChangeReservationResponse) {
            callback.onSuccess(response)
        }
    }

    companion object {
        private var instance: ReservationRepository? = null

        /**
         * Only the `remote` given on the first call is used. Later calls return the existing
         * repository and ignore their argument.
         */
        fun getInstance(remote: ReservationServiceImpl): ReservationRepository {
            if (instance == null) {
                instance = ReservationRepository(remote)
            }
            return instance!!
        }
    }

    fun changeTextReservation(
        request: ChangeReservationRequest,
        callback: ReservationService.ChangeCallback,
    ) {
        remote.changeTextReservation(
            request,
            ReservationCallbackAdapter(callback)
        )
    }
}
