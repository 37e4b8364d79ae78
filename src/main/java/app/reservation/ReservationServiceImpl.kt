package app.reservation

import app.api.ApiClient
import app.reservation.request.ChangeReservationRequest
import com.google.gson.Gson
import com.peldator.trost2.data.reservation.model.ChangeReservationResponse

/**
 * Posts the change request to the text reservation endpoint (counseling/texttime/reservation/).
 * A 200 with a body is a success; any other answer or a failed call passes a message on.
 */
object ReservationServiceImpl : ReservationService {
    override fun changeTextReservation(request: ChangeReservationRequest, callback: ReservationService.ChangeCallback) {
        val body = Gson().toJsonTree(request).asJsonObject
        ApiClient.getInstance().withOldApi { api ->
            api.textReservationNew(body).enqueue(ApiClient.AuthRetryCallback<ChangeReservationResponse>(
                onResponse = { _, response ->
                    val answer = response.body()
                    if (response.code() == 200 && answer != null) {
                        callback.onSuccess(answer)
                    } else {
                        callback.onDataNotAvail(answer?.message ?: response.message())
                    }
                },
                onFailure = { _, t -> callback.onDataNotAvail(t.message ?: "") }
            ))
        }
    }
}
