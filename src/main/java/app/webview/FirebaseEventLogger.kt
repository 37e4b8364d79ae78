package app.webview

import android.os.Bundle
import analytics.AnalyticsTracker
import app.common.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends an analytics event that a web page reports through the bridge. The page gives the
 * parameters as a JSON object; numbers stay numbers, everything else is sent as text.
 */
class FirebaseEventLogger {

    fun fireBaseEvent(eventName: String, jsonParameters: String) {
        val params = Bundle()
        try {
            val json = if (jsonParameters.isBlank()) JSONObject() else JSONObject(jsonParameters)
            json.keys().forEach { key ->
                when (val value = json.get(key)) {
                    is Int, is Long -> params.putLong(key, (value as Number).toLong())
                    is Number -> params.putDouble(key, value.toDouble())
                    else -> params.putString(key, value.toString())
                }
            }
        } catch (e: JSONException) {
            Logger.error("fireBaseEvent params = $jsonParameters", e)
        }
        AnalyticsTracker.event(eventName, params)
    }
}
