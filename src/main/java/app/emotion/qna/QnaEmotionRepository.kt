/*
 * Serves emotion records, their keywords and statistics, and Q&A answers to callers through a
 * single shared QnaEmotionRepository that forwards each request to RecordApiImpl. Every method
 * wraps the caller's callback in an anonymous object of the same RecordApi callback type and
 * relays onDataNotAvail or onSuccess with its value unchanged. Reads deliver typed results or a
 * raw JsonObject, while edits, posts and removals deliver a message string. Apart from the
 * singleton and the remote reference, no state is held, so nothing is cached between calls.
 */
package app.emotion.qna

import app.emotion.EmotionRecordDetailResult
import app.emotion.EmotionRecordKeywordsResult
import app.emotion.EmotionRecordStatisticItem
import app.emotion.TotalQnaResult
import com.google.gson.JsonObject
import com.peldator.trost2.data.emotionrecord.model.EmotionKeywordVO

/**
 * Takes the concrete RecordApiImpl rather than the RecordApi interface, so only that class can
 * back this repository.
 */
class QnaEmotionRepository(
    private val mRemote : RecordApiImpl
) : RecordApi {
    companion object {
        /**
         * Set once on the first getInstance call and never cleared here.
         */
        private var INSTANCE: QnaEmotionRepository? = null

        /**
         * Returns the existing instance when one is present, so the remote argument of any later
         * call is ignored.
         */
        fun getInstance(
            remote: RecordApiImpl
        ): QnaEmotionRepository {
            if (INSTANCE == null) {
                INSTANCE = QnaEmotionRepository(remote)
            }
            return INSTANCE!!
        }
    }

    /**
     * The list of JsonObject goes to mRemote as given, with no check for emptiness. The outcome is either
     * a message string or onDataNotAvail.
     */
    override fun editQnaAnswer(
        request: List<JsonObject>,
        callback: RecordApi.MessageCallback
    ) {
        mRemote.editQnaAnswer(request, object : RecordApi.MessageCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(message: String) {
                callback.onSuccess(message)
            }
        })
    }

    /**
     * Fetches every Q&A entry in one TotalQnaResult; failure arrives only as onDataNotAvail, with
     * no error detail.
     */
    override fun getAllOfQna(callback: RecordApi.QnaCallback) {
        mRemote.getAllOfQna(object : RecordApi.QnaCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(result: TotalQnaResult) {
                callback.onSuccess(result)
            }
        })
    }

    /**
     * recordId goes to the remote unchanged; no range check happens here.
     */
    override fun getEmotionRecordDetail(
        recordId: Int,
        callback: RecordApi.DetailCallback
    ) {
        mRemote.getEmotionRecordDetail(recordId, object : RecordApi.DetailCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(result: EmotionRecordDetailResult) {
                callback.onSuccess(result)
            }
        })
    }

    override fun getEmotionRecordKeywords(callback: RecordApi.KeywordsCallback) {
        mRemote.getEmotionRecordKeywords(object : RecordApi.KeywordsCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(result: EmotionRecordKeywordsResult) {
                callback.onSuccess(result)
            }
        })
    }

    override fun getEmotionRecordStatistic(callback: RecordApi.StatisticCallback) {
        mRemote.getEmotionRecordStatistic(object : RecordApi.StatisticCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            // An empty list from the remote still counts as onSuccess here.
            override fun onSuccess(result: List<EmotionRecordStatisticItem>) {
                callback.onSuccess(result)
            }
        })
    }

    /**
     * The JsonObject result is handed on as received, with no conversion or filtering in this layer.
     */
    override fun getEmotionRecords(callback: RecordApi.RecordsCallback) {
        mRemote.getEmotionRecords(object : RecordApi.RecordsCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(result: JsonObject) {
                callback.onSuccess(result)
            }
        })
    }

    /**
     * type is forwarded as an unchecked string; the result stays a raw JsonObject for the caller
     * to parse.
     */
    override fun getSpecificTypeOfQna(
        type: String,
        callback: RecordApi.SpecificQnaCallback
    ) {
        mRemote.getSpecificTypeOfQna(type, object : RecordApi.SpecificQnaCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(result: JsonObject) {
                callback.onSuccess(result)
            }
        })
    }

    /**
     * Posts the keyword data and reports the outcome as the remote's message string.
     */
    override fun postEmotionRecordKeywords(
        data: EmotionKeywordVO,
        callback: RecordApi.MessageCallback
    ) {
        mRemote.postEmotionRecordKeywords(data, object : RecordApi.MessageCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(message: String) {
                callback.onSuccess(message)
            }
        })
    }

    /**
     * Removes by record id; the message from the remote is relayed without inspection.
     */
    override fun removeEmotionRecord(
        recordId: Int,
        callback: RecordApi.MessageCallback
    ) {
        mRemote.removeEmotionRecord(recordId, object : RecordApi.MessageCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(message: String) {
                callback.onSuccess(message)
            }

        })
    }

    /**
     * Removes a single answer by answerId, with the same message-or-onDataNotAvail outcome as
     * editQnaAnswer.
     */
    override fun removeQnaAnswer(
        answerId: Int,
        callback: RecordApi.MessageCallback
    ) {
        mRemote.removeQnaAnswer(answerId, object : RecordApi.MessageCallback {
            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

            override fun onSuccess(message: String) {
                callback.onSuccess(message)
            }

        })
    }
}
