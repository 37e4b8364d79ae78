/*
 * Reads the JSON "message" from an error body, else an empty string.
 */
package app.extension

import org.json.JSONObject

import retrofit2.Response

fun <T> Response<T>.toErrorMessage() = runCatching {
    errorBody()?.string()?.let(::JSONObject)?.optString("message")
        ?: ""
}.getOrDefault("")
