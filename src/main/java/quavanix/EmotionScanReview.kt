/*
 * Holds two integer ratings and a text opinion for the scan identified by scanId.
 */
package quavanix

data class EmotionScanReview(
    val scanId       : Int,
    val analyticsRate       : Int,
    val guideContentRate : Int,
    val opinion     : String

) {
    /**
     * Output is labelled EmotionScanResultReviewData.
     */
    override fun toString(): String {
        return "EmotionScanResultReviewData(scanId=$scanId, analyticsRate=$analyticsRate, guideContentRate=$guideContentRate, opinion=$opinion)"
    }
}
