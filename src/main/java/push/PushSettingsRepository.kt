/*
 * Sends push-notification consent changes to the server and exposes each outcome as an RxJava
 * Single. Each togglePush overload builds a JSON body, and Single.create defers sending until
 * subscription, so every subscriber issues its own request. The request goes through ApiClient's
 * withRemoteOldApi and the term call, with an AuthRetryCallback whose two lambdas route either the
 * HTTP response or the transport failure to handlers that complete the emitter. Success emits an
 * empty string, a non-successful HTTP status becomes an IllegalStateException with a fixed
 * message, and a failure passes its Throwable through unchanged.
 */
package push

import app.api.ApiClient
import app.settings.PushSettingSource
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.Call
import retrofit2.Response

class PushSettingsRepository private constructor() : PushSettingSource {
    companion object {
        private var instance: PushSettingsRepository? = null

        @JvmStatic
        fun getInstance(): PushSettingsRepository? {
            // The instance is created on the first call and reused afterwards, so every caller
            // shares one repository.
            if (instance == null) {
                instance = PushSettingsRepository()
            }
            return instance
        }

        /**
         * Used by the three-flag overload, where isAgree is a nested object. It matches sendToggle
         * apart from its handlers, which complete the emitter the same way.
         */
        private fun sendNestedToggle(data: JsonObject, emitter: SingleEmitter<String>) {
            ApiClient.getInstance()
                .withRemoteOldApi {
                    it.term(data).enqueue(
                        ApiClient.AuthRetryCallback(
                            { call, response ->
                                handleNestedResponse(
                                    emitter, call, response
                                )
                            },
                            { call, t ->
                                handleNestedFailure(
                                    emitter,
                                    call, t
                                )
                            })
                    )
                }
        }

        private fun handleNestedResponse(
            emitter: SingleEmitter<String>,
            call: Call<*>,
            response: Response<*>
        ) {
            // Only the HTTP status decides the result, since the response body is never read.
            if (response.isSuccessful) {
                emitter.onSuccess("")
            } else {
                emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
            }
        }

        private fun handleNestedFailure(
            emitter: SingleEmitter<String>,
            call: Call<*>, t: Throwable
        ) {
            emitter.onError(t)
        }

        private fun sendToggle(data: JsonObject, emitter: SingleEmitter<String>) {
            ApiClient.getInstance()
                .withRemoteOldApi {
                    it.term(data).enqueue(
                        ApiClient.AuthRetryCallback(
                            { call, response ->
                                handleToggleResponse(
                                    emitter, call, response
                                )
                            },
                            { call, t ->
                                handleToggleFailure(
                                    emitter,
                                    call, t
                                )
                            })
                    )
                }
        }

        private fun handleToggleResponse(
            emitter: SingleEmitter<String>,
            call: Call<*>,
            response: Response<*>
        ) {
            if (response.isSuccessful) {
                emitter.onSuccess("")
            } else {
                emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
            }
        }

        private fun handleToggleFailure(
            emitter: SingleEmitter<String>,
            call: Call<*>, t: Throwable
        ) {
            emitter.onError(t)
        }
    }

    override fun togglePush(type: String, isAgree: Boolean): Single<String> {
        val data = JsonObject()
        data.addProperty("type", type)
        // Booleans are sent as 1 or 0, so togglePush("x", false) posts {"type":"x","isAgree":0}.
        data.addProperty("isAgree", if (isAgree) 1 else 0)

        return Single.create<String> { emitter ->
            sendToggle(data, emitter)
        }
    }

    override fun togglePush(
        type: String,
        commentAgree: Boolean,
        helpAgree: Boolean,
        postAgree: Boolean
    ): Single<String> {
        val reactionAgree = JsonObject()
        reactionAgree.addProperty("comment", if (commentAgree) 1 else 0)
        // helpAgree is sent under "like" and postAgree under "poll". For flags (true, false, true)
        // the body becomes {"type":"x","isAgree":{"comment":1,"like":0,"poll":1}}.
        reactionAgree.addProperty("like", if (helpAgree) 1 else 0)

        reactionAgree.addProperty("poll", if (postAgree) 1 else 0)

        val data = JsonObject()
        data.addProperty("type", type)
        data.add("isAgree", reactionAgree)

        return Single.create<String> { emitter ->
            sendNestedToggle(
                data,
                emitter
            )
        }
    }
}
