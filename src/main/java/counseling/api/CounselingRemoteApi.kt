/*
 * Implements CounselingApi by sending Retrofit calls through ApiClient's withRemoteOldApi or
 * withOldApi and turning the JSON replies into callback calls. Post methods first build a
 * JsonObject body. Each call is enqueued with an auth-retry or retry wrapper, and its reply is
 * checked with isSuccessfulWithBody before fields are read by the shared key constants. Status and
 * message replies are parsed by the nested StatusResponseCallback and MessageResponseCallback; the
 * other methods use inline lambdas. Failures end in onDataNotAvail, with an error text where one
 * can be pulled out.
 */
package counseling.api

import app.api.ApiClient
import app.counseling.CounselingSummaryData
import app.counseling2.CounselingOpinionModel
import app.counseling2.CounselingPrompt
import app.emotion.qna.RecordApiImpl
import app.extension.toErrorMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldator.trost2.data.letter.data.model.CounselingOpinionResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

object CounselingRemoteApi: CounselingApi {

    private const val DEFERRED_CARDS_KEY = "deferredCards"

    override fun getCounselingLetter(
        counselingNo: Int,
        callback: CounselingApi.LetterContentCallback
    ) {
        // Succeeds only on a 2xx with a non-null body, and then passes on the top-level message
        // string. A null body, an error status or a network failure all reach onDataNotAvail with
        // no detail.
        ApiClient.instance.withRemoteOldApi { request -> request.run {
            getCounselingLetter(counselingNo).enqueue(
                ApiClient.AuthRetryCallback(
                    onResponse = { call, response ->
                        response.body().takeIf {
                            response.isSuccessfulWithBody()
                        }?.let { body ->
                            callback.onSuccess(body.get(MESSAGE_KEY).asString)
                        } ?: callback.onDataNotAvail()
                    },
                    onFailure = { call, e ->
                        callback.onDataNotAvail()
                    }
                )
            )
        } }
    }

    override fun getCounselingLetterInformation(callback: CounselingApi.OpinionCallback) {
            ApiClient.instance.withRemoteOldApi { request -> request.run {
                // A transport failure reports an empty message. An HTTP error reports whatever
                // toErrorMessage derives from the response.
                getCounselingLetterInformation().enqueue(
                    ApiClient.AuthRetryCallback(
                        onResponse = { call, response ->
                            val body = response.body()
                            if (response.isSuccessfulWithBody() && body != null) {
                                // data is read only when the key exists and is not JSON null, so a
                                // body like {"data":null} gives null here instead of failing in
                                // the asJsonObject cast.
                                val data = if (body.has(DATA_KEY) && !body.get(DATA_KEY).isJsonNull) body.get(DATA_KEY)?.asJsonObject else null
                                val response = Gson().fromJson(data, CounselingOpinionResponse::class.java)
                                callback.onSuccess(response)
                            } else {
                                callback.onDataNotAvail(response.toErrorMessage())
                            }
                        },
                        onFailure = { call, e -> callback.onDataNotAvail("") }
                    )
                )
            } }
    }

    override fun getCounselingLetterStatus(
        counselingNo: Int,
        callback: CounselingApi.StatusCallback
        ) {
            // Uses withOldApi and the plain RetryCallback, not the remote and auth-retry pair, and
            // hands all parsing to StatusResponseCallback.
            ApiClient.instance.withOldApi { request ->
                request.getStatusCounselingLetter(counselingNo).enqueue(
                    ApiClient.RetryCallback(
                        callback = StatusResponseCallback(callback)
                    )
                )
            }
    }

    /**
     * Maps the status reply to a CounselingPrompt. A 2xx gives Confirm or Summary, a 400 gives
     * Message, and anything else gives onDataNotAvail.
     */
    class StatusResponseCallback(private val callback: CounselingApi.StatusCallback) : ApiClient.ApiCallback<JsonObject> {
        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>
        ) {
            if (response.isSuccessfulWithBody()) {
                response.body()?.also { body ->
                    val data = body.get(DATA_KEY).asJsonObject

                    // These five fields inside data are read unconditionally, so each key is
                    // required in a successful reply.
                    val paymentTypeItemName = data.get(PAYMENT_TYPE_ITEM_NAME_KEY).asString
                    val startAt = data.get(START_AT_KEY).asString
                    val finishedAt = data.get(FINISHED_AT_KEY).asString
                    val missionCreatedCount = data.get(MISSION_CREATED_COUNT_KEY).asInt
                    val missionDidCount = data.get(MISSION_DID_COUNT_KEY).asInt

                    val summary = CounselingSummaryData.of(
                        paymentTypeItemName,
                        startAt,
                        finishedAt,
                        missionCreatedCount,
                        missionDidCount,
                    )

                    // The presence of isRequiredConfirm, not its value, picks Confirm. For
                    // example, {"isRequiredConfirm": false} still yields Confirm with false, and
                    // only a missing key yields Summary. The confirm message comes from the
                    // top-level body, not from data.
                    if (data.has(IS_REQUIRED_CONFIRM_KEY)) {
                        val isRequiredConfirm = data.get(IS_REQUIRED_CONFIRM_KEY).asBoolean
                        val message = body.get(MESSAGE_KEY).asString
                        callback.onSuccess(CounselingPrompt.Confirm(message, isRequiredConfirm, summary))
                    } else {
                        callback.onSuccess(CounselingPrompt.Summary(summary))
                    }

                }
            } else if (response.code() == 400){
                // A 400 counts as a normal outcome. An error body like {"message":"text"} becomes
                // CounselingPrompt.Message("text") and is delivered through onSuccess.
                try {
                    val json = JSONObject(response.errorBody()?.string())
                    val errorMessage = json.getString(MESSAGE_KEY)
                    callback.onSuccess(CounselingPrompt.Message(errorMessage))
                    return
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // This runs only when the 400 message could not be parsed; a parsed message
                // reaches the caller as onSuccess(Message) alone.
                callback.onDataNotAvail()
            } else {
                // Reached for every non-2xx code except 400, and for a 2xx whose body is null.
                callback.onDataNotAvail()
            }
        }

        override fun onFailure(call: Call<JsonObject>, e: Throwable) {
            callback.onDataNotAvail()
        }
    }

