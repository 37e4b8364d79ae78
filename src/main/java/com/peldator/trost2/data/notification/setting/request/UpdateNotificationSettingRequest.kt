/*
 * Carries a setting type and an agreement flag that Gson serializes as type and isAgree.
 */
package com.peldator.trost2.data.notification.setting.request

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UpdateNotificationSettingRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("isAgree")
    val isAgree: Int
) {
    companion object {
        /**
         * Maps the Boolean to 1 for true and 0 for false, the integer form that is sent.
         */
        fun from(type: String, isAgree: Boolean): UpdateNotificationSettingRequest = UpdateNotificationSettingRequest(
            type = type,
            isAgree = if (isAgree) 1 else 0
        )
    }
}
