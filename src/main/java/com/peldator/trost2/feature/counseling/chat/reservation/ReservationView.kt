package com.peldator.trost2.feature.counseling.chat.reservation

import app.client.CounselingReservationTime
import app.base.BasePresenter

/**
 * Callbacks a presenter of type T uses to drive the screen: attach itself, show or fail loading
 * reservations, close, toggle submit.
 */
interface ReservationView<T : BasePresenter> {
    fun setPresenter(presenter: T)

    fun showReservations(reservations: List<CounselingReservationTime>)
    fun onFailToLoad(message: String)

    fun moveToChatroom()

    fun disableSubmit()

    fun enableSubmit()
}
