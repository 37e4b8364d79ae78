/*
 * Answers each scan-record lookup by passing the call and its callback unchanged to the remote
 * source; the local source is stored but no method here reads it. The companion keeps one
 * instance, so the first getInstance call fixes both sources.
 */
package app.emotion4

/** Scan records come from the remote source; the local source is kept for ProviderModule's order. */
class EmotionScannerRecordRepository private constructor(
    private val local: EmotionScanRecordApi,
    private val remote: EmotionScanRecordApi
) : EmotionScanRecordApi {
    override fun getEmotionScanRecords(userId: String, callback: EmotionScanRecordApi.RecordListCallback) =
        remote.getEmotionScanRecords(userId, callback)

    override fun getEmotionScanTargetRecord(userId: String, scanId: Int, callback: EmotionScanRecordApi.WorriedStoryCallback) =
        remote.getEmotionScanTargetRecord(userId, scanId, callback)

    companion object {
        // Later getInstance calls return this instance whatever sources they pass.
        private var instance: EmotionScannerRecordRepository? = null
        @JvmStatic
        fun getInstance(local: EmotionScanRecordApi, remote: EmotionScanRecordApi): EmotionScannerRecordRepository =
            instance ?: EmotionScannerRecordRepository(local, remote).also { instance = it }
    }
}
