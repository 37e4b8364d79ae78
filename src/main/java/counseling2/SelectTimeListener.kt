/*
 * Callback that receives a chosen start and end time for an indexed slot.
 */
package counseling2

import app.client.CounselingTimeDate

interface SelectTimeListener {
    fun onSelectTime(index: Int, start: CounselingTimeDate, end: CounselingTimeDate)
}
