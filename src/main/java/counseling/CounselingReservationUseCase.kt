/*
 * Loads the reservations of one counseling number through the client-info repository and turns
 * each into a display item for the caller's callback. executeUseCase hands the repository an
 * anonymous callback: when data arrives, it maps every reservation with toReservationItem and
 * reports success; otherwise it reports an error. The mapping helpers parse the reservation date
 * and start time as Seoul time and derive the session count from the reserved minutes and the
 * payment type. An item is marked notifiable only when it lies in the future and carries the
 * required status.
 */
package counseling

import app.client.CounselingReservationTime
import app.client.CounselingTimeDate
import app.extension.toOfficialName
import com.peldator.trost2.data.mypage.model.CounselingReservation
import counseling8.CounselingRepository as CounselingReservationDataSource
import app.clientinfo.ClientInfoRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import scheduler.UseCase

class CounselingReservationUseCase(
    private val mRepository: ClientInfoRepository
) : UseCase<CounselingReservationUseCase.CounselingRequestValues, CounselingReservationUseCase.CounselingResponseValues> () {

    override fun executeUseCase(requestValues: CounselingReservationUseCase.CounselingRequestValues) {
        val counselingNo = requestValues.counselingNo
        mRepository.loadCounselingReservations(counselingNo, object : CounselingReservationDataSource.ReservationCallback {
            override fun onDataLoaded(reservations: List<CounselingReservation>) {
                val reservationItems = reservations.map{it.toReservationItem()}
                useCaseCallback.onSuccess(CounselingResponseValues(reservationItems))
            }

            override fun onDataNotAvail() = useCaseCallback.onError()
        })
    }

    private fun CounselingReservation.toReservationItem() : CounselingReservationTime {
        // A reservation whose date and time cannot become a CounselingTimeDate throws
        // IllegalStateException out of onDataLoaded, so onSuccess is not reached for that load.
        val reservationTimeDate = this.parseReservationDateTime() ?: throw IllegalStateException("알 수 없는 시간대")
        val counselorOfficialName = this.partnerName.toOfficialName()
        val counselingType = "${this.getItemName()} ${this.getSessionCount()}회"
        val notifiable = this.isFutureReservation() && this.reservationStatus == "H_Y"

        return CounselingReservationTime(counselorOfficialName, reservationTimeDate, counselingType, notifiable)
    }

    private fun CounselingReservation.getPaymentCount() : Int {
        // Drops the first character and parses the rest as an integer; a non-numeric remainder
        // throws NumberFormatException.
        return this.paymentTypeItem.substring(1).toInt()
    }

    private fun CounselingReservation.getItemName() : String {
        return this.counselingPaymentData.itemName
    }

    private fun CounselingReservation.getSessionCount() : Int {
        // Integer division of the reserved minutes by 60 and then by the payment count; for
        // example, "120" minutes with a count of 2 gives 1.
        return this.reservationTime.toInt() / 60 / this.getPaymentCount()
    }

    private fun CounselingReservation.parseReservationDateTime() : CounselingTimeDate? {
        // The server's date and time are Seoul wall-clock values.
        val simpleDateFormat = SimpleDateFormat(SELECT_DATE_TIME_FORMAT, Locale.KOREA).apply { timeZone = TimeZone.getTimeZone("Asia/Seoul") }
        val reservationDateTime = simpleDateFormat.parse("${this.reservationDate} ${this.reservationDateTimeFrom}")

        return CounselingTimeDate.of(reservationDateTime!!)
    }

    private fun CounselingReservation.isFutureReservation() : Boolean {
        // The parsed instant depends on the Seoul zone set on the formatter; a reservation
        // starting at the current instant does not count as future, because before is strict.
        val current = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA)
        val simpleDateFormat = SimpleDateFormat(SELECT_DATE_TIME_FORMAT, Locale.KOREA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("Asia/Seoul")
        val reservationDateTime = simpleDateFormat.parse("${this.reservationDate} ${this.reservationDateTimeFrom}")
        val reservationCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA)
        reservationCalendar.time = reservationDateTime

        return current.before(reservationCalendar)
    }

    class CounselingRequestValues(
        val counselingNo: Int
    ) : UseCase.UseCaseRequestValues

    class CounselingResponseValues(val reservations: List<CounselingReservationTime>) : UseCase.UseCaseResponseValue

    companion object {
        const val SELECT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
        const val SELECT_ONLY_TIME_FORMAT = "HH:mm"
        const val SELECT_ONLY_DATE_FORMAT = "yyyy.MM.dd(E)"
        const val REMOTE_DATE_FORMAT = "yyyy-MM-dd"
    }

}