    override fun postCounselingLetter(
        counselingNo: Int,
        content: String,
        callback: CounselingApi.MessageCallback
        ) {
            // Sent as {"counselingNo": n, "content": text}.
            val params = JsonObject().also {
                it.addProperty("counselingNo", counselingNo)
                it.addProperty("content", content)
            }

            // The reply is parsed by MessageResponseCallback and goes through the plain
            // RetryCallback, not the auth-retry variant.
            ApiClient.instance.withOldApi { request ->
                request.postCounselingLetter(params).enqueue(
                    ApiClient.RetryCallback(MessageResponseCallback(callback))
                )
            }

    }

    override fun postCounselingLetterInformation(
        request: CounselingOpinionModel,
    callback: CounselingApi.RequestIdCallback
    ) {
        // The model's fields are renamed to the server's keys. reason becomes requesterReason, and
        // email, name and birthDay become the matching requester* keys.
        val params = JsonObject().also {
            it.addProperty("counselingNo", request.counselingNo)
            it.addProperty("partnerID", request.partnerID)
            it.addProperty("requesterReason", request.reason)
            it.addProperty("requesterEmail", request.email)
            it.addProperty("requesterName", request.name)
            it.addProperty("requesterBirthday", request.birthDay)
        }

        // The lambda's request parameter shadows the method's request argument. params is built
        // before this point, so it still holds the model's values.
        ApiClient.instance.withRemoteOldApi { request -> request.run {
            // Success needs data.letterRequestID as an int. Otherwise the error body's message is
            // tried, and runCatching turns any parse failure, such as a non-JSON body or a missing
            // field, into an empty string. A transport failure passes the exception message, or an
            // empty string.
            postCounselingLetterInformation(params).enqueue(
                ApiClient.AuthRetryCallback(
                    onResponse = { call, response ->
                        response.body().takeIf {
                            response.isSuccessfulWithBody()
                        }?.let { body ->
                            callback.onSuccess(body[DATA_KEY].asJsonObject["letterRequestID"].asInt)
                        } ?: callback.onDataNotAvail(runCatching { JSONObject(response.errorBody()?.string()).getString(MESSAGE_KEY) }.getOrDefault(""))
                    },
                    onFailure = { call, e -> callback.onDataNotAvail(e.message ?: "")}
                )
            )
        } }

    }

    /**
     * On a 2xx with a body, the JsonObject is turned back into text and reparsed with org.json.
     * Its message field, under the key RecordApiImpl.KEY_MESSAGE, goes to onSuccess even though
     * the local is named errorMessage.
     */
    class MessageResponseCallback(private val callback: CounselingApi.MessageCallback) : ApiClient.ApiCallback<JsonObject> {
        override fun onResponse(
            call: Call<JsonObject>,
            response: Response<JsonObject>) {
                if (response.isSuccessfulWithBody()){
                    val json = JSONObject(response.body()?.toString())
                    val errorMessage = json.getString(RecordApiImpl.KEY_MESSAGE)
                    callback.onSuccess(errorMessage)
                } else {
                    callback.onDataNotAvail()
                }
        }

        /**
         * Transport failures report nothing beyond onDataNotAvail, same as error statuses.
         */
        override fun onFailure(call: Call<JsonObject>, e: Throwable) {
            callback.onDataNotAvail()
        }
    }

    override fun submit(
        counselingNo: Int,
        thisCounselingContent: String,
        nextContent: String,
        messageForClient: String,
        callback: CounselingApi.ResultCallback) {

        // thisCounselingContent is sent as retrospect, nextContent as nextGoal and
        // messageForClient as letterContent.
        val params = JsonObject().also {
            it.addProperty("counselingNo", counselingNo)
            it.addProperty("retrospect", thisCounselingContent)
            it.addProperty("nextGoal", nextContent)
            it.addProperty("letterContent", messageForClient)
        }

        // Every HTTP reply, error statuses included, reaches onSuccess, and the Boolean says
        // whether it was a 2xx with a body. Only the onFailure path calls onDataNotAvail, with the
        // exception message or an empty string.
        ApiClient.instance.withRemoteOldApi { request -> request.run {
            postCounselingLetter(params).enqueue(
                ApiClient.AuthRetryCallback(
                    onResponse = { call, response ->
                        callback.onSuccess(response.isSuccessfulWithBody())
                    },
                    onFailure = { call, e ->
                        callback.onDataNotAvail(e.message ?: "")
                    }
                )
            )
        } }
    }

    internal const val DATA_KEY = "data"
    internal const val MESSAGE_KEY = "message"
    internal const val IS_REQUIRED_CONFIRM_KEY = "isRequiredConfirm"
    internal const val PAYMENT_TYPE_ITEM_NAME_KEY = "paymentTypeItemName"
    internal const val START_AT_KEY = "startAt"
    internal const val FINISHED_AT_KEY = "finishedAt"
    internal const val MISSION_CREATED_COUNT_KEY = "missionCreatedCount"
    internal const val MISSION_DID_COUNT_KEY = "missionDidCount"

    /**
     * True only for a 2xx code with a non-null parsed body. A 204, which Retrofit gives a null
     * body, counts as unsuccessful.
     */
    internal fun <T> Response<T>.isSuccessfulWithBody(): Boolean = isSuccessful && body() != null
}
