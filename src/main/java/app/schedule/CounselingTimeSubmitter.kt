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
     * The repository is fetched on the first submit, not when this object is built.
     */
    private val service by lazy { createService() }

    private fun createService(): SelectTimeRepository {
        return SelectTimeRepository.getInstance(
            RemoteScheduleSubmitter,
            LocalScheduleSubmitter
        )
    }

    operator fun invoke(
        partnerId: String,
        counselingNo: Int,
        availableScheduleWeeks: String,
        availableScheduleTimes: String,
        items: List<Pair<CounselingTimeDate, CounselingTimeDate>>,
        onSuccessCallback: () -> Unit,
        onFailureCallback: (String) -> Unit
    ) {
        // Each pair becomes one "from/to" string, in the order of items. An empty list still
        // submits, with no times.
        val stringTimes = items.map {
            val from = it.first.toDate().toCounselingTime()
            val to = it.second.toDate().toCounselingTime()
            "$from/$to"
        }

        service.submitSelectTime(
            SelectCounselingTimeData(
                partnerId, counselingNo, stringTimes,
                availableScheduleWeeks, availableScheduleTimes
            ),
            object : ScheduleSubmitter.ScheduleCallback {
                // The repository's message is passed to the caller unchanged.
                override fun onDataNotAvail(message: String) {
                    onFailureCallback.invoke(message)
                }

                override fun onSuccess() {
                    onSuccessCallback.invoke()
                }
            })
    }
}
