/*
 * Callbacks a reservation form screen provides: progress control, each chosen field, success
 * notice and toasts.
 */
package com.peldator.trost2.feature.counseling.chat.reservation

interface ReservationFormView {
    fun startProgress()
    fun endProgress()
    fun onSelectReserveType(type: String)
    fun onSelectReserveCount(count: String)
    fun onSelectReserveDate(date: String)
    fun onSelectReserveTime(time: String)
    fun onSuccessReservation()
    fun toast(resId: Int)
    fun toast(msg: String)
}
