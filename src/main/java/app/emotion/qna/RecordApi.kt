/*
 * Declares the client-side contract for emotion-record and QnA requests. Each call starts a
 * request and reports its outcome later through a small callback interface instead of a return
 * value. Reads get typed results or raw JsonObject values. Saves and deletions share
 * MessageCallback, which receives the server's message text.
 */
package app.emotion.qna

import app.emotion.EmotionRecordDetailResult
import app.emotion.EmotionRecordKeywordsResult
import app.emotion.EmotionRecordStatisticItem
import app.emotion.TotalQnaResult
import com.google.gson.JsonObject
import com.peldator.trost2.data.emotionrecord.model.EmotionKeywordVO

// 감정기록/QnA 관련 API
interface RecordApi {
    // 감정기록

    // 전체 감정기록
    fun getEmotionRecords(callback: RecordsCallback)

    // 특정 감정기록 상세보기
    fun getEmotionRecordDetail(recordId: Int, callback: DetailCallback)

    // 감정기록 통계
    fun getEmotionRecordStatistic(callback: StatisticCallback)

    // 감정기록 키워드
    fun getEmotionRecordKeywords(callback: KeywordsCallback)

    // 감정기록 키워드 저장
    fun postEmotionRecordKeywords(data: EmotionKeywordVO, callback: MessageCallback)

    // 감정기록 삭제
    fun removeEmotionRecord(recordId: Int, callback: MessageCallback)

    // QnA
    // 전체 Qna

    fun getAllOfQna(callback: QnaCallback)

    // 특정 타입 Qna
    fun getSpecificTypeOfQna(type: String, callback: SpecificQnaCallback)

    // QnA 답변 수정
    fun editQnaAnswer(request: List<JsonObject>, callback: MessageCallback)

    // QnA 답변 삭제
    fun removeQnaAnswer(answerId: Int, callback: MessageCallback)

    // callbacks
    interface RecordsCallback {
        // Receives the "data" object of the response, not the whole body.
        fun onSuccess(result: JsonObject)
        // RecordApiImpl calls this on a network failure, a non-success status or an empty body.
        fun onDataNotAvail()
    }

    interface QnaCallback {
        fun onSuccess(result: TotalQnaResult)
        fun onDataNotAvail()
    }

    interface DetailCallback {
        fun onSuccess(result: EmotionRecordDetailResult)
        fun onDataNotAvail()
    }

    interface SpecificQnaCallback {
        /**
         * Receives the whole response body, unlike RecordsCallback.
         */
        fun onSuccess(result: JsonObject)
        fun onDataNotAvail()
    }

    interface StatisticCallback {
        fun onSuccess(result: List<EmotionRecordStatisticItem>)
        fun onDataNotAvail()
    }

    interface KeywordsCallback {
        fun onSuccess(result: EmotionRecordKeywordsResult)
        fun onDataNotAvail()
    }

    interface MessageCallback {
        /**
         * Gets the "message" string from the response body.
         */
        fun onSuccess(message: String)
        fun onDataNotAvail()
    }
}
