/*
 * Implements RecordApi by building each request inside ApiClient's withOldApi block and enqueueing
 * it wrapped in ApiClient.RetryCallback. A private wrapper class then turns the response into the
 * matching call on the caller's callback. Every wrapper reports onDataNotAvail on a transport
 * failure, and first checks isSuccessfulWithBody before reading anything. Past that check, each
 * wrapper pulls a different part of the body: the "data" field as an object, an array or a
 * Gson-parsed model, the "message" string, or the whole body. The object keeps no state beyond the
 * two key names, so calls need no particular order.
 */
package app.emotion.qna

import app.api.ApiClient
import app.emotion.EmotionRecordDetailResult
import app.emotion.EmotionRecordKeywordsResult
import app.emotion.EmotionRecordStatisticItem
import app.emotion.TotalQnaResult
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.peldator.trost2.data.emotionrecord.model.EmotionKeywordVO
import retrofit2.Call
import retrofit2.Response

object RecordApiImpl : RecordApi {
    override fun getEmotionRecords(callback: RecordApi.RecordsCallback) {
        // The request is created inside the lambda given to withOldApi, and RecordsCallback
        // decides which callback method runs.
        ApiClient.getInstance().withOldApi { apiInstance ->
            // 전체 감정기록
            apiInstance.getEmotionRecords()
                .enqueue(ApiClient.RetryCallback(RecordsCallback(callback)))
        }
    }

    override fun getEmotionRecordDetail(
        recordId: Int,
        callback: RecordApi.DetailCallback
    ) {
        ApiClient.getInstance().withOldApi { apiInstance ->
            // 특정 감정기록 상세보기
            apiInstance.getEmotionRecord(recordId)
                .enqueue(ApiClient.RetryCallback(EmotionRecordDetailCallback(callback)))
        }
    }

    override fun getEmotionRecordStatistic(callback: RecordApi.StatisticCallback) {
        ApiClient.getInstance().withOldApi { apiInstance ->
            // 감정기록 통계
            apiInstance.getEmotionRecordStatistic()
                .enqueue(ApiClient.RetryCallback(StatisticCallback(callback)))
        }
    }

    override fun getEmotionRecordKeywords(callback: RecordApi.KeywordsCallback) {
        ApiClient.getInstance().withOldApi { apiInstance ->
            // 감정기록 키워드
            apiInstance.getEmotionRecordKeywords()
                .enqueue(ApiClient.RetryCallback(KeywordsCallback(callback)))
        }
    }

    override fun postEmotionRecordKeywords(
        data: EmotionKeywordVO,
        callback: RecordApi.MessageCallback
    ) {
        // Builds the body {"counselingNo", "type", "condition", "value", "situation": {"added",
        // "deleted"}} from data; only these six fields are sent.
        var added = data.added
        var deleted = data.deleted

        // 입력값 복사
        var situationData = JsonObject()

        situationData.addProperty("added", added)
        situationData.addProperty("deleted", deleted)

        var emotionData = JsonObject()

        emotionData.addProperty("counselingNo", data.counselingNo)

        var type = data.type
        emotionData.addProperty("type", type)

        var condition = data.condition
        emotionData.addProperty("condition", condition)

        var value = data.value
        emotionData.addProperty("value", value)

        // "situation" is nested, so added and deleted travel inside it rather than beside type and
        // value.
        emotionData.add("situation", situationData)

        // 감정기록 키워드 저장
        ApiClient.getInstance().withOldApi { apiInstance ->
            apiInstance.postEmotionRecordKeywords(emotionData)
                .enqueue(ApiClient.RetryCallback(SaveKeywordsCallback(callback)))
        }
    }

    override fun removeEmotionRecord(
        recordId: Int,
        callback: RecordApi.MessageCallback
    ) {
        // recordId goes to deleteEmotionRecord unchanged; the outcome arrives as a message string,
        // not as the removed record.
        ApiClient.getInstance().withOldApi { apiInstance ->
            // 감정기록 삭제
            apiInstance.deleteEmotionRecord(recordId)
                .enqueue(ApiClient.RetryCallback(RemoveRecordCallback(callback)))
        }
    }

