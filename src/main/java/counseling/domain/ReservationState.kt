/*
 * Models a reservation as either absent or carrying the latest reservation's details.
 */
package counseling.domain

/*
예약있음 없음
*/
sealed class ReservationState {
    class NoReservation : ReservationState()
    class Reserved(val data: CounselingLatestReservationDomainModel) : ReservationState()
}
