/*
 * Posts review data to the server and turns each response into the matching ReviewRepository
 * callback. Every request goes through post, with a body built by body: a JSON object holding a
 * type field and the user's clientID. reviewBody adds the payment item and the review's fields to
 * that. A response ends one of three ways: success, a refusal carrying the server's error message,
 * or a call that failed with no message, which the callbacks report as no data. loadReview answers
 * no data at once.
 */
package review.repository

import app.api.ApiClient
import app.counseling10.CounselingReviewData2
import app.extension.toErrorMessage
import app.session.UserDataStore
import com.google.gson.JsonObject
import review.ReviewRepository

/**
 * Sends the client's review, the review push request and the organized mind to the server's
 * review endpoint; the body's type tells the server which it is. Drafts are not kept here.
 */
class RemoteReviewRepository private constructor(private val setting: UserDataStore) : ReviewRepository {

    companion object {
        private var instance: RemoteReviewRepository? = null

        /**
         * Later calls return the first instance and ignore the store they pass in.
         */
        fun getInstance(setting: UserDataStore): RemoteReviewRepository =
            instance ?: RemoteReviewRepository(setting).also { instance = it }
    }

    override fun loadReview(callback: ReviewRepository.LoadReviewCallback) = callback.onDataNotAvailable()

    override fun readyToReviewPush(callback: ReviewRepository.ReviewPushCallback) {
        // The push has no message path: any failure, whether refused or not sent, reports no data.
        post(body("reviewPush")) { ok, _ -> if (ok) callback.onCompleteToPush() else callback.onDataNotAvailable() }
    }

    override fun saveReview(paymentItem: String, counselingReview: CounselingReviewData2, callback: ReviewRepository.SaveReviewCallback) {
        post(reviewBody("reviewSave", paymentItem, counselingReview)) { ok, message ->
            when {
                ok -> callback.onDataSaved()
                // When the server refused the request, the callback receives its error message.
                message != null -> callback.onFailToSavedBecause(message)
                else -> callback.onDataNotAvailable()
            }
        }
    }

    override fun submitOrganizedMind(callback: ReviewRepository.SubmitReviewCallback) {
        // The organized mind is taken from the draft in the settings store, not from an argument.
        // Its text goes in as content and its score as point.
        val body = body("organizedMind").apply {
            addProperty("content", setting.tempReviewOrgranized)
            addProperty("point", setting.tempOrganizedPoint)
        }
        post(body) { ok, message -> submitted(ok, message, callback) }
    }

    override fun submitReview(paymentItem: String, counselingReview: CounselingReviewData2?, callback: ReviewRepository.SubmitReviewCallback) {
        // With a null review, the body carries only type, clientID and paymentItem.
        post(reviewBody("review", paymentItem, counselingReview)) { ok, message -> submitted(ok, message, callback) }
    }

    /**
     * Shared by both submits. It reports success, the server's message, or no data when no message
     * came back.
     */
    private fun submitted(ok: Boolean, message: String?, callback: ReviewRepository.SubmitReviewCallback) = when {
        ok -> callback.onCompleteToSubmit()
        message != null -> callback.onFailToSubmittedBecause(message)
        else -> callback.onDataNotAvailable()
    }

    /**
     * Every request body starts with these two fields, for example type reviewPush plus the
     * clientID taken from the settings store.
     */
    private fun body(type: String) = JsonObject().apply {
        addProperty("type", type)
        addProperty("clientID", setting.userId)
    }

    private fun reviewBody(type: String, paymentItem: String, review: CounselingReviewData2?) = body(type).apply {
        addProperty("paymentItem", paymentItem)
        review?.let {
            addProperty("comment", it.comment)
            addProperty("rating", it.rating)
            addProperty("recommendFlag", it.recommendFlag)
            addProperty("recommendReasons", it.recommendReasons)
            addProperty("keywords", it.keywords)
        }
    }

    /**
     * Reports whether the server took the request, and its message when it refused it (null when
     * the request did not get through).
     */
    private fun post(body: JsonObject, onResult: (Boolean, String?) -> Unit) {
        // The call is queued and answered later through AuthRetryCallback. onResult runs from
        // within that callback.
        ApiClient.getInstance().withRemoteOldApi { api ->
            api.review(body).enqueue(ApiClient.AuthRetryCallback<JsonObject>(
                { _, response -> if (response.isSuccessful) onResult(true, null) else onResult(false, response.toErrorMessage()) },
                { _, _ -> onResult(false, null) }
            ))
        }
    }
}
