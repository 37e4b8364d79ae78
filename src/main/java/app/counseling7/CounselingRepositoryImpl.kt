/*
 * Fetches satisfaction-survey questions and submits survey answers through the old remote API.
 * Each request runs inside ApiClient.getInstance().withRemoteOldApi, which supplies the Request,
 * and is enqueued with an ApiClient.AuthRetryCallback. The two fetch methods and the map-based
 * submit turn the callbacks into suspending results with suspendCoroutine; each callback branch
 * resumes the continuation once, with a value or an exception. The list-based submit reports
 * through SubmitCallback instead. A "type" string picks the survey, and fetch and submit use the
 * same strings for the same survey.
 */
package app.counseling7

import app.api.ApiClient
import app.counseling.answer.AnswerSheet
import app.counseling.answer.CounselingRepository as CounselingAnswerRepository
import app.extension.toErrorMessage
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldator.trost2.data.counseling.check.model.toDomain
import com.peldator.trost2.data.retrofit.Request
import counseling.survey.SatisfactionQuestion
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CounselingRepositoryImpl : CounselingRepository {
    override suspend fun fetchQuestionListForClient(counselingNo: Int): List<SatisfactionQuestion> = suspendCoroutine { continuation ->
        ApiClient.getInstance().withRemoteOldApi {
            it.fetchSatisfactionList("counselingSatisfactionSurvey", counselingNo)
                .enqueue(ApiClient.AuthRetryCallback(
                    onResponse = { _, response ->
                        val list = response.takeIf { it.isSuccessful }?.body()?.questionList
                        if (list != null) {
                            continuation.resume(list.map { serverSurveyQuestion ->
                                serverSurveyQuestion.toDomain()
                            })
                        } else {
                            // This branch covers both a non-success response and a successful
                            // response whose body or questionList is null. Either way the
                            // exception text comes from toErrorMessage.
                            continuation.resumeWithException(Exception(response.toErrorMessage()))
                        }
                    },
                    onFailure = { _, t ->
                        continuation.resumeWithException(Exception(t))
                    }
                ))
        }
    }

    /**
     * This works like the client fetch, and only the survey type string is different.
     */
    override suspend fun fetchQuestionListForPartner(counselingNo: Int): List<SatisfactionQuestion> = suspendCoroutine { continuation ->
        ApiClient.getInstance().withRemoteOldApi {
            it.fetchSatisfactionList("counselingClientTherapySurvey", counselingNo)
                .enqueue(ApiClient.AuthRetryCallback(
                    onResponse = { _, response ->
                        val list = response.takeIf { it.isSuccessful }?.body()?.questionList
                        if (list != null) {
                            continuation.resume(list.map { serverSurveyQuestion ->
                                serverSurveyQuestion.toDomain()
                            })
                        } else {
                            continuation.resumeWithException(Exception(response.toErrorMessage()))
                        }
                    },
                    onFailure = { _, t ->
                        continuation.resumeWithException(Exception(t))
                    }
                ))
        }
    }

    override suspend fun submit(
        counselingNo: Int,
        answers: Map<String, Any>, // 답변 목록
        isCorp: Boolean,
        isPartner: Boolean // 파트너 상담인지 여부 (기업상담에서 사용)
    ) = suspendCoroutine<String> { continuation ->
        val body = JsonObject().apply {
            // When isCorp is false the type is always "counselingCheck" and isPartner is ignored.
            // When both flags are true the type is "counselingClientTherapySurvey".
            if (isCorp) {
                addProperty(
                    "type",
                    if (isPartner) {
                        "counselingClientTherapySurvey"
                    } else {
                        "counselingSatisfactionSurvey"
                    }
                )
            } else {
                addProperty("type", "counselingCheck")
            }
            addProperty("counselingNo", counselingNo)
            // Gson serializes the map to a string, which is parsed back into a JSON tree so it can
            // be attached under "answers" as nested JSON rather than a quoted string.
            add("answers", JsonParser.parseString(Gson().toJson(answers)))
        }
        ApiClient.getInstance().withRemoteOldApi {
            it.review(body).enqueue(ApiClient.AuthRetryCallback(
                onResponse = { _, response ->
                    response.takeIf { it.isSuccessful }?.body()
                        ?.takeIf { it.has("message") && !it.get("message").isJsonNull }
                        ?.get("message")?.asString
                        ?.let {
                            // The call returns normally only when a successful body holds a
                            // non-null "message". A missing message, a null message or a failed
                            // response throws with the toErrorMessage text.
                            continuation.resume(it)
                        } ?: continuation.resumeWithException(Exception(response.toErrorMessage()))
                },
                onFailure = { _, t -> continuation.resumeWithException(t) }
            ))
        }
    }

    /**
     * This callback variant sends an ordered array under "checkAnswers" instead of a map.
     * Corporate submissions are always typed as the satisfaction survey, because there is no
     * partner flag.
     */
    override fun submit(
        counselingNo: Int, answers: List<AnswerSheet.Answer>, isCorp: Boolean,
        callback: CounselingAnswerRepository.SubmitCallback
    ) {
        val answerJsonArray = JsonArray()
        for (answer in answers) {
            // Number and text answers are added as bare values in list order, so an answer's
            // position in the array is the only thing that links it to its question.
            when (answer) {
                is AnswerSheet.Answer.NumberAnswer -> answerJsonArray.add(answer.answer)
                is AnswerSheet.Answer.TextAnswer -> answerJsonArray.add(answer.answer)
            }
        }
        val body = JsonObject().apply {
            if (isCorp) addProperty("type", "counselingSatisfactionSurvey")
            else addProperty("type", "counselingCheck")
            addProperty("counselingNo", counselingNo)
            add("checkAnswers", answerJsonArray)
        }
        ApiClient.getInstance().withRemoteOldApi {
            // it is the Request that withRemoteOldApi supplies.
            enqueueReview(body, callback, it)
        }
    }

    private fun enqueueReview(
        body: JsonObject,
        callback: CounselingAnswerRepository.SubmitCallback,
        request: Request
    ) {
        // There are four outcomes. A success with a usable message calls onSuccess; a success
        // without one calls onDataNotAvail with an empty string; a non-success response calls
        // onDataNotAvail with the error text; and a network failure calls onDataNotAvail with an
        // empty string, dropping the throwable.
        request.review(body).enqueue(
            ApiClient.AuthRetryCallback(
                onResponse = { _, response ->
                    // 성공
                    if (response.isSuccessful) {
                        response.body()?.let {
                            it.takeIf { json -> json.has("message") && !json.get("message").isJsonNull }
                                ?.get("message")?.asString
                                ?.let(callback::onSuccess)
                                ?: callback.onDataNotAvail("")
                        } ?: callback.onDataNotAvail("")
                        // The early return stops the failure callback below from also running
                        // after a successful response has been handled.
                        return@AuthRetryCallback
                    }
                    // 실패
                    callback.onDataNotAvail(response.toErrorMessage())
                },
                onFailure = { _, t ->
                    // 네트워크 오류 또는 통신 불안정으로 데이터 가져오지 못한 경우
                    callback.onDataNotAvail("")
                }
            ))
    }
}
