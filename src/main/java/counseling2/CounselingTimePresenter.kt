/*
 * Declares the presenter operations the counseling time dialog calls: loading reservation history,
 * recording selected ranges and submitting choices.
 */
package counseling2

import app.client.CounselingTimeDate
import app.base.BasePresenter

interface CounselingTimePresenter : BasePresenter {

    fun selectCounselingDate(index: Int, start: CounselingTimeDate, end: CounselingTimeDate)

    fun fetchHistoryData()
    fun openCounselingTime(index: Int)

    fun stopToSelectTime()

    fun submitSelectedTime(weekCheck: String, timeCheck: String)
}
