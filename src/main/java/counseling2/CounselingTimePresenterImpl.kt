/*
 * Holds the counseling time selections for the dialog and turns them into reservation lookups and
 * submissions. Construction registers the presenter with the view. fetchHistoryData runs the
 * reservation use case through the handler and routes the result to showReservations or
 * onFailToLoad. Picked ranges accumulate in selectedTimes by index and toggle submit. Both submit
 * paths call the submitter: on completion the view is dismissed, and on error the message is
 * toasted.
 */
package counseling2

import app.client.CounselingTimeDate
import app.schedule.CounselingTimeSubmitter
import app.schedule.sameDate
import counseling.CounselingReservationUseCase
import java.text.SimpleDateFormat
import java.util.Locale
import scheduler.UseCase
import scheduler.UseCaseHandler

class CounselingTimePresenterImpl(
    private val mView: CounselingTimeDialogFragment,
    private val submitSelectCounselingTime: CounselingTimeSubmitter,
    private val getReservations: CounselingReservationUseCase,
    private val partnerId: String?,
    private val counselingNo: String?,
    private val weekCheck: String,
    private val timeCheck: String,
    private val useCaseHandler: UseCaseHandler
) :
    CounselingTimePresenter {

    companion object {
        /**
         * With a value of 1, an empty selection disables submit and any stored range enables it.
         */
        const val MIN_SELECTED_COUNSELING_TIME = 1
        const val SELECT_ONLY_TIME_FORMAT = "HH:mm"
        const val SELECT_DATE_FORMAT = "yyyy.MM.dd(E) HH:mm"
    }

    /** <index, <start, end> */
    private val selectedTimes = mutableMapOf<Int, Pair<CounselingTimeDate, CounselingTimeDate>>()

    init {
        // Runs during construction, so the fragment's mPresenter is already set when it calls
        // fetchHistoryData.
        mView.setPresenter(this)
    }

    override fun openCounselingTime(index: Int) {
        if (selectedTimes.containsKey(index)) {
            selectedTimes[index] ?: throw IllegalStateException("Error")
        }
    }

    override fun selectCounselingDate(index: Int, start: CounselingTimeDate, end: CounselingTimeDate) {
        // The Korean locale makes the (E) pattern print the weekday name in Korean.
        val formatter = SimpleDateFormat(SELECT_DATE_FORMAT, Locale.KOREA)

        // A range within one day collapses to a full start stamp, then " ~ ", then the end time as
        // HH:mm.
        val str = if (start.sameDate(end)) {
            val startStr = formatter.format(start.toDate())

            val endStr = SimpleDateFormat(
                SELECT_ONLY_TIME_FORMAT, Locale.KOREA
            ).format(end.toDate())
            String.format("$startStr ~ $endStr")
        } else {
            formatter.format(start.toDate())
            formatter.format(end.toDate())
        }

        // Selecting the same index again replaces the earlier pair instead of adding another one.
        selectedTimes[index] = start to end
        updateSubmitState()
    }

    override fun fetchHistoryData() {
        // A null or non-numeric counseling number falls back to 0, so "12" gives 12 and "abc"
        // gives 0.
        val counselingId = counselingNo?.toIntOrNull() ?: 0

        useCaseHandler.execute(
            getReservations,
            CounselingReservationUseCase.CounselingRequestValues(counselingId),
            object : UseCase.UseCaseCallback<CounselingReservationUseCase.CounselingResponseValues> {
                override fun onError(message: String) {
                    // The use case's message is not passed on, so the view receives its default
                    // empty message.
                    mView.onFailToLoad()
                }

                override fun onSuccess(response: CounselingReservationUseCase.CounselingResponseValues) {
                    mView.showReservations(response.reservations)
                }
            })
    }

    override fun stopToSelectTime() {
        // Submits with no time ranges and with the week and time strings captured at construction.
        // partnerId!! throws if the id is null, and toInt throws on a non-numeric counseling
        // number.
        submitSelectCounselingTime(
        partnerId = partnerId!!,
        counselingNo = counselingNo?.toInt() ?: 0,
        weekCheck = weekCheck,
        timeCheck = timeCheck,
        times = listOf(),
        onCompleted = { navigateToChatroom() },
        onError = { showSubmitError(it) }
        )
    }

    override fun submitSelectedTime(weekCheck: String, timeCheck: String) {
        val list = mutableListOf<Pair<CounselingTimeDate, CounselingTimeDate>>()
        // The map iterates in the order each index was first inserted, so the list follows the
        // order slots were first picked.
        for (index in selectedTimes.keys) {
            selectedTimes[index]?.let {
                list.add(it)
            }
        }

        submitSelectCounselingTime(
            partnerId = partnerId!!,
            counselingNo = counselingNo?.toInt() ?: 0,
            weekCheck = weekCheck,
            timeCheck = timeCheck,
            times = list,
            onCompleted = { navigateToChatroom() },
            onError = { showSubmitError(it) }
        )
    }

    private fun navigateToChatroom() {
        mView.moveToChatroom()
    }

    private fun showSubmitError(message: String) {
        mView.toast(message)
    }

    private fun updateSubmitState() {
        if (selectedTimes.size < MIN_SELECTED_COUNSELING_TIME) {
            mView.disableSubmit()
        } else {
            mView.enableSubmit()
        }
    }
}
