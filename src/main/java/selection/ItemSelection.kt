package selection

import app.counseling.CounselingSummaryData

/**
 * Hands the counseling summary that a chat message carries to the summary screen: the message
 * selects it before the screen opens, and the screen reads it once it is shown.
 */
object ItemSelection {
    lateinit var selectedItem: CounselingSummaryData
        private set

    fun select(item: CounselingSummaryData) {
        selectedItem = item
    }
}
