/*
 * Submits chosen counseling times and reports back through a callback with either success or a
 * failure message.
 */
package app.counseling.schedule

import counseling.schedule.SelectCounselingTimeData

interface ScheduleSubmitter {

	fun submitSelectTime(model: SelectCounselingTimeData, callback: ScheduleCallback)

	interface ScheduleCallback {

		fun onSuccess()

		fun onDataNotAvail(message: String)
	}
}
