/*
 * Submits a change to a text reservation. Invoking an instance turns each chosen start and end
 * time into a formatted string and packs them with the original date and the week and time flags
 * into a ChangeReservationRequest. The repository's answer is passed on as a plain message to one
 * of the two callbacks.
 */
package reservation

import app.client.CounselingTimeDate
import app.reservation.ReservationService
import app.reservation.ReservationServiceImpl
import app.reservation.request.ChangeReservationRequest
import app.reservation2.ReservationRepository
import com.peldator.trost2.data.reservation.model.ChangeReservationResponse
import java.text.SimpleDateFormat
import java.util.Locale

class ReservationChanger {

  /**
   * Built on first access, so no repository is obtained until a change is first submitted.
   */
  val reservationRepository: ReservationRepository by lazy {
    createRepository()
  }

  private fun createRepository(): ReservationRepository {
    return ReservationRepository.getInstance(ReservationServiceImpl)
  }

  companion object {
    const val SELECT_DATE_FORMAT = "yyyy-MM-dd|HH:mm"
  }

  operator fun invoke(
    userType: String,
    counselingNo: Int,
    originalDate: String,
    weekCheck: String,
    timeCheck: String,
    bookingDates: List<Pair<CounselingTimeDate, CounselingTimeDate>>,
    onSuccessCallback: (String) -> Unit,
    onFailureCallback: (String) -> Unit
  ) {
    val dateFormat = SimpleDateFormat(SELECT_DATE_FORMAT, Locale.KOREA)
    // Each pair becomes one entry of the form start/end, with each side rendered in
    // SELECT_DATE_FORMAT, so a pair yields two date|time strings joined by a slash.
    val newDays = bookingDates.map {
      val startTime = dateFormat.format(it.first.toDate())
      val endTime = dateFormat.format(it.second.toDate())
      startTime + "/" + endTime
    }

    val request = ChangeReservationRequest(
      userType,
      counselingNo,
      originalDate,
      newDays,
      weekCheck,
      timeCheck
    )
    reservationRepository.changeTextReservation(request, object : ReservationService.ChangeCallback {
      override fun onSuccess(response: ChangeReservationResponse) {
        onSuccessCallback.invoke(response.message)
      }

      override fun onDataNotAvail(message: String) {
        onFailureCallback.invoke(message)
      }
    })
  }
}
