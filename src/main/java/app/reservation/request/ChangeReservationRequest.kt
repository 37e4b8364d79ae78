/*
 * Data class for a reservation change: user type, counseling number, original date, and new
 * date-times.
 */
package app.reservation.request

data class ChangeReservationRequest(
    var userType:String,
    var counselingNo:Int,
    var originalDate:String,
    val reservationDateTimes:List<String>,
    val weekCheck:String,
    val timeCheck:String
)