    override fun getAllOfQna(callback: RecordApi.QnaCallback) {
        ApiClient.getInstance().withOldApi { apiInstance ->
            // 전체 Qna
            apiInstance.getAllQna().enqueue(ApiClient.RetryCallback(AllQnaCallback(callback)))
        }
    }

    override fun getSpecificTypeOfQna(
        type: String,
        callback: RecordApi.SpecificQnaCallback
    ) {
        // type is passed to getTypeOfQna as given, and SpecificQnaCallback forwards the whole
        // response body.
        ApiClient.getInstance().withOldApi { apiInstance ->
            // 특정 타입 Qna
            apiInstance.getTypeOfQna(type)
                .enqueue(ApiClient.RetryCallback(SpecificQnaCallback(callback)))
        }
    }

    override fun editQnaAnswer(
        answers: List<JsonObject>,
        callback: RecordApi.MessageCallback
    ) {
        // The endpoint takes a JSON array, so each answer object is appended in list order; an
        // empty list sends an empty array.
        var requsetContainer = JsonArray()

        for (item in answers) {
            requsetContainer.add(item)
        }

        ApiClient.getInstance().withOldApi { apiInstance ->
            // QnA 답변 수정
            apiInstance.postQnaAnswer(requsetContainer)
                .enqueue(ApiClient.RetryCallback(EditQnaAnswerCallback(callback)))
        }
    }

    override fun removeQnaAnswer(
        questionId: Int,
        callback: RecordApi.MessageCallback
    ) {
        // Removal posts through the same endpoint as editQnaAnswer, using one entry whose
        // "questionID" is the given id and whose "answer" is empty; for example, questionId 7
        // sends [{"questionID":7,"answer":""}].
        var answer = JsonObject() // 수정을 위한 빈 답변 업로드용

        answer.addProperty("questionID", questionId)
        answer.addProperty("answer", "")

        var requsetContainer = JsonArray()

        requsetContainer.add(answer)

        ApiClient.getInstance().withOldApi { apiInstance ->
            // QnA 답변 삭제
            apiInstance.postQnaAnswer(requsetContainer)
                .enqueue(ApiClient.RetryCallback(QnaAnswerCallback(callback)))
        }
    }


    // callbacks
    val KEY_BASIC_DATA = "data"
    /**
     * Key of the text passed to MessageCallback.onSuccess by the four message wrappers.
     */
    val KEY_MESSAGE = "message"

    /**
     * True only for a 2xx status with a non-null body; every wrapper checks it before reading the
     * body, which is why later body() reads use !! or skip their own null handling.
     */
    fun <T> Response<T>.isSuccessfulWithBody(): Boolean {
        return isSuccessful && body() != null
    }

