/*
 * Runs the reservation-change screen. It binds itself to the view when constructed, loads
 * reservations through the use-case handler, caches them and hands them to the view. It then sends
 * the chosen time pairs, the counseling number and the original date to ReservationChanger. Chosen
 * times live in a map keyed by index, and only non-null entries are sent. Success moves the view
 * to the chatroom, and failures from loading or submitting both reach view.onFailToLoad.
 */
package com.peldator.trost2.feature.counseling.chat.reservation

import app.client.CounselingReservationTime
import app.client.CounselingTimeDate
import app.session.UserDataStore
import counseling.CounselingReservationUseCase
import counseling.CounselingReservationUseCase.CounselingRequestValues
import counseling.CounselingReservationUseCase.CounselingResponseValues
import reservation.ReservationChanger
import scheduler.UseCase
import scheduler.UseCaseHandler

class ReservationChangePresenter(
    private val view: ReservationView<ReservationChangePresenter>,
    private val counselingNo: Int,
    private val originalDate: String,
    private val weekCheck: String,
    private val timeCheck: String,
    private val setting: UserDataStore,
    private val reservationQuery: CounselingReservationUseCase,
    private val changeReservation: ReservationChanger,
    private val useCaseExecutor: UseCaseHandler
) : ReservationPresenter {

    companion object {
        const val SELECT_ONLY_TIME_FORMAT = "HH:mm"

        const val SELECT_DATE_FORMAT = "yyyy.MM.dd(E) HH:mm"
        const val MAX_OF_SELECTING_COUNSELING_TIME = 3
    }

    /**
     * Holds pairs of CounselingTimeDate keyed by slot index. A key may map to null;
     * openCounselingTime treats that as an error, and submit skips it.
     */
    private val selectedTimes: MutableMap<Int, Pair<CounselingTimeDate, CounselingTimeDate>?> =
        mutableMapOf()
    private var reservations: List<CounselingReservationTime> = listOf()

    /**
     * Registering here means the view can call back into this instance as soon as it exists.
     */
    init {
        view.setPresenter(this)
    }

    override fun fetchReservations() {
        // The handler runs the query and reports through the callback below, so results arrive
        // later rather than on return.
        useCaseExecutor.execute(
            reservationQuery,
            CounselingRequestValues(0),
            object : UseCase.UseCaseCallback<CounselingResponseValues> {
                override fun onError(errorMessage: String) {
                    view.onFailToLoad(errorMessage)
                }

                override fun onSuccess(responseValues: CounselingResponseValues) {
                    // The list is cached before display so that openCounselingTime can read its
                    // first entry later.
                    reservations = responseValues.reservations
                    view.showReservations(responseValues.reservations)
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun openCounselingTime(index: Int) {
        if (selectedTimes.containsKey(index)) {
            if (selectedTimes[index] == null) {
                throw IllegalStateException("Error")
            } else {
                return
            }
        }

        if (reservations.isNotEmpty()) {
            reservations.first().date.addHour(1)
        }
    }

    override fun submitSelectedTime(weekCheck: String, timeCheck: String) {
        // The weekCheck and timeCheck passed on here are the method's arguments, which shadow the
        // constructor properties of the same names.
        changeReservation(
            setting.userType,
            counselingNo,
            originalDate,
            weekCheck,
            timeCheck,
            mutableListOf<Pair<CounselingTimeDate, CounselingTimeDate>>().apply {
                // Keys are walked in map order and null pairs are dropped, so {0→a, 1→null, 2→b}
                // sends [a, b].
                selectedTimes.keys.forEach {
                    selectedTimes[it]?.let {
                        add(it)
                    }
                }
            },
            ::navigateToChatroom,
            ::ignoreError
        )
    }

    /**
     * This is the change's success callback, and only the view switch is needed.
     */
    private fun navigateToChatroom(counselingNo: String) {
        view.moveToChatroom()
    }

    private fun ignoreError(errorMessage: String) {
        // Failures are reported to the view.
        view.onFailToLoad(errorMessage)
    }
}
