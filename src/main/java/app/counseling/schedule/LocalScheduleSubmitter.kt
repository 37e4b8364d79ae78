/*
 * Marks the stored counseling record for the selected counseling number as having an available
 * schedule in the local Realm database, logging the record before and after the change, then
 * reports success.
 */
package app.counseling.schedule

import app.helper.AppUtils
import counseling.schedule.SelectCounselingTimeData
import counseling4.CounselingData
import io.realm.Realm

object LocalScheduleSubmitter : ScheduleSubmitter {

  override fun submitSelectTime(model: SelectCounselingTimeData, callback: ScheduleSubmitter.ScheduleCallback) {
    val realm: Realm? = Realm.getDefaultInstance()

    realm?.run {

      beginTransaction()
      realm.where(CounselingData::class.java)
        .equalTo("no_log", "${model.counselingNo}")
        .findFirst()
        .apply {
          AppUtils.debug("$this")
        }

      // When no record matches, the change is skipped, but the transaction still commits and
      // success is still reported.
      realm.where(CounselingData::class.java)
        .equalTo("no_log", "${model.counselingNo}")
        .findFirst()
        ?.apply {
          hasAvailableSchedule = true
        }.also {
          AppUtils.debug("$it")
        }

      commitTransaction()
      callback.onSuccess()

    }
  }
}