    // 전체 감정기록
    private class RecordsCallback(val callback: RecordApi.RecordsCallback) :
        ApiClient.ApiCallback<JsonObject> {
        /**
         * Transport failures go straight to onDataNotAvail, and the Throwable is not passed on.
         */
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            // Passes only the "data" member, read as an object; the other body fields are not
            // forwarded.
            callback.onSuccess(response.body()!!.get(KEY_BASIC_DATA).asJsonObject)
        }
    }

    // 전체 Qna
    private class AllQnaCallback(val callback: RecordApi.QnaCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            val body = response.body()
            
            // Gson maps "data" onto TotalQnaResult. If the field is absent, the result is null and
            // goes to onDataNotAvail. A JsonSyntaxException from a mismatched shape is printed and
            // reported the same way.
            try {
                val data = Gson().fromJson(
                    body?.get(KEY_BASIC_DATA),
                    TotalQnaResult::class.java
                )

                if(data == null) callback.onDataNotAvail()
                else callback.onSuccess(data)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                callback.onDataNotAvail()
            }
        }
    }

    // 특정 감정기록 상세보기
    private class EmotionRecordDetailCallback(val callback: RecordApi.DetailCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                    callback.onDataNotAvail()
                    return
                }

                val body = response.body()
                val result: EmotionRecordDetailResult

                // A missing "data" yields null through the safe calls, which ends in
                // onDataNotAvail before Gson is reached.
                val data = body?.get(KEY_BASIC_DATA)?.asJsonObject

                if(data == null) {
                    callback.onDataNotAvail()
                    return
                }

                result = Gson().fromJson(data, EmotionRecordDetailResult::class.java)

                callback.onSuccess(result)
        }
    }

    // 특정 타입 Qna
    private class SpecificQnaCallback(val callback: RecordApi.SpecificQnaCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            // Hands over the whole body, not just "data", so the caller does its own field
            // lookups.
            callback.onSuccess(response.body()!!)
        }
    }

    // 감정기록 통계
    private class StatisticCallback(val callback: RecordApi.StatisticCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if (!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            val body = response.body()

            if (body != null) {
                // data is expected to be an array, not an object
                if (body.get(KEY_BASIC_DATA)?.isJsonObject == true) {
                    callback.onDataNotAvail()
                    return
                }

                // After the object case is rejected above, two cases remain: an absent or
                // JSON-null "data" gives an empty list through onSuccess, and an array is parsed
                // element by element.
                val data = body.get(KEY_BASIC_DATA)?.takeUnless { it.isJsonNull }?.asJsonArray

                // A mutable list is built so the loop can skip elements and still return the rest
                // in their original order.
                val result = mutableListOf<EmotionRecordStatisticItem>()

                if (data == null) {
                    callback.onSuccess(result)
                    return
                }

                // Each element is parsed on its own, and any element Gson maps to null is dropped;
                // for example, [a, null, b] gives a two-item list.
                for (item in data) {
                    val value = Gson().fromJson(item, EmotionRecordStatisticItem::class.java)
                    if (value != null) {
                        result.add(value)
                    }
                }
                callback.onSuccess(result)
                return
            }
            callback.onDataNotAvail()
        }
    }

    // 감정기록 키워드
    private class KeywordsCallback(val callback: RecordApi.KeywordsCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            val gson = Gson()
            // Reads the literal "data" key, the same key as KEY_BASIC_DATA, and Gson maps that
            // object onto EmotionRecordKeywordsResult.
            val jsonBody = response.body()?.get("data")?.asJsonObject

            val data = gson.fromJson(jsonBody, EmotionRecordKeywordsResult::class.java)

            callback.onSuccess(data)
        }
    }

    // 감정기록 키워드 저장
    private class SaveKeywordsCallback(val callback: RecordApi.MessageCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            val body = response.body()
            if(body == null) {
                callback.onDataNotAvail()
                return
            }

            // The body must carry a string "message"; its text is what the caller receives as the
            // outcome of the keyword save.
            val message = body.get(KEY_MESSAGE).asString
            callback.onSuccess(message)
        }
    }

    // 감정기록 삭제
    private class RemoveRecordCallback(val callback: RecordApi.MessageCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            val body = response.body()
            if(body == null) {
                callback.onDataNotAvail()
                return
            }

            // The deletion result reaches the caller only as this message text; no record data is
            // returned.
            val message = body.get(KEY_MESSAGE).asString
            callback.onSuccess(message)
        }
    }

    // QnA 답변 수정
    private class EditQnaAnswerCallback(val callback: RecordApi.MessageCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            val body = response.body()
            if(body == null) {
                callback.onDataNotAvail()
                return
            }

            // The body is handled the same way as in SaveKeywordsCallback: the "message" string is
            // the whole result of the edit.
            val message = body.get(KEY_MESSAGE).asString
            callback.onSuccess(message)
        }
    }

    // QnA 답변 삭제
    private class QnaAnswerCallback(val callback: RecordApi.MessageCallback) :
        ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(
            call: Call<JsonObject>,
            t: Throwable
        ) {
            callback.onDataNotAvail()
        }

        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if(!response.isSuccessfulWithBody()) {
                callback.onDataNotAvail()
                return
            }

            val body = response.body()
            if(body == null) {
                callback.onDataNotAvail()
                return
            }

            // Used by removeQnaAnswer; the empty-answer post reports back only through this
            // message string.
            val message = body.get(KEY_MESSAGE).asString
            callback.onSuccess(message)
        }
    }

}
