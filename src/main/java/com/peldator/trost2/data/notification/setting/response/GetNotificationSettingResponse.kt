/*
 * Holds the notification-setting response that Gson fills from JSON, with the payload nested under
 * "data" next to the message, result flag and status. Every field is nullable and defaults to
 * null, so a key missing from the JSON stays null. @Keep keeps the classes and their members from
 * being stripped or renamed when the code is shrunk.
 */
package com.peldator.trost2.data.notification.setting.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetNotificationSettingResponse(
    @SerializedName("data")
    val data: NotificationSettingData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: Boolean? = null,
    @SerializedName("status")
    val status: Int? = null
) {
    /**
     * Holds seven per-channel permission flags, each of which may be null. The mapper in this
     * package reads only isAllowDaltaVia.
     */
    data class NotificationSettingData(
        @SerializedName("isAllowDaltaVia") val isAllowDaltaVia: Boolean? = null,
        @SerializedName("isAllowMarketingEmail") val isAllowMarketingEmail: Boolean? = null,
        @SerializedName("isAllowMarketingMessage") val isAllowMarketingMessage: Boolean? = null,
        @SerializedName("isAllowMarketingNightPush") val isAllowMarketingNightPush: Boolean? = null,
        @SerializedName("isAllowMarketingPush") val isAllowMarketingPush: Boolean? = null,
        @SerializedName("isAllowMessagePush") val isAllowMessagePush: Boolean? = null,
        @SerializedName("isAllowRoutinePush") val isAllowRoutinePush: Boolean? = null
    ) {
        // Printed under the short type name "Data"
        override fun toString(): String {
            // Lists all seven flags in the order they are declared.
            return "Data(isAllowDaltaVia=$isAllowDaltaVia, isAllowMarketingEmail=$isAllowMarketingEmail, " +
                "isAllowMarketingMessage=$isAllowMarketingMessage, isAllowMarketingNightPush=$isAllowMarketingNightPush, " +
                "isAllowMarketingPush=$isAllowMarketingPush, isAllowMessagePush=$isAllowMessagePush, " +
                "isAllowRoutinePush=$isAllowRoutinePush)"
        }
    }
}
