/*
 * Submits a partner's chosen counseling time ranges and reports the outcome through two plain
 * callbacks. The repository is built on first use from the remote and local schedule submitters
 * and reused afterwards. Each call turns the time pairs into strings and bundles them with the
 * week and time checks. The repository's failure callback is mapped to onError with its message,
 * and its success callback to onCompleted.
 */
package app.schedule

import app.client.CounselingTimeDate
import app.counseling.schedule.LocalScheduleSubmitter
import app.counseling.schedule.RemoteScheduleSubmitter
import app.counseling.schedule.ScheduleSubmitter
import app.date.toCounselingTime
import app.repository2.SelectTimeRepository
import counseling.schedule.SelectCounselingTimeData

class CounselingTimeSubmitter {
    /**
     * Kotlin's default lazy initialises once, on the first invoke, and reuses the result for later
     * calls.
     */
    private val service by lazy { createService() }

    private fun createService(): SelectTimeRepository {
        return SelectTimeRepository.getInstance(
            RemoteScheduleSubmitter,
            LocalScheduleSubmitter
        )
    }

    /**
     * As an operator, an instance can be called like a function, e.g. submitter(partnerId, no,
     * ...).
     */
    operator fun invoke(
        partnerId: String,
        counselingNo: Int,
        weekCheck: String,
        timeCheck: String,
        times: List<Pair<CounselingTimeDate, CounselingTimeDate>>,
        onCompleted: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Each pair becomes one "from/to" string, in the order of times. An empty list still
        // submits, with no times.
        val stringTimes = times.map {
            val from = it.first.toDate().toCounselingTime()
            val to = it.second.toDate().toCounselingTime()
            "$from/$to"
        }

        service.submitSelectTime(
            SelectCounselingTimeData(
                partnerId, counselingNo, stringTimes,
                weekCheck, timeCheck
            ),
            object : ScheduleSubmitter.ScheduleCallback {
                override fun onDataNotAvail(message: String) {
                    onError.invoke(message)
                }

                override fun onSuccess() {
                    onCompleted.invoke()
                }
            })
    }
}
