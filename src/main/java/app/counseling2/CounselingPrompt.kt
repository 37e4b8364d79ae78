/*
 * Lists the prompts a counseling flow can show: a confirmation with a required flag and summary
 * data, a plain message, or summary data alone.
 */
package app.counseling2

import app.counseling.CounselingSummaryData

sealed class CounselingPrompt {
    class Confirm(
        val message: String,
        val isRequiredConfirm: Boolean,
        val summaryData: CounselingSummaryData
    ) : CounselingPrompt()


    class Message(
        val message: String
    ) : CounselingPrompt()


    class Summary(
        val summaryData: CounselingSummaryData
    ) : CounselingPrompt()
}
