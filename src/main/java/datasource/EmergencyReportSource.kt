/*
 * Turns a map of question keys to answers into an ordered answer list and posts it, suspending the
 * caller until the reply arrives. A success resumes with the reply's message or null; a network
 * failure resumes with its own exception.
 */
package datasource

import app.api.ApiClient
import app.extension.toErrorMessage
import app.remote.RemoteApi
import com.google.gson.JsonObject
import com.peldator.trost2.data.review.request.EmergencyReportRequest
import java.io.Serializable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends an emergency report to the server's review endpoint: the answers go in the order of their
 * question keys. A refused report fails with the server's message.
 */
class EmergencyReportSource private constructor() : RemoteApi {

    companion object {
        private var instance: EmergencyReportSource? = null

        fun getInstance(): EmergencyReportSource = instance ?: EmergencyReportSource().also { instance = it }
    }

    override suspend fun submit(counselingNo: Int, answers: Map<String, Any>): String? {
        // Numeric keys come first in numeric order, then the others; ties break by the key text.
        // For keys "10", "2" and "q", the order is "2", "10", "q". Values that aren't Serializable
        // are sent as their text.
        val checkAnswers = answers.toSortedMap(compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it }))
            .values.map { it as? Serializable ?: it.toString() }
        val request = EmergencyReportRequest("emergencyReport", checkAnswers, counselingNo)
        return suspendCancellableCoroutine { continuation ->
            ApiClient.getInstance().withRemoteOldApi { api ->
                api.submitEmergencyReport(request).enqueue(ApiClient.AuthRetryCallback<JsonObject>(
                    { _, response ->
                        if (response.isSuccessful) {
                            // A missing body, a missing message or a JSON null message all yield
                            // null.
                            continuation.resume(response.body()?.get("message")?.takeUnless { it.isJsonNull }?.asString)
                        } else {
                            continuation.resumeWithException(IllegalStateException(response.toErrorMessage()))
                        }
                    },
                    { _, t -> continuation.resumeWithException(t) }
                ))
            }
        }
    }
}
