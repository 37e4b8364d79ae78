/*
 * Loads, saves and submits the answers to a counseling session's sentence-completion test through
 * the remote API. Each public method gets a Request from ApiClient's withRemoteOldApi. An enqueue
 * helper wraps the call in an AuthRetryCallback, whose two lambdas lead to a parse method or a
 * failure method that reports to the caller's callback. Save and submit post the same body fields
 * through the same call, differing only in isFinished and in how the reply is read. Each failure
 * or unusable reply ends in onDataNotAvail, and the class keeps no state between calls.
 */
package app.counseling9

import app.api.ApiClient
import com.google.gson.JsonObject
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Response
import sct.SctDataSource
import sct2.SctEntity
import sct2.SctSaveStatusEntity
import sct2.SctSubmitEntity

class SentenceTestRepository : SentenceTestSource {
    /**
     * The response lambda goes to onGetSentenceResponse and the failure lambda to
     * onGetSentenceFailure, so results reach the caller only through the callback.
     */
    private fun enqueueGetSentence(
        counselingNo: Int,
        callback: SctDataSource.ReadSctCallback,
        request: Request,
    ) {
        request.getSentenceTest(counselingNo).enqueue(
            ApiClient.AuthRetryCallback(
                { call, response -> onGetSentenceResponse(callback, call, response) },
                { call, throwable -> onGetSentenceFailure(callback, call, throwable) }
            )
        )
    }

    private fun onGetSentenceResponse(
        callback: SctDataSource.ReadSctCallback,
        call: Call<*>?,
        response: Response<*>
    ) {
        // A non-success HTTP status skips parsing and reports no data.
        if (response.isSuccessful) {
            // If the body's "data" is missing or is not a JSON object, data becomes null rather
            // than throwing.
            val result = response.body() as JsonObject?
            val data = result?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject

            val answer: String? = data?.get("answer")?.takeIf { !it.isJsonNull }?.asString
            // This check covers a null body, null data, a missing answer and a JSON-null answer
            // alike, and after it data is known to be non-null.
            if (answer == null) {
                callback.onDataNotAvail()
                return
            }
            // A missing isFinished counts as false, e.g. {"answer":"x"} gives SctEntity("x",
            // false).
            val isFinished: Boolean = data.get("isFinished")?.asBoolean ?: false

            val sctEntity = SctEntity(answer, isFinished)

            callback.onSuccessToRead(sctEntity)
        } else {
            callback.onDataNotAvail()
        }
    }

    private fun onGetSentenceFailure(
        callback: SctDataSource.ReadSctCallback,
        call: Call<*>?,
        throwable: Throwable?
    ) {
        // The throwable is not inspected, so any transport failure reads as no data.
        callback.onDataNotAvail()
    }

    private fun enqueueSaveSentence(
        body: JsonObject,
        callback: SctDataSource.SaveSctCallback,
        request: Request,
    ) {
        request.sentenceTest(body).enqueue(
            ApiClient.AuthRetryCallback(
                { call, response -> onSaveSentenceResponse(request, callback, call, response) },
                { call, throwable -> onSaveSentenceFailure(callback, call, throwable) }
            )
        )
    }

    private fun onSaveSentenceResponse(
        request: Request,
        callback: SctDataSource.SaveSctCallback,
        call: Call<*>?,
        response: Response<*>
    ) {
        // Unlike the read path, the HTTP status is not checked here, so any reply with a non-null
        // body is parsed.
        val result = response.body() as JsonObject?
        if (result != null) {
            val message: String = result["message"]?.asString ?: ""
            // Missing fields fall back to defaults, e.g. a body of {"result":true} gives
            // SctSaveStatusEntity("", true).
            val isSaved: Boolean = result["result"]?.asBoolean ?: false

            val status = SctSaveStatusEntity(message, isSaved)

            callback.onSuccessToSave(status)
        } else {
            callback.onDataNotAvail()
        }
    }

    private fun onSaveSentenceFailure(
        callback: SctDataSource.SaveSctCallback,
        call: Call<*>?,
        throwable: Throwable?
    ) {
        callback.onDataNotAvail()
    }

    private fun enqueueSubmitSentence(
        body: JsonObject,
        callback: SctDataSource.SubmitSctCallback,
        request: Request,
    ) {
        // This uses the same request.sentenceTest call as saving, and only the body's isFinished
        // and the reply parsing differ.
        request.sentenceTest(body).enqueue(
            ApiClient.AuthRetryCallback(
                { call, response -> onSubmitSentenceResponse(request, callback, call, response) },
                { call, throwable -> onSubmitSentenceFailure(callback, call, throwable) }
            )
        )
    }

    private fun onSubmitSentenceResponse(
        request: Request,
        callback: SctDataSource.SubmitSctCallback,
        call: Call<*>?,
        response: Response<*>
    ) {
        val result = response.body() as JsonObject?
        val data = result?.get("data")?.asJsonObject

        if (data != null) {
            // A missing msg gives an empty message, which is still reported as success.
            val message = data["msg"]?.asString ?: ""

            callback.onSuccessToSubmit(SctSubmitEntity(message))
        } else {
            callback.onDataNotAvail()
        }
    }

    private fun onSubmitSentenceFailure(
        callback: SctDataSource.SubmitSctCallback,
        call: Call<*>?,
        throwable: Throwable?
    ) {
        callback.onDataNotAvail()
    }

    override fun readSct(counselingNo: Int, callback: SctDataSource.ReadSctCallback) {
        // withRemoteOldApi supplies the Request that the helper enqueues, and the callback fires
        // later when the call completes.
        ApiClient.getInstance().withRemoteOldApi { request ->
            enqueueGetSentence(counselingNo, callback, request)
        }
    }

    override fun saveSct(
        counselingNo: Int,
        answers: String,
        callback: SctDataSource.SaveSctCallback
    ) {
        // isFinished = 0 stores the answers without finishing the test
        val body = JsonObject().apply {
            addProperty("type", "sentenceComplete")
            addProperty("counselingNo", counselingNo)
            addProperty("isFinished", 0)
            addProperty("answer", answers)
        }

        ApiClient.getInstance().withRemoteOldApi { request ->
            enqueueSaveSentence(body, callback, request)
        }
    }

    override fun submitSct(
        counselingNo: Int,
        answers: String,
        callback: SctDataSource.SubmitSctCallback
    ) {
        // isFinished = 1 marks the test as finished
        val body = JsonObject().apply {
            addProperty("type", "sentenceComplete")
            addProperty("counselingNo", counselingNo)
            addProperty("answer", answers)
            addProperty("isFinished", 1)
        }

        ApiClient.getInstance().withRemoteOldApi { request ->
            enqueueSubmitSentence(body, callback, request)
        }
    }
}
