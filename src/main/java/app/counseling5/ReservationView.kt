/*
 * Lets callers show or hide the reservation and counseling-info sections.
 */
package app.counseling5

interface ReservationView {
    fun hideReservation()
    fun showReservation()
    fun showCounselingInfo()
    fun hideCounselingInfo()
}
