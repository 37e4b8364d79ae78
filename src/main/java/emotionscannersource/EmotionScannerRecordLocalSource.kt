package emotionscannersource

import app.emotion4.EmotionScanRecordApi

/**
 * The device keeps no emotion-scan records of its own: every read reports that nothing is stored,
 * so the repository goes to the server.
 */
class EmotionScannerRecordLocalSource private constructor() : EmotionScanRecordApi {

    companion object {
        private var instance: EmotionScannerRecordLocalSource? = null

        @JvmStatic
        fun getInstance(): EmotionScannerRecordLocalSource =
            instance ?: EmotionScannerRecordLocalSource().also { instance = it }
    }

    override fun getEmotionScanRecords(userId: String, callback: EmotionScanRecordApi.RecordListCallback) =
        callback.onDataNotAvail()

    override fun getEmotionScanTargetRecord(userId: String, scanId: Int, callback: EmotionScanRecordApi.WorriedStoryCallback) =
        callback.onDataNotAvail()
}
