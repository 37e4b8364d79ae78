package com.peldator.trost2.feature.counseling.chat.reservation

import app.base.BasePresenter

/**
 * Actions a reservation screen forwards to its presenter: load reservations, open a time by index,
 * submit chosen days and times.
 */
interface ReservationPresenter : BasePresenter {
    fun fetchReservations()

    fun openCounselingTime(index: Int)

    fun submitSelectedTime(weekCheck: String, timeCheck: String)
}
