/*
 * View callbacks that a counseling time presenter drives; onFailToLoad defaults to an empty
 * message when called without one.
 */
package counseling2

import app.client.CounselingReservationTime
import app.base.BasePresenter

interface CounselingTimeView<T: BasePresenter> {

    fun setPresenter(presenter: T)

    fun onFailToLoad(message: String = "")
    fun showReservations(reservations: List<CounselingReservationTime>)
    fun enableSubmit()
    fun disableSubmit()
    fun moveToChatroom()
}
