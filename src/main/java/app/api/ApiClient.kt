/*
 * Gives callers a process-wide client that builds a Retrofit service of the Request interface for
 * one of several backends and hands it to a caller lambda only inside the token manager's
 * checkToken callback. Each with… method picks a factory method or fixed base URL on
 * ApiServiceFactory, then defers the lambda through runWithToken. The nested callbacks wrap
 * responses so that a first 401 goes back through runWithToken and re-enqueues a clone of the call
 * once. The singleton matters because the retry callbacks reach runWithToken through
 * getInstance().
 */
package app.api

import app.api.error.ErrorBody
import app.di.AppDependencies
import app.guide.ApiServiceFactory
import app.session.TokenManager
import com.peldator.trost2.data.retrofit.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiClient {
    /**
     * Read once when the client is built; if it is null, every with… call and every 401 retry
     * silently does nothing.
     */
    val tokenUtils: TokenManager? = AppDependencies.tokenUtil

    companion object {
        /**
         * Volatile so a thread that sees the client assigned also sees it fully built.
         */
        @Volatile
        private var client: ApiClient? = null

        /** The shared client, for the callers that read it as a property. */
        @get:JvmName("instance")
        val instance: ApiClient get() = getInstance()

        /**
         * Locks on the companion on every call, so two threads racing on first use still get the
         * same client.
         */
        fun getInstance(): ApiClient {
            synchronized(this) {
                if (client == null) {
                    client = ApiClient()
                }
                return client!!
            }
        }
    }

    /**
     * A getter, so the factory's getInstance() runs on each access rather than being cached here.
     */
    private val clientManager get() = ApiServiceFactory.getInstance()

    /**
     * The action runs only when checkToken invokes its lambda; a null token manager means the
     * action never runs.
     */
    private fun runWithToken(action: () -> Unit) {
        tokenUtils?.let { tokenManager ->
            tokenManager.checkToken {
                action()
            }
        }
    }

    class RetryCallback<T>(val callback: ApiCallback<T>) : Callback<T> {
        /**
         * Per callback object, and the retry re-enqueues this same object, so the flag survives
         * into the second attempt.
         */
        private var retried = false

        override fun onFailure(call: Call<T>, t: Throwable) {
            callback.onFailure(call, t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The first 401 triggers one refresh and retry with this same callback; a further 401
            // is passed to the wrapped callback.
            if (response.code() == 401 && !retried) {
                retried = true
                // Refresh the token, then send the same request again.
                getInstance().runWithToken {
                    retryCall(call, this)
                }
            } else {
                callback.onResponse(call, response)
            }
        }

        private fun retryCall(call: Call<T>, retryCallback: RetryCallback<T>) {
            // Cloned because a Retrofit call that has already run cannot be enqueued again.
            call.clone().enqueue(retryCallback)
        }
    }

    class AuthRetryCallback<T>(
        val onResponse: (call: Call<T>, response: Response<T>) -> Unit,
        val onFailure: (call: Call<T>, t: Throwable) -> Unit
    ) : Callback<T> {
        /**
         * Same role as in RetryCallback: one retry per callback object.
         */
        private var retried = false

        override fun onFailure(call: Call<T>, t: Throwable) {
            onFailure.invoke(call, t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // This has the same 401 handling as RetryCallback, and onResponse is invoked only for
            // a 401 after the one retry.
            if (response.code() == 401 && !retried) {
                retried = true
                // Refresh the token, then send the same request again.
                getInstance().runWithToken {
                    retryCall(call, this)
                }
            } else {
                onResponse.invoke(call, response)
            }
        }

        private fun retryCall(call: Call<T>, callback: AuthRetryCallback<T>) {
            call.clone().enqueue(callback)
        }
    }

    interface ApiCallback<T> {
        fun onResponse(call: Call<T>, response: Response<T>)
        fun onFailure(call: Call<T>, t: Throwable)
    }

    /**
     * Builds a fresh service on each call; a null from the factory throws only later, inside the
     * checkToken callback.
     */
    fun withApi(instance: (Request) -> Unit) {
        clientManager.createNewService(Request::class.java).let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    fun withApiV2(instance: (Request) -> Unit) {
        clientManager.createV2Service(Request::class.java).let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    fun withOldApi(instance: (Request) -> Unit) {
        clientManager.createService(Request::class.java).let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    fun withNodeApi(instance: (Request) -> Unit) {
        clientManager.createNodeService(Request::class.java).let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    fun withHyenaApi(instance: (Request) -> Unit) {
        // Same pattern, but the service is built against a fixed base URL instead of the factory's
        // default.
        clientManager.createService(Request::class.java, "https://api-secondary.service.example").let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    fun withMediaApi(instance: (Request) -> Unit) {
        clientManager.createService(Request::class.java, "https://old-api.service.example").let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    /**
     * Uses the same factory method as withApi, so both hand the caller an identically built
     * service.
     */
    fun withRemoteApi(instance: (Request) -> Unit) {
        clientManager.createNewService(Request::class.java).let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    fun withRemoteNodeApi(instance: (Request) -> Unit) {
        clientManager.createNodeService(Request::class.java).let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    fun withRemoteOldApi(instance: (Request) -> Unit) {
        clientManager.createService(Request::class.java).let { request ->
            runWithToken {
                instance(request!!)
            }
        }
    }

    private val messageKey = "message"
    /**
     * Parses the body's string form as a JSON object and reads the "message" key; org.json throws
     * JSONException if the text is not an object or the key is absent.
     */
    fun ErrorBody.getMessage(): String {
        return JSONObject(this.toString())[messageKey].toString()
    }
}
