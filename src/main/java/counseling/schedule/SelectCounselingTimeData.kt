/*
 * Groups a partner id, a counseling number and the available schedule entries into one immutable
 * value.
 */
package counseling.schedule

data class SelectCounselingTimeData(
        val partnerId: String,
        val counselingNo: Int,
        val availableSchedule: List<String>,
        val availableScheduleWeeks: String,
        val availableScheduleTimes: String
)
